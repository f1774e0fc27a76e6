/*
 * Hosts MyPostingFragment in a plain Activity and checks the post list. Liking a post raises its
 * count to 1. A post by someone else offers a report, which starts the report screen with the
 * post's id. The user's own post offers delete, which removes the row after confirmation. Whose
 * post it is follows from comparing accountVo.id with the saved session account.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.fragment.MyPostingFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCReportActivity;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Post list (PostsAdapter): like, delete my own post, report someone else's. */
@RunWith(RobolectricTestRunner.class)
public class MyPostingFragmentTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void likeDeleteAndReport() throws Exception {
        AccountVo me = new AccountVo();
        me.id = 1L;
        // Session account id 1 makes post 30 the user's own and post 31 someone else's.
        SessionManager.getInstance().saveAccount(me);
        server.put("/myPosting", "{\"status\":0,\"postsVoArr\":[{\"id\":30,\"content\":\"今天读完了\",\"likeNo\":0,\"commentNo\":0,\"postsPicVoArr\":[],\"accountVo\":{\"id\":1}},"
                + "{\"id\":31,\"timestamp\":2,\"content\":\"推荐\",\"likeNo\":0,\"commentNo\":0,\"postsPicVoArr\":[],\"accountVo\":{\"id\":2}}]}");
        server.put("/bookLike", "{\"status\":0}");
        server.put("/deleteContent", "{\"status\":0}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyPostingFragment fragment = new MyPostingFragment();
        // mineOnly is set before the fragment is attached and is expected in the list request.
        fragment.mineOnly = true;
        // commitNow attaches the fragment synchronously, so getView works on the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rcListViewId);
        ServerRule.waitFor(() -> list.getChildCount() == 2);
        assertTrue(server.received("/myPosting").get(0).text().contains("\"mineOnly\":true"));

        list.getChildAt(0).findViewById(R.id.zanViewId).performClick();
        ServerRule.waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.zanTxtId)).getText().toString().equals("1"));
        // The like request carries likeType 1.
        assertTrue(server.received("/bookLike").get(0).text().contains("\"likeType\":1"));

        // The same reportDelImgId view reports on others' posts and deletes one's own.
        list.getChildAt(1).findViewById(R.id.reportDelImgId).performClick();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(RCReportActivity.class.getName(), report.getComponent().getClassName());
        // The post id goes as a long under REPORT_ID.
        assertEquals(31L, report.getLongExtra("REPORT_ID", 0));

        list.getChildAt(0).findViewById(R.id.reportDelImgId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        // After the confirmed delete, only post 31 is left in the list.
        ServerRule.waitFor(() -> list.getChildCount() == 1);
        String sent = server.received("/deleteContent").get(0).text();
        // Posts are deleted with contentType 4.
        assertTrue(sent.contains("\"id\":30") && sent.contains("\"contentType\":4"));
    }
}
