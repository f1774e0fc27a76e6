/*
 * Submits a work through three presses of the commit button after the stubbed question name is
 * shown. The first press, with nothing written and no picture, only toasts and sends nothing. The
 * second meets a refusal with status 3 and shows statusMsg while the screen stays open. The third
 * meets status 0 and finishes with RESULT_OK. Re-stubbing /submitWork between presses changes only
 * the next reply.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Writing and submitting a work, opened from the commit page with the work id. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommitNextActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void submitsContentThenFinishes() throws InterruptedException {
        server.put("/getWorkById", "{\"status\":0,\"work\":{\"name\":\"读后感\"},\"workQuestionVo\":{\"name\":\"春天\"}}");
        TaskCommitNextActivity activity = Robolectric.buildActivity(TaskCommitNextActivity.class, new Intent().putExtra("workId", 7L)).setup().get();
        // The question name from /getWorkById appearing in tv_theme shows loading is done before
        // any press.
        ServerRule.waitFor(() -> "春天".equals(((TextView) activity.findViewById(R.id.tv_theme)).getText().toString()));

        // nothing written and no picture: nothing is sent
        activity.findViewById(R.id.btn_commit).performClick();
        ServerRule.waitFor(() -> "请填写内容或添加图片".equals(ShadowToast.getTextOfLatestToast()));
        // An empty list of received /submitWork requests proves the empty press made no call.
        assertTrue(server.received("/submitWork").isEmpty());

        ((EditText) activity.findViewById(R.id.et_content)).setText("我读了小王子");
        // a refused submission shows the server's message and stays
        server.put("/submitWork", "{\"status\":3,\"statusMsg\":\"已过截止时间\"}");
        activity.findViewById(R.id.btn_commit).performClick();
        ServerRule.waitFor(() -> "已过截止时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());

        server.put("/submitWork", "{\"status\":0}");
        activity.findViewById(R.id.btn_commit).performClick();
        ServerRule.waitFor(activity::isFinishing);
        // Index 1 is the second request, the accepted one, because the empty press sent nothing
        // and index 0 is the refused request.
        String sent = server.received("/submitWork").get(1).text();
        // With text and no picture the body must hold id 7, the written text and fileType 1, and
        // the body is printed if the check fails.
        assertTrue(sent, sent.contains("\"id\":7") && sent.contains("我读了小王子") && sent.contains("\"fileType\":1"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
