/*
 * Opens BookCustomDetailsActivity with bookId 15 against an /activityBook answer that has no
 * author and an introduction written in HTML. It checks the id in the request, the author
 * fallback, and the introduction shown without its tags. It also checks that write-result starts
 * CommentPicActivity with the same bookId.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentPicActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A book added around the daily reading: shows it, a missing author reads 未知, writes a review. */
@RunWith(RobolectricTestRunner.class)
public class BookCustomDetailsActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsBookAndOpensReview() throws Exception {
        server.put("/activityBook", "{\"status\":0,\"bookVo\":{\"name\":\"草房子\",\"introduction\":\"<b>成长</b>\"}}");
        BookCustomDetailsActivity a = Robolectric.buildActivity(BookCustomDetailsActivity.class, new Intent().putExtra("bookId", 15L)).setup().get();
        TextView name = a.findViewById(R.id.bookNameId);
        // The answer arrives after setup, so the test polls until the name shows.
        ServerRule.waitFor(() -> "草房子".contentEquals(name.getText()));
        assertTrue(server.received("/activityBook").get(0).text().contains("\"id\":15"));
        assertEquals("作者:未知", ((TextView) a.findViewById(R.id.tv_book_author)).getText().toString());
        // <b>成长</b> shows as 成长 because the text is rendered from HTML and toString drops the
        // styling.
        assertEquals("成长", ((TextView) a.findViewById(R.id.tv_book_des)).getText().toString());
        a.findViewById(R.id.writeResultId).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentPicActivity.class.getName(), next.getComponent().getClassName());
        // The id is passed on under the same bookId key it came in with.
        assertEquals(15L, next.getLongExtra("bookId", 0));
    }
}
