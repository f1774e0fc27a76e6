/*
 * Opens BookDetailsActivity2 for bookId 7 through open. The first test answers /getBook with a
 * book whose introduction is empty and with one guessLikeArr entry. It checks the fallback text
 * and the empty-comment layout, that collect posts operate 1, and that tapping the guessed cover
 * opens this same activity for book 9. The second test answers status 1 and checks that the
 * content and modification views end up gone.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The second book page: shows the book, collects it, opens a "guess you like" book; a refusal hides it. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsActivity2Test {

    @Rule public ServerRule server = new ServerRule();

    private BookDetailsActivity2 open() {
        return Robolectric.buildActivity(BookDetailsActivity2.class, new Intent().putExtra("bookId", 7L)).setup().get();
    }

    @Test
    public void showsBookCollectsAndOpensGuess() throws Exception {
        server.put("/getBook", "{\"status\":0,\"bookVo\":{\"name\":\"小王子\",\"author\":\"圣埃克苏佩里\",\"introduction\":\"\",\"recommend\":8,\"isCollect\":false,\"reserveNo\":0,\"stockNo\":1,\"bookLabelVoArr\":[]},\"guessLikeArr\":[{\"id\":9,\"coverUrl\":\"c.png\"}]}");
        server.put("/collect", "{\"status\":0}");
        BookDetailsActivity2 a = open();
        TextView name = a.findViewById(R.id.tv_book_name);
        ServerRule.waitFor(() -> "小王子".contentEquals(name.getText()));
        // An empty introduction is shown as 无.
        assertEquals("无", ((TextView) a.findViewById(R.id.tv_book_des)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_empty_comment).getVisibility());

        a.findViewById(R.id.tv_book_collect).performClick();
        ServerRule.waitFor(() -> !server.received("/collect").isEmpty());
        // The answer had isCollect false, and collecting sends operate 1.
        assertTrue(server.received("/collect").get(0).text().contains("\"operate\":1"));

        RecyclerView guess = a.findViewById(R.id.rcv_recomand);
        // A holder for position 0 is created and bound by hand, which gives a view with its click
        // handling without waiting for the RecyclerView to lay out.
        RecyclerView.ViewHolder h = guess.getAdapter().onCreateViewHolder(guess, 0);
        guess.getAdapter().onBindViewHolder(h, 0);
        h.itemView.findViewById(R.id.iv_recomand).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailsActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(9L, next.getLongExtra("bookId", 0));
    }

    @Test
    public void refusedBookHidesContent() throws Exception {
        server.put("/getBook", "{\"status\":1,\"statusMsg\":\"图书不存在\"}");
        BookDetailsActivity2 a = open();
        // Waiting for the request as well keeps this check from passing on the screen's state
        // before the request was made.
        ServerRule.waitFor(() -> a.findViewById(R.id.content).getVisibility() == View.GONE && !server.received("/getBook").isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.iv_modification).getVisibility());
    }
}
