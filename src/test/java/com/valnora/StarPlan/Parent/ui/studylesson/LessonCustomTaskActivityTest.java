/*
 * Drives the normal-task screen through a helper. The helper queues a /subjectNormalTask answer
 * with a given account list, submitNo and hasSubmit, opens the activity with ID_LONG 33, and waits
 * for the OK button to become visible as the sign that the answer is shown. The first test checks
 * the media list, the submitter text, the avatar row and the button label. It then checks that the
 * button opens SubjectCommitActivity and that the submitter text opens TaskSubmitRecordActivity.
 * The second test covers an empty account list.
 */
package com.valnora.StarPlan.Parent.ui.studylesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A normal task: its info and media, who submitted, and the upload button. */
@RunWith(RobolectricTestRunner.class)
public class LessonCustomTaskActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * accounts is spliced into the JSON verbatim, so it must be a valid JSON array literal.
     * submitNo and hasSubmit go in unquoted, as a number and a boolean.
     */
    private LessonCustomTaskActivity open(String accounts, int submitNo, boolean hasSubmit) throws InterruptedException {
        server.put("/subjectNormalTask", "{\"status\":0,\"normalTaskRecordVo\":{\"taskRecordId\":41,\"name\":\"写作\",\"describe\":\"写一写\",\"submitNo\":" + submitNo + ",\"hasSubmit\":" + hasSubmit + ",\"submitFileType\":1,\"accountVoArr\":" + accounts + ","
                + "\"linkUrlGroupListVoArr\":[{\"fileType\":1,\"linkUrlGroupVoArr\":[{\"url\":\"http://x/p.png\"}]}],\"normalTaskResourceVo\":{\"buttonColor\":\"#ff8800\",\"footColor\":{\"up\":\"#ffffff\",\"down\":\"#eeeeee\"}}}}");
        LessonCustomTaskActivity activity = Robolectric.buildActivity(LessonCustomTaskActivity.class, new Intent().putExtra("ID_LONG", 33L)).setup().get();
        ServerRule.waitFor(() -> activity.findViewById(R.id.okBtnId).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsSubmittersAndOpensUploadAndRecords() throws InterruptedException {
        LessonCustomTaskActivity activity = open("[{\"id\":1},{\"id\":2},{\"id\":3},{\"id\":4},{\"id\":5}]", 5, true);
        // The answer has a single media group holding one picture URL, yet the list is expected to
        // show 2 rows.
        assertEquals(2, ((MeasureListView) activity.findViewById(R.id.detailListViewId)).getAdapter().getCount());
        // Both submitNo and the account count are 5 here, so this check cannot tell which of them
        // the number in the text comes from.
        assertEquals("这里有5个同学作品", ((TextView) activity.findViewById(R.id.taskUserTxtId)).getText().toString());
        // Each of the five accounts gives one child in accountParentId.
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.accountParentId)).getChildCount());
        // hasSubmit true gives "再次上传", while the empty-case test shows that false gives "上传我的作品".
        assertEquals("再次上传", ((Button) activity.findViewById(R.id.okBtnId)).getText().toString());

        activity.findViewById(R.id.okBtnId).performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectCommitActivity.class.getName(), upload.getComponent().getClassName());
        // The upload intent carries taskRecordId 41 from the answer, not the 33 the screen was
        // opened with. Its submitFileType of 1 is also taken from the answer.
        assertEquals(41L, upload.getLongExtra("ID_LONG", 0));
        assertEquals(1, upload.getIntExtra("submitFileType", 0));
        activity.findViewById(R.id.taskUserTxtId).performClick();
        assertEquals(TaskSubmitRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSubmittersShowsNoneHead() throws InterruptedException {
        LessonCustomTaskActivity activity = open("[]", 0, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noTaskUserTxtId).getVisibility());
        // With no accounts the row still holds one child, alongside the visible noTaskUserTxtId
        // text.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.accountParentId)).getChildCount());
        assertEquals("上传我的作品", ((Button) activity.findViewById(R.id.okBtnId)).getText().toString());
    }
}
