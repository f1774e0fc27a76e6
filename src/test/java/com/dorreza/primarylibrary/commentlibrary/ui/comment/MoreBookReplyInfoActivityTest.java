/*
 * Runs the reply screen for one comment. The title counts the replies. The comment button opens a
 * ReplyDialog addressed to the comment's author. Sending it empty only shows a toast. A sent reply
 * is added as a row and raises the count. Clicking one's own reply asks to delete it and lowers
 * the count. The saved session account id 1 matches the new reply's issAccountVo id, which makes
 * that reply the user's own.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.widget.ReplyDialog;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Replies of one book comment: reply to it, delete one's own reply. */
@RunWith(RobolectricTestRunner.class)
public class MoreBookReplyInfoActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void replyAndDeleteOwnReply() throws Exception {
        AccountVo me = new AccountVo();
        me.id = 1L;
        SessionManager.getInstance().saveAccount(me);
        // a comment with no replies yet: the first reply must be listed
        CommentVo comment = new Gson().fromJson("{\"id\":3,\"replyNo\":0,\"content\":\"好书\",\"accountVo\":{\"id\":2,\"nickname\":\"小红\"}}", CommentVo.class);
        MoreBookReplyInfoActivity a = Robolectric.buildActivity(MoreBookReplyInfoActivity.class,
                new Intent().putExtra("COMMENTVO_DATA", comment)).setup().get();
        TextView title = (TextView) a.findViewById(R.id.txt_title);
        assertEquals("0条回复", title.getText().toString());

        a.findViewById(R.id.cid_comment).performClick();
        // The latest dialog is the ReplyDialog; this instance is kept and used again after the
        // second click.
        ReplyDialog dialog = (ReplyDialog) ShadowDialog.getLatestDialog();
        // The hint names the comment's author, taken from accountVo.
        assertEquals("回复:小红", dialog.inputEditText.getHint().toString());
        dialog.findViewById(R.id.replyDialogSendId).performClick();
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/reply").isEmpty());

        // The reply answer is only registered after the empty attempt, which must have produced no
        // /reply request at all.
        server.put("/reply", "{\"status\":0,\"replyVo\":{\"id\":10,\"content\":\"谢谢\",\"issAccountVo\":{\"id\":1,\"nickname\":\"我\"}}}");
        a.findViewById(R.id.cid_comment).performClick();
        dialog.inputEditText.setText("谢谢");
        dialog.findViewById(R.id.replyDialogSendId).performClick();
        ServerRule.waitFor(() -> title.getText().toString().equals("1条回复"));
        String sent = server.received("/reply").get(0).text();
        // The reply targets the comment through contentType 3 and the comment's id 3.
        assertTrue(sent.contains("\"contentType\":3") && sent.contains("\"id\":3") && sent.contains("\"content\":\"谢谢\""));

        // rows: the comment, then my new reply
        server.put("/deleteContent", "{\"status\":0}");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.replyListViewId);
        ServerRule.waitFor(() -> list.getChildCount() == 2);
        // Clicking the user's own reply opens a confirm dialog for deleting it.
        list.getChildAt(1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_ok).performClick();
        ServerRule.waitFor(() -> title.getText().toString().equals("0条回复"));
        // The delete request names the reply's id, 10, taken from the reply answer.
        assertTrue(server.received("/deleteContent").get(0).text().contains("\"id\":10"));
    }
}
