/*
 * Walks the recommended book list flow across three activities: the lists, one list's details and
 * that list's comments. Each Intent captured through shadowOf is passed to the next buildActivity
 * call, so the extras travel as they would in the app. Replies are registered before each screen
 * is built, because loading starts during setup. A second test covers a comment list reply with no
 * commentVoArr, followed by posting a comment through the reply dialog.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recommended book lists: the lists, one list's books, collecting it and its comments. */
@RunWith(RobolectricTestRunner.class)
public class BookListArrActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Creates and binds one RecyclerView row by hand through the adapter, without relying on
     * layout to produce rows. The returned itemView carries the text and click listeners set
     * during binding. Each call makes a fresh holder, so calling row(books, 1) twice yields two
     * separate views.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(h, position);
        return h.itemView;
    }

    @Test
    public void opensListCollectsItAndShowsComments() throws Exception {
        server.put("/pickbookBookList", "{\"status\":0,\"pickBookVoArr\":[{\"id\":21,\"name\":\"暑假书单\",\"booksNo\":2}]}");
        BookListArrActivity arr = Robolectric.buildActivity(BookListArrActivity.class).setup().get();
        RecyclerView lists = arr.findViewById(R.id.bookListViewId);
        // Waits until the single pickBookVo in the reply has reached the adapter.
        ServerRule.waitFor(() -> lists.getAdapter().getItemCount() == 1);
        row(lists, 0).performClick();
        Intent details = shadowOf(arr).getNextStartedActivity();
        assertEquals(BookListDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The list's id 21 travels to the details screen as the long extra ID_LONG.
        assertEquals(21L, details.getLongExtra("ID_LONG", 0));

        server.put("/pickbookListInfo", "{\"status\":0,\"isCollect\":false,\"commentNo\":1,\"pickBookVo\":{\"id\":21,\"name\":\"暑假书单\"},\"pickBookListVoArr\":[{\"id\":5,\"name\":\"城南旧事\"}]}");
        server.put("/pickbookCollect", "{\"status\":0}");
        BookListDetailsActivity d = Robolectric.buildActivity(BookListDetailsActivity.class, details).setup().get();
        RecyclerView books = d.findViewById(R.id.bookListViewId);
        // The reply lists one book, yet two items are expected, so the details adapter holds one
        // item more than pickBookListVoArr. Position 1 is that book, as the next assertion checks.
        ServerRule.waitFor(() -> books.getAdapter().getItemCount() == 2);
        assertEquals("城南旧事", ((TextView) row(books, 1).findViewById(R.id.tv_book_name)).getText().toString());
        row(books, 1).performClick();
        // Tapping the book row starts a screen whose bookId is the book's id 5.
        assertEquals(5L, shadowOf(d).getNextStartedActivity().getLongExtra("bookId", 0));
        d.findViewById(R.id.collectTxtId).performClick();
        ServerRule.waitFor(() -> !server.received("/pickbookCollect").isEmpty());
        // The reply had isCollect false, so tapping collect must ask for collectState 1.
        assertTrue(server.received("/pickbookCollect").get(0).text().contains("\"collectState\":1"));

        d.findViewById(R.id.commentTxtId).performClick();
        Intent comments = shadowOf(d).getNextStartedActivity();
        assertEquals(BookListCommentActivity.class.getName(), comments.getComponent().getClassName());
        server.put("/pickbookCommentList", "{\"status\":0,\"commentVoArr\":[{\"id\":1,\"content\":\"推荐\",\"accountVo\":{\"id\":2,\"nickname\":\"小明妈妈\"}}]}");
        // Built from the captured Intent, so it receives whatever extras the details screen put
        // there.
        BookListCommentActivity c = Robolectric.buildActivity(BookListCommentActivity.class, comments).setup().get();
        RecyclerView list = c.findViewById(R.id.commentListViewId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("小明妈妈", ((TextView) first.findViewById(R.id.commentNameTxtId)).getText().toString());
        // The one comment by account 2 is shown with its delete control hidden.
        assertEquals(View.GONE, first.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void commentPostedAfterLoadWithoutArrayIsListed() throws Exception {
        // This reply has status 0 but no commentVoArr, so the list starts with nothing; posting
        // must still add the new comment.
        server.put("/pickbookCommentList", "{\"status\":0}");
        server.put("/pickbookComment", "{\"status\":0,\"bookListCommentVo\":{\"id\":3,\"content\":\"好书单\"}}");
        BookListCommentActivity c = Robolectric.buildActivity(BookListCommentActivity.class,
                new Intent().putExtra("ID_LONG", 21L)).setup().get();
        ServerRule.waitFor(() -> !server.received("/pickbookCommentList").isEmpty());
        c.findViewById(R.id.cid_comment).performClick();
        // Tapping the comment control opens a dialog; the test fills its input and presses send.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.replyDialogInputId)).setText("好书单");
        dialog.findViewById(R.id.replyDialogSendId).performClick();
        RecyclerView list = c.findViewById(R.id.commentListViewId);
        // One item after sending means the bookListCommentVo from the pickbookComment reply was
        // added to the list, even though the load returned no array.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
