/*
 * Stubs /getWorkById with a work whose workStatus and disposeProgress are set per test, opens the
 * commit screen with workId 7, and waits until the list has an adapter. The tests then check when
 * the commit bar is shown, what the list holds, where the commit button leads, and that a local
 * finish broadcast closes the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The work's question and books; commit is offered only for uncommitted or rejected, unexpired work. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommitActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Both arguments are spliced into the JSON stub as workStatus and disposeProgress. A non-null
     * adapter is the sign that the reply has been applied to the screen.
     */
    private TaskCommitActivity open(int status, int progress) throws InterruptedException {
        server.put("/getWorkById", "{\"status\":0,\"work\":{\"name\":\"读后感\",\"workStatus\":" + status + "},\"workQuestionVo\":{\"name\":\"春天\",\"content\":\"读一本书\",\"invalidTime\":\"12-20\",\"disposeProgress\":" + progress + ",\"bookListVoArr\":[{\"id\":3,\"name\":\"小王子\",\"difficultyIndex\":2}]}}");
        TaskCommitActivity activity = Robolectric.buildActivity(TaskCommitActivity.class, new Intent().putExtra("workId", 7L)).setup().get();
        ServerRule.waitFor(() -> ((ListView) activity.findViewById(R.id.lv_task)).getAdapter() != null);
        return activity;
    }

    @Test
    public void uncommittedWorkOffersCommitAndClosesOnFinishBroadcast() throws InterruptedException {
        // Status 1 with progress 1 is the combination under which the commit bar must show.
        TaskCommitActivity activity = open(1, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_commit).getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.lv_task);
        // The stub has one book entry yet the list has two rows, and row 0 shows the question's
        // name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("春天", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_theme)).getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskCommitNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("workId", 0));
        // The action string must match the one the activity listens for, and idling the main
        // looper lets the broadcast be delivered before the assertion.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast.finish.action"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submittedOrExpiredHidesCommitAndMissingIdCloses() throws InterruptedException {
        // Status 3 hides the commit bar, and so does status 2 when paired with progress 2.
        assertEquals(View.GONE, open(3, 1).findViewById(R.id.layout_commit).getVisibility());
        assertEquals(View.GONE, open(2, 2).findViewById(R.id.layout_commit).getVisibility());
        // Built with no workId extra, the activity is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(TaskCommitActivity.class).setup().get().isFinishing());
    }
}
