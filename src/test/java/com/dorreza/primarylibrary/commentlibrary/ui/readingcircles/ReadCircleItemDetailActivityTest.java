/*
 * Walks one post through the detail screen. The screen is opened with the parsed post as its DATA
 * extra and reloaded by id from the server. The post is then reported, liked, collected and
 * replied to. Each action is checked on screen and in the body of the request it sent, so replies
 * for every route must be stubbed before the activity is built.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsVo;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A post opened from a list: loads it and shows its title and text, reports someone else's post, then likes and collects it. */
@RunWith(RobolectricTestRunner.class)
public class ReadCircleItemDetailActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void loadsPostThenLikesAndCollects() throws Exception {
        RCTestData.parentWithClass();
        // The reload reply embeds the same fixture post, so the title and text asserted below
        // match it.
        server.put("/getPostings", "{\"status\":0,\"postsVo\":" + RCTestData.POST + "}");
        server.put("/commentList", "{\"status\":0,\"commentVoArr\":[]}");
        server.put("/bookLike", "{\"status\":0}");
        server.put("/collect", "{\"status\":0}");
        server.put("/postComment", "{\"status\":0}");
        // The post is passed through the Intent, so PostsVo has to be Serializable or Parcelable
        // for putExtra to accept it.
        PostsVo post = new Gson().fromJson(RCTestData.POST, PostsVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadCircleItemDetailActivity.class).putExtra("DATA", post);
        ReadCircleItemDetailActivity detail = Robolectric.buildActivity(ReadCircleItemDetailActivity.class, intent).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.titleNameTxtId);
        // The author's nickname is the first sign the load has finished; the other fields are read
        // only after it appears.
        ServerRule.waitFor(() -> "妈妈".equals(name.getText().toString()));
        assertTrue(server.received("/getPostings").get(0).text().contains("\"id\":1"));
        assertEquals("第一帖", ((TextView) detail.findViewById(R.id.commentTitleTxtId)).getText().toString());
        assertEquals("好书", ((TextView) detail.findViewById(R.id.commentTxtId)).getText().toString());

        // Someone else's post: the corner icon reports it instead of offering to delete it.
        detail.findViewById(R.id.expandImgId).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(RCReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the post's id, 1, as a long extra.
        assertEquals(1L, report.getLongExtra("REPORT_ID", 0));

        detail.findViewById(R.id.zanViewId).performClick();
        TextView likes = (TextView) detail.findViewById(R.id.zanTxtId);
        // The fixture's likeNo is 0, so one like must show 1.
        ServerRule.waitFor(() -> "1".equals(likes.getText().toString()));
        // likeType 1 is the value this first tap must send.
        assertTrue(server.received("/bookLike").get(0).text().contains("\"likeType\":1"));

        detail.findViewById(R.id.cid_collect).performClick();
        // Collecting is checked in two waits: first the request is sent, then the button's tag
        // changes to 2 once the reply is handled.
        ServerRule.waitFor(() -> !server.received("/collect").isEmpty());
        String sent = server.received("/collect").get(0).text();
        // The request must carry collectType 1 and the post's id 1.
        assertTrue(sent, sent.contains("\"collectType\":1") && sent.contains("\"id\":1"));
        // getTag returns an Object, so the expected value is boxed and compared with equals.
        ServerRule.waitFor(() -> Integer.valueOf(2).equals(detail.findViewById(R.id.cid_collect).getTag()));

        detail.findViewById(R.id.cid_comment).performClick();
        // The comment button opens a dialog, and the latest dialog is taken as the reply box.
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.replyDialogInputId)).setText("写得好");
        reply.findViewById(R.id.replyDialogSendId).performClick();
        ServerRule.waitFor(() -> !server.received("/postComment").isEmpty());
        // The typed text must arrive unchanged as the content field.
        assertTrue(server.received("/postComment").get(0).text().contains("\"content\":\"写得好\""));
    }
}
