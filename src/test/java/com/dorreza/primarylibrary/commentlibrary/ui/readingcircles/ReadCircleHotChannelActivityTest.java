/*
 * Loads the hot channel with three canned lists: one topic, two tags and one compilation. It waits
 * for them to render, then taps a compilation, a tag and the more-tags link. For each tap it reads
 * which screen starts and with what TYPE extra.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The hot channel: topics, tags and compilations, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ReadCircleHotChannelActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsSectionsAndOpensThem() throws Exception {
        server.put("/topicList", "{\"status\":0,\"topicVoArr\":[{\"id\":9,\"name\":\"读书日\"}]}");
        server.put("/recommendLabelList", "{\"status\":0,\"labelVoArr\":[{\"id\":4,\"name\":\"童话\"},{\"id\":5,\"name\":\"科普\"}]}");
        server.put("/compilationList", "{\"status\":0,\"compilationVoArr\":[{\"id\":6,\"name\":\"寒假合集\"}]}");
        ReadCircleHotChannelActivity hot = Robolectric.buildActivity(ReadCircleHotChannelActivity.class).setup().get();
        FlowTagLayout tags = (FlowTagLayout) hot.findViewById(R.id.gv_tags);
        ListView compilations = (ListView) hot.findViewById(R.id.heji_list);
        // The lists come from separate requests, so the wait holds until the tag layout has two
        // children and the compilation list has one row.
        ServerRule.waitFor(() -> tags.getChildCount() == 2 && compilations.getAdapter().getCount() == 1);

        compilations.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // start caused by the tap just before it.
        Intent next = shadowOf(hot).getNextStartedActivity();
        assertEquals(RCInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // A compilation opens the detail screen with TYPE 3; the tag tapped below opens it with
        // TYPE 1.
        assertEquals(3, next.getIntExtra("TYPE", 0));
        // Child 1 is the second tag, id 5.
        tags.getChildAt(1).performClick();
        assertEquals(1, shadowOf(hot).getNextStartedActivity().getIntExtra("TYPE", 0));
        hot.findViewById(R.id.rch_txt02).performClick();
        assertEquals(RCMoreTagsActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
    }
}
