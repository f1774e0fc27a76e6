/*
 * Compares the two comment-writing screens. CommentPicActivity has a text box, a picture grid and
 * stars. CommentBookActivity shows the book name and has a note box with a counter, a share box
 * and stars. Each screen lacks the other's own fields. Both refuse to post empty text with a toast
 * and finish after a successful post. Stars are sent doubled as markNo, so 4 stars go out as 8.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Writing a book comment: with pictures and stars (book page), or as a reading note with sharing. */
@RunWith(RobolectricTestRunner.class)
public class CommentWriteTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void picCommentNeedsTextThenPosts() throws Exception {
        server.put("/postComment", "{\"status\":0}");
        // bookId is a long here, unlike the string extra on the comment list screens.
        CommentPicActivity a = Robolectric.buildActivity(CommentPicActivity.class, new Intent().putExtra("bookId", 7L)).setup().get();
        // the add-picture cell opens the picture picker
        GridView grid = (GridView) a.findViewById(R.id.txt_pic);
        // Cell 0 of the grid, with no pictures chosen, is the add cell.
        shadowOf(grid).performItemClick(0);
        assertEquals(MultiImageSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // only its own fields: no reading note, counter or sharing
        assertNull(a.findViewById(R.id.commentEditId));
        assertNull(a.findViewById(R.id.limitTxtId));
        assertNull(a.findViewById(R.id.cb_share));

        a.findViewById(R.id.btn_right).performClick();
        // The toast is waited for rather than read at once, since it may appear after the click
        // returns.
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/postComment").isEmpty());

        ((EditText) a.findViewById(R.id.txt_comment)).setText("好看");
        // whole stars only: the bar shows and sends 4 stars
        RatingBar stars = (RatingBar) a.findViewById(R.id.rb_star);
        stars.setRating(3.5f);
        // 3.5 comes back as 4 because the bar steps in whole stars.
        assertEquals(4f, stars.getRating(), 0f);
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(a::isFinishing);
        String sent = server.received("/postComment").get(0).text();
        // With no pictures the list is sent as the text of an empty array inside a string; sent is
        // the assert message, so a failure prints the body.
        assertTrue(sent, sent.contains("\"id\":7") && sent.contains("\"content\":\"好看\"") && sent.contains("\"markNo\":8") && sent.contains("\"pictureUrlArr\":\"[]\""));
    }

    @Test
    public void readingNoteCountsAndShares() throws Exception {
        server.put("/postComment", "{\"status\":0}");
        CommentBookActivity a = Robolectric.buildActivity(CommentBookActivity.class,
                new Intent().putExtra("bookId", 7L).putExtra("bookName", "小王子")).setup().get();
        assertEquals("小王子", ((TextView) a.findViewById(R.id.bookNameTxtId)).getText().toString());
        // The note screen lacks the picture screen's text box and grid.
        assertNull(a.findViewById(R.id.txt_comment));
        assertNull(a.findViewById(R.id.txt_pic));
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.commentEditId)).setText(" 读完了 ");
        // The counter updates as soon as the text is set, without a wait.
        assertEquals("197", ((TextView) a.findViewById(R.id.limitTxtId)).getText().toString());
        ((CheckBox) a.findViewById(R.id.cb_share)).setChecked(true);
        ((RatingBar) a.findViewById(R.id.rb_star)).setRating(3.5f);
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(a::isFinishing);
        String sent = server.received("/postComment").get(0).text();
        // The spaces around the note are trimmed before sending, and 3.5 stars again go out as
        // markNo 8.
        assertTrue(sent, sent.contains("\"content\":\"读完了\"") && sent.contains("\"isShare\":true") && sent.contains("\"markNo\":8"));
    }
}
