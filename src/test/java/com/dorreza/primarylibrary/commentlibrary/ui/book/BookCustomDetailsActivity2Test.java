/*
 * BookCustomDetailsActivity2 loads book 12 from /sxjBookInfo. Its add button posts the id to
 * /createAcBook and then reads 已加入, and share starts BookCustomShareEditActivity with the book's
 * name. The share screen is then built from that very intent: it refuses to post while the comment
 * is empty, and once the comment is filled it posts the content, a mark and the id, then finishes.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A daily-reading book as the book search opens it: add it to daily reading, share it. */
@RunWith(RobolectricTestRunner.class)
public class BookCustomDetailsActivity2Test {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void addsBookAndSharesIt() throws Exception {
        server.put("/sxjBookInfo", "{\"status\":0,\"activityBookListVo\":{\"id\":12,\"name\":\"青铜葵花\",\"author\":\"曹文轩\",\"addBookChannel\":2,\"hasAddBook\":false}}");
        server.put("/createAcBook", "{\"status\":0,\"activityRecordId\":300}");
        // book_Channel 2 matches the answer's addBookChannel, and is_ShowShare true is the setting
        // the share button is tested with.
        Intent start = new Intent().putExtra("book_id", 12L).putExtra("book_Channel", 2).putExtra("is_ShowShare", true);
        BookCustomDetailsActivity2 a = Robolectric.buildActivity(BookCustomDetailsActivity2.class, start).setup().get();
        TextView name = a.findViewById(R.id.bookNameTxtId);
        // The answer arrives after setup, so the test polls for the name instead of reading it at
        // once.
        ServerRule.waitFor(() -> "青铜葵花".contentEquals(name.getText()));
        assertEquals("作者: 曹文轩", ((TextView) a.findViewById(R.id.bookAuthorTxtId)).getText().toString());

        Button add = a.findViewById(R.id.addBookBtnId);
        // The label before adding follows hasAddBook false in the answer.
        assertEquals("加入天天悦读", add.getText().toString());
        add.performClick();
        ServerRule.waitFor(() -> "已加入".contentEquals(add.getText()));
        assertTrue(server.received("/createAcBook").get(0).text().contains("\"id\":12"));

        a.findViewById(R.id.shareBtnId).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(BookCustomShareEditActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("青铜葵花", share.getStringExtra("book_name"));

        server.put("/sxjShareBook", "{\"status\":0}");
        // Reusing the captured intent gives the share screen exactly the extras the detail page
        // sent.
        BookCustomShareEditActivity s = Robolectric.buildActivity(BookCustomShareEditActivity.class, share).setup().get();
        s.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty comment gives this toast and, as the next check shows, sends no request.
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/sxjShareBook").isEmpty());
        ((EditText) s.findViewById(R.id.shareContentEditId)).setText("很好看");
        RatingBar stars = (RatingBar) s.findViewById(R.id.rb_star);
        stars.setRating(3.5f);
        // 3.5 reads back as 4, so the bar steps in whole stars.
        assertEquals(4f, stars.getRating(), 0f);
        s.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(s::isFinishing);
        assertTrue(server.received("/sxjShareBook").get(0).text().contains("\"content\":\"很好看\""));
        // markNo 8 is twice the 4 stars shown.
        assertTrue(server.received("/sxjShareBook").get(0).text().contains("\"markNo\":8"));
        assertTrue(server.received("/sxjShareBook").get(0).text().contains("\"id\":12"));
    }
}
