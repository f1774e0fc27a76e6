/*
 * Tests CommentActivity in its two modes, chosen by its extra. With bookId it lists a book's
 * comments, each row with a reply preview. With commentId it loads one comment with all its
 * replies. It also covers CommentBookListActivity, which sends a content type and updates its
 * reply counts from events posted on RxBus. With no registered reply, the server answers 404 and
 * the loader shows its failure text.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A book's comments (from the book page), one comment's replies, and the comment list by type. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * One comment, id 3, with replyNo 1 and a single reply, so each list test expects exactly one
     * row, whose preview is the replier's nickname, a full-width colon and the reply text.
     */
    private static final String LIST = "{\"status\":0,\"commentVoArr\":[{\"id\":3,\"content\":\"好书\",\"replyNo\":1,\"accountVo\":{\"nickname\":\"小红\"},\"replyVoArr\":[{\"id\":9,\"content\":\"同意\",\"issAccountVo\":{\"nickname\":\"小明\"}}]}]}";

    /**
     * Reads the text of the view with that id under root; the view must exist and be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bookCommentsOpenTheirReplies() throws Exception {
        server.put("/commentList", LIST);
        // bookId is passed as the string "7" but must reach the server as the number 7.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("bookId", "7")).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.commentListViewId);
        // One child view means the RecyclerView has laid out the comment row.
        ServerRule.waitFor(() -> list.getChildCount() == 1);
        assertTrue(server.received("/commentList").get(0).text().contains("\"id\":7"));
        View row = list.getChildAt(0);
        assertEquals("好书", text(row, R.id.commentContentTxtId));
        assertEquals("小明：同意", text(row, R.id.commentRepliesTxtId));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreBookReplyInfoActivity.class.getName(), next.getComponent().getClassName());
        // Clicking a row hands the whole comment to the reply screen under COMMENTVO_DATA.
        assertEquals(3L, (long) ((CommentVo) next.getSerializableExtra("COMMENTVO_DATA")).getId());
    }

    @Test
    public void failedLoadShowsLoadFailure() throws Exception {
        // no answer for /commentList: the server replies 404
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("bookId", "7")).setup().get();
        TextView tips = (TextView) a.findViewById(R.id.page_loader_text);
        // The wait polls the loader text until it turns into the failure message.
        ServerRule.waitFor(() -> tips.getText().toString().equals(a.getString(R.string.loading_data_fail)));
    }

    @Test
    public void oneCommentShowsAllItsReplies() throws Exception {
        server.put("/getCommentById", "{\"status\":0,\"commentVo\":{\"id\":3,\"content\":\"好书\",\"replyVoArr\":[{\"content\":\"一\"},{\"content\":\"二\"},{\"content\":\"三\"}]}}");
        // With commentId and no bookId the screen asks for a single comment instead of a list.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("commentId", "3")).setup().get();
        View item = a.findViewById(R.id.commentItemViewId);
        ServerRule.waitFor(() -> item.getVisibility() == View.VISIBLE);
        assertTrue(server.received("/getCommentById").get(0).text().contains("\"id\":3"));
        // Replies with no issAccountVo still get the colon with nothing before it, and the replies
        // are joined with newlines.
        assertEquals("：一\n：二\n：三", text(item, R.id.commentRepliesTxtId));
    }

    @Test
    public void commentListFollowsReplyEvents() throws Exception {
        server.put("/commentList", LIST);
        CommentBookListActivity a = Robolectric.buildActivity(CommentBookListActivity.class,
                new Intent().putExtra("bookId", "7").putExtra("type", 5)).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.commentListViewId);
        ServerRule.waitFor(() -> list.getChildCount() == 1);
        // The type extra, 5, is sent as contentType.
        assertTrue(server.received("/commentList").get(0).text().contains("\"contentType\":5"));
        CommentEvent event = new CommentEvent();
        // An event of type 3 for comment 3 carrying a reply makes that row's count go from 1 to 2.
        event.setType(3);
        event.setCommentId(3);
        event.setReply(new ReplyVo());
        RxBus.getInstance().post(event);
        ServerRule.waitFor(() -> text(list.getChildAt(0), R.id.commentReplyNoTxtId).equals("2条回复"));
        // other content types open the general reply list
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dorreza.primarylibrary.commentlibrary.ui.project.ReplyListActivity", next.getComponent().getClassName());
        // The content type is passed on to the reply list under type.
        assertEquals(5, next.getIntExtra("type", 0));
    }
}
