/*
 * Covers the my-comments screen. The pager's first page lists received replies, and one can be
 * reported through a confirm dialog. Checking the comments radio button moves the pager to the
 * second page, which loads the user's own comments.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My comments (from the profile page): received replies, reporting one, and my own comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void repliesReportAndMyComments() throws Exception {
        server.put("/replyNoticeList", "{\"status\":0,\"replyNoticeVoArr\":[{\"replyId\":21,\"replyNoticeType\":1,\"content\":\"写得好\",\"time\":\"今天\","
                + "\"accountVo\":{\"nickname\":\"小红\"},\"commentShowVo\":{\"content\":\"好书\",\"accountVo\":{\"nickname\":\"我\"},\"commentTargetVo\":{\"id\":7,\"name\":\"小王子\"}}}]}");
        server.put("/myComment", "{\"status\":0,\"commentShowVoArr\":[{\"content\":\"好书\",\"commentTargetVo\":{\"id\":7,\"name\":\"小王子\"}}]}");
        server.put("/reportReply", "{\"status\":0}");
        CommentListActivity a = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.vp_comments);

        // Page views are found among the pager's children, so child 0 must be the replies page.
        ListView replies = (ListView) pager.getChildAt(0).findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> replies.getAdapter().getCount() == 1);
        // getView builds a fresh row from the adapter, apart from whatever the ListView has laid
        // out.
        View row = replies.getAdapter().getView(0, null, replies);
        assertEquals("写得好", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        row.findViewById(R.id.tv_arm).performClick();
        // Reporting needs confirmation; the request follows the confirm_ok click.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        ServerRule.waitFor(() -> !server.received("/reportReply").isEmpty());
        // The report sends the reply's replyId, 21, as id.
        assertTrue(server.received("/reportReply").get(0).text().contains("\"id\":21"));

        ((RadioButton) a.findViewById(R.id.rb_comments)).setChecked(true);
        // Checking the radio button changes the pager page at once, without waiting.
        assertEquals(1, pager.getCurrentItem());
        ServerRule.waitFor(() -> !server.received("/myComment").isEmpty());
        // The last pager child is taken as the second page, whose list must hold the single
        // comment.
        ListView mine = (ListView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> mine.getAdapter().getCount() == 1);
    }
}
