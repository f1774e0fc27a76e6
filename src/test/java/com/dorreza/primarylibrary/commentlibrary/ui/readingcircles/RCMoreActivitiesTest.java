/*
 * Each test primes one list endpoint, builds a more screen for topics, tags or compilations, waits
 * for one entry, taps it, and checks through assertOpens that the detail page starts with the TYPE
 * for that kind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.widget.library.FlowTagLayout;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "more" lists of topics, tags and compilations, each opening the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class RCMoreActivitiesTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Checks the next started activity is the detail page and reads its TYPE, defaulting to 0 when
     * absent so a missing extra fails the match.
     */
    private void assertOpens(Activity from, int type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RCInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("TYPE", 0));
    }

    @Test
    public void moreTopics() throws Exception {
        server.put("/topicList", "{\"status\":0,\"topicVoArr\":[{\"id\":9,\"name\":\"读书日\"}]}");
        RCMoreTopicActivity more = Robolectric.buildActivity(RCMoreTopicActivity.class).setup().get();
        ListView list = (ListView) more.findViewById(R.id.rcMoreListId);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // performItemClick with a null view still reaches the item listener for position 0.
        list.performItemClick(null, 0, 0);
        assertOpens(more, 2);
    }

    @Test
    public void moreTags() throws Exception {
        server.put("/recommendLabelList", "{\"status\":0,\"labelVoArr\":[{\"id\":4,\"name\":\"童话\"}]}");
        RCMoreTagsActivity more = Robolectric.buildActivity(RCMoreTagsActivity.class).setup().get();
        FlowTagLayout tags = (FlowTagLayout) more.findViewById(R.id.gv_tags);
        // The tags screen shows each tag as a child of FlowTagLayout rather than as list rows, so
        // the child count is polled and the child itself is clicked.
        ServerRule.waitFor(() -> tags.getChildCount() == 1);
        tags.getChildAt(0).performClick();
        assertOpens(more, 1);
    }

    @Test
    public void moreCollections() throws Exception {
        server.put("/compilationList", "{\"status\":0,\"compilationVoArr\":[{\"id\":6,\"name\":\"寒假合集\"}]}");
        RCMoreCollectionActivity more = Robolectric.buildActivity(RCMoreCollectionActivity.class).setup().get();
        ListView list = (ListView) more.findViewById(R.id.rcMoreListId);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertOpens(more, 3);
    }
}
