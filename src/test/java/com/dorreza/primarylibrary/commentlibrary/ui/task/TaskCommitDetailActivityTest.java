/*
 * Each test opens the commit-detail screen with a COMMIT extra and workId 7 and stubs the work
 * with a chosen workStatus. The checks cover the state label, the teacher comment block, and the
 * confirm button for each status. They also cover the pictures, book and resend clicks, each of
 * which starts an activity. For an uncommitted work, the screen starts TaskCommitActivity for a
 * result first and closes once that returns OK.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A work's commit details, opened from a home-tab work page with its status and id. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommitDetailActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * The template's only placeholder, %d, takes workStatus. Its two picture URLs, comment text
     * and book id 3 feed the assertions below.
     */
    private static final String WORK = "{\"status\":0,\"work\":{\"name\":\"读后感\",\"content\":\"写得好\",\"comment\":\"很棒\",\"workStatus\":%d,\"workLevel\":1,\"pictureUrlArr\":[\"http://x/1.png\",\"http://x/2.png\"],\"bookListVo\":{\"id\":3,\"name\":\"小王子\"}},\"workQuestionVo\":{\"name\":\"题\",\"disposeProgress\":1}}";

    /**
     * COMMIT and the stubbed status are passed separately, and every call here sets them to the
     * same value.
     */
    private TaskCommitDetailActivity open(int commit, int status) throws InterruptedException {
        server.put("/getWorkById", String.format(WORK, status));
        Intent intent = new Intent().putExtra("COMMIT", commit).putExtra("workId", 7L);
        TaskCommitDetailActivity activity = Robolectric.buildActivity(TaskCommitDetailActivity.class, intent).setup().get();
        // Waits until the server has recorded a /getWorkById request, not for any view to change.
        ServerRule.waitFor(() -> !server.received("/getWorkById").isEmpty());
        return activity;
    }

    @Test
    public void submittedWorkWaitsForTeacherAndOpensPicturesBookAndResubmit() throws InterruptedException {
        TaskCommitDetailActivity activity = open(3, 3);
        // The request body must carry the id from the workId extra, 7.
        assertTrue(server.received("/getWorkById").get(0).text().contains("\"id\":7"));
        // Two URLs in pictureUrlArr show as the count "2".
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_pic_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_state).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_teacher_comment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sure).getVisibility());

        // getNextStartedActivity removes each intent as it is read, so each click is followed
        // directly by its own read.
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.iv_contents).performClick();
        Intent pics = shadow.getNextStartedActivity();
        assertEquals(TaskPicShowsActivity.class.getName(), pics.getComponent().getClassName());
        assertEquals(2, pics.getStringArrayListExtra("selectPics").size());
        activity.findViewById(R.id.layout_book_info).performClick();
        // The book row passes the stubbed bookListVo id, 3, as bookId.
        assertEquals(3L, shadow.getNextStartedActivity().getLongExtra("bookId", 0));
        activity.findViewById(R.id.btn_send).performClick();
        Intent resend = shadow.getNextStartedActivity();
        assertEquals(TaskCommitActivity.class.getName(), resend.getComponent().getClassName());
        assertEquals(7L, resend.getLongExtra("workId", 0));
    }

    @Test
    public void rejectedWorkShowsCommentAndUncommittedOpensCommitFirst() throws InterruptedException {
        // Status 2 shows the teacher comment block and the confirm button, and tv_comment takes
        // the stub's comment field.
        TaskCommitDetailActivity rejected = open(2, 2);
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.layout_teacher_comment).getVisibility());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.btn_sure).getVisibility());
        assertEquals("很棒", ((TextView) rejected.findViewById(R.id.tv_comment)).getText().toString());

        TaskCommitDetailActivity uncommitted = open(1, 1);
        // For COMMIT 1, TaskCommitActivity is started for a result with request code 1 as soon as
        // the screen opens, without any click.
        ShadowActivity.IntentForResult first = shadowOf(uncommitted).getNextStartedActivityForResult();
        assertEquals(TaskCommitActivity.class.getName(), first.intent.getComponent().getClassName());
        assertEquals(1, first.requestCode);
        // Feeding RESULT_OK back to that request makes the detail screen finish.
        shadowOf(uncommitted).receiveResult(first.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(uncommitted.isFinishing());
    }
}
