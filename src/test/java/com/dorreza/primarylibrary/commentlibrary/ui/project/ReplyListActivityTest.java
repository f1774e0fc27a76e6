/*
 * Covers the list of replies to one submission. The screen reads the "commentId" String and the
 * "type" int, and sends them to /replyList as the numeric id and as contentType. An empty reply is
 * refused at once with a toast and no request. A sent reply is added to the list from the /reply
 * answer. Clicking a row and confirming the dialog removes that reply through /deleteContent,
 * which sends its id and contentType 7.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** All replies of a submission (opened from its comment count): reply, and delete a reply. */
@RunWith(RobolectricTestRunner.class)
public class ReplyListActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests are separate.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void replyThenDeleteAReply() throws Exception {
        server.put("/replyList", "{\"status\":0,\"replyVoArr\":[{\"id\":8,\"content\":\"真棒\",\"issAccountVo\":{\"nickname\":\"老师\"}}]}");
        // The comment id goes in as the String "4", with type 6 and an empty AccountVo.
        ReplyListActivity a = Robolectric.buildActivity(ReplyListActivity.class, new Intent().putExtra("commentId", "4")
                .putExtra("type", 6).putExtra("accountVo", new AccountVo())).setup().get();
        ListView list = (ListView) a.findViewById(R.id.replyListViewId);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        String asked = server.received("/replyList").get(0).text();
        // The String id must be sent as a number, and the type as contentType.
        assertTrue(asked.contains("\"id\":4") && asked.contains("\"contentType\":6"));

        a.findViewById(R.id.replyCommitBtnId).performClick();
        // Checked without waiting, because the empty-text check answers on the click itself.
        assertEquals("请说点什么吧！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/reply").isEmpty());

        server.put("/reply", "{\"status\":0,\"replyVo\":{\"id\":11,\"content\":\"谢谢\"}}");
        ((EditText) a.findViewById(R.id.replyEditId)).setText("谢谢");
        a.findViewById(R.id.replyCommitBtnId).performClick();
        // The new reply from the /reply answer is added without reloading the list.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.received("/reply").get(0).text().contains("\"content\":\"谢谢\""));

        server.put("/deleteContent", "{\"status\":0}");
        // Position 1 holds the original reply 8, as the delete body below shows, so the new reply
        // was put at position 0.
        shadowOf(list).performItemClick(1);
        // Deleting asks first; only the dialog's confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        String deleted = server.received("/deleteContent").get(0).text();
        assertTrue(deleted.contains("\"id\":8") && deleted.contains("\"contentType\":7"));
    }
}
