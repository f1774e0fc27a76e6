/*
 * Checks the class circle for a session child in a class: it titles itself with the class name,
 * shows the child's name and lists the one post the server returns.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class circle: the child's class and its posts. */
@RunWith(RobolectricTestRunner.class)
public class ReadCircleClassActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsClassAndPosts() throws Exception {
        // Must run before the activity is built, because the title and name asserted below come
        // from the stored child.
        RCTestData.parentWithClass();
        server.put("/classPostsList", "{\"status\":0,\"postsVoArr\":[" + RCTestData.POST + "]}");
        ReadCircleClassActivity circle = Robolectric.buildActivity(ReadCircleClassActivity.class).setup().get();
        // These two checks run right after setup with no wait, so both labels must be filled from
        // the session rather than from a reply.
        assertEquals("一班", ((TextView) circle.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("小明", ((TextView) circle.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView posts = (RecyclerView) circle.findViewById(R.id.rcListViewId);
        // The post list fills only after the reply arrives, so the test waits for one item instead
        // of asserting at once.
        ServerRule.waitFor(() -> posts.getAdapter().getItemCount() == 1);
    }
}
