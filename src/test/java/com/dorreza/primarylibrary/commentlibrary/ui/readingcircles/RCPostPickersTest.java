/*
 * Tests the screens a new post uses to choose its extras, each returning its choice to the caller
 * as a result: the topic picker, the visible-range picker, and the picture viewer. The topic test
 * covers both a chosen topic and choosing none, the range test covers one tap and the extras
 * handed back, and the viewer test checks its position counter.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The screens a new post opens: topic, visible range, and its pictures. */
@RunWith(RobolectricTestRunner.class)
public class RCPostPickersTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void addTopicHandsBackTopicOrNone() throws Exception {
        server.put("/topicList", "{\"status\":0,\"topicVoArr\":[{\"id\":9,\"name\":\"读书日\"}]}");
        AddTopicActivity pick = Robolectric.buildActivity(AddTopicActivity.class).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.rcMoreListId);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // Tapping the only row returns RESULT_OK with the chosen topic.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chosen topic comes back as a PostsCommonVo in data, with id 9.
        assertEquals(9L, (long) ((PostsCommonVo) shadowOf(pick).getResultIntent().getSerializableExtra("data")).getId());

        AddTopicActivity none = Robolectric.buildActivity(AddTopicActivity.class).setup().get();
        none.findViewById(R.id.btn_right).performClick();
        // The right button returns without a topic: data still holds a PostsCommonVo, but its id
        // is null.
        assertNull(((PostsCommonVo) shadowOf(none).getResultIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void visibleRangeHandsBackChoice() {
        // Range type 1 with the id list 3,4 as the starting choice.
        Intent intent = new Intent().putExtra("visibleRange_Type", 1).putExtra("idLists_key", "3,4");
        RCPostVisibleRangeActivity range = Robolectric.buildActivity(RCPostVisibleRangeActivity.class, intent).setup().get();
        ListView list = (ListView) range.findViewById(R.id.rcMoreListId);
        // The range list has three entries whatever extras are passed.
        assertEquals(3, list.getAdapter().getCount());
        // Tapping the third entry finishes the screen with type 3 and passes the id list back
        // unchanged.
        list.performItemClick(null, 2, 2);
        assertTrue(range.isFinishing());
        assertEquals(3, shadowOf(range).getResultIntent().getIntExtra("visibleRange_Type", 0));
        assertEquals("3,4", shadowOf(range).getResultIntent().getStringExtra("idLists_key"));
    }

    @Test
    public void editPicShowsChosenPicture() {
        ArrayList<PostsPicVo> pics = new ArrayList<>();
        pics.add(new PostsPicVo());
        pics.add(new PostsPicVo());
        Intent intent = new Intent().putExtra("data", pics).putExtra("index", 1).putExtra("IS_EDIT", false);
        RCEditPicActivity edit = Robolectric.buildActivity(RCEditPicActivity.class, intent).setup().get();
        // The counter shows index plus one over the list size, here index 1 of two pictures as
        // 2/2.
        assertEquals("2/2", ((TextView) edit.findViewById(R.id.pic_count)).getText().toString());
    }
}
