/*
 * Opens a topic's page with TYPE 2 and a PostsCommonVo in DATA, waits for its posts to load from
 * /labelPostsList, and checks that the request names the topic by id and type. The right button
 * must then open the post editor carrying the same topic.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's page: its posts, and joining it with a new post. */
@RunWith(RobolectricTestRunner.class)
public class RCInfoDetailActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsTopicPostsAndJoinsTopic() throws Exception {
        // RCTestData.POST supplies one post, so the list fills with at least one row.
        server.put("/labelPostsList", "{\"status\":0,\"postsVoArr\":[" + RCTestData.POST + "]}");
        PostsCommonVo topic = new PostsCommonVo();
        topic.setId(9L);
        topic.setName("读书日");
        // TYPE 2 marks a topic; the more-list tests open topics with 2, tags with 1 and
        // compilations with 3.
        Intent intent = new Intent().putExtra("TYPE", 2).putExtra("DATA", topic);
        RCInfoDetailActivity info = Robolectric.buildActivity(RCInfoDetailActivity.class, intent).setup().get();
        RecyclerView posts = (RecyclerView) info.findViewById(R.id.rcListViewId);
        ServerRule.waitFor(() -> posts.getAdapter().getItemCount() > 0);
        String sent = server.received("/labelPostsList").get(0).text();
        // The request names the topic by id 9 and type 2; the message argument prints the body if
        // the check fails.
        assertTrue(sent, sent.contains("\"id\":9") && sent.contains("\"type\":2"));

        // The right button starts the post editor with the topic's PostsCommonVo in DATA.
        info.findViewById(R.id.btn_right).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(RCPostMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("读书日", ((PostsCommonVo) next.getSerializableExtra("DATA")).getName());
    }
}
