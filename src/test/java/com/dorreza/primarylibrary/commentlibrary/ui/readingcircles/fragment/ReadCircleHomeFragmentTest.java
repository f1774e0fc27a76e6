/*
 * Hosts the reading-circle home fragment in a bare activity and checks what a parent with a child
 * in a class sees. That covers the topic row, four tabs, the square tab's posts, a single like,
 * the screens its buttons open, and the tip shown when the square list is empty. The @Before
 * method fills the session and stubs the advert and topic routes. Each test stubs its own hot-post
 * reply before calling open(), because the fragment requests posts as soon as it is attached.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCMoreTopicActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCPostMessageActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.ReadCircleClassActivity;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The reading-circle tab: topics, the tabs by role, the first tab's posts and a like there, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class ReadCircleHomeFragmentTest {

    @Rule public ServerRule server = new ServerRule();
    /**
     * Set by open(); the started-activity checks read this host's queue, because the fragment
     * starts screens through its activity.
     */
    private Activity host;
    /**
     * Set by open(); find() reads views from this fragment, so it must not be called before
     * open().
     */
    private ReadCircleHomeFragment home;

    /**
     * Runs before each test, so every hosted fragment finds the child in class 3 and the two
     * stubbed topics.
     */
    @Before
    public void parentWithClass() {
        StudentVo kid = new Gson().fromJson("{\"id\":5,\"name\":\"小明\",\"classesId\":3,\"classesName\":\"一班\"}", StudentVo.class);
        SessionManager.getInstance().saveStudents(Collections.singletonList(kid));
        server.put("/advert", "{\"status\":0,\"advertVoArr\":[]}");
        server.put("/topicList", "{\"status\":0,\"topicVoArr\":[{\"id\":9,\"name\":\"读书日\"},{\"id\":10,\"name\":\"童话\"}]}");
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists as soon as open() returns;
     * with a plain commit, getView() stays null until the main looper runs.
     */
    private void open() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        home = new ReadCircleHomeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    /**
     * Searches only the fragment's own view tree, not the host activity's window.
     */
    private View find(int id) {
        return home.getView().findViewById(id);
    }

    @Test
    public void showsTopicsTabsAndPostsAndOpensScreens() throws Exception {
        // likeNo 5 is the starting count that the like below must raise to exactly 6.
        server.put("/hotPostsList", "{\"status\":0,\"postsVoArr\":[{\"id\":1,\"title\":\"第一帖\",\"content\":\"好书\",\"timestamp\":100,\"likeNo\":5,\"commentNo\":0,\"accountVo\":{\"id\":2,\"nickname\":\"妈妈\"},\"postsPicVoArr\":[]}]}");
        open();
        RecyclerView topics = (RecyclerView) find(R.id.rc_topics);
        // Two topics in the stubbed reply must become two adapter items.
        ServerRule.waitFor(() -> topics.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, find(R.id.topicParentId).getVisibility());
        // A parent whose child is in a class sees square, schoolmates, classmates and mine.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        ServerRule.waitFor(() -> !server.received("/hotPostsList").isEmpty());
        // The first tab's request must carry postsListType 1.
        assertTrue(server.received("/hotPostsList").get(0).text().contains("\"postsListType\":1"));
        // getItem gives the adapter's fragment for position 0, whose view holds the square list.
        ReadCircleItemFragment square = (ReadCircleItemFragment) ((ReadCircleHomeFragment.ItemPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView posts = (RecyclerView) square.getView().findViewById(R.id.read_circle_listId);
        // Rows exist only once the reply is bound, so the wait comes before any row is touched.
        ServerRule.waitFor(() -> posts.getAdapter().getItemCount() > 0);
        // A like moves the count by one: the list's own change and the bus event's are not both applied.
        server.put("/bookLike", "{\"status\":0}");
        posts.getChildAt(0).findViewById(R.id.zanViewId).performClick();
        // The wait ends as soon as the count leaves 5; the assertion then requires 6, so a jump of
        // two fails.
        ServerRule.waitFor(() -> !"5".equals(((TextView) posts.getChildAt(0).findViewById(R.id.zanTxtId)).getText().toString()));
        assertEquals("6", ((TextView) posts.getChildAt(0).findViewById(R.id.zanTxtId)).getText().toString());

        find(R.id.rch_txt01).performClick();
        assertEquals(RCMoreTopicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        find(R.id.rc_channel_01).performClick();
        assertEquals(ReadCircleClassActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The post button is checked for visibility before it is tapped.
        assertEquals(View.VISIBLE, find(R.id.btn_right).getVisibility());
        find(R.id.btn_right).performClick();
        Intent post = shadowOf(host).getNextStartedActivity();
        assertEquals(RCPostMessageActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void emptyTabShowsItsTip() throws Exception {
        // An empty postsVoArr drives the square tab into its empty state.
        server.put("/hotPostsList", "{\"status\":0,\"postsVoArr\":[]}");
        open();
        ServerRule.waitFor(() -> !server.received("/hotPostsList").isEmpty());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(R.id.viewpager);
        ReadCircleItemFragment square = (ReadCircleItemFragment) ((ReadCircleHomeFragment.ItemPagerAdapter) pager.getAdapter()).getItem(0);
        TextView tips = (TextView) square.getView().findViewById(R.id.noDataTips);
        // The tip is set after the reply is handled, so the test waits for its text.
        ServerRule.waitFor(() -> "广场帖子无内容".equals(tips.getText().toString()));
        // The empty state also shows the load-exception layout, not just the tip.
        assertEquals(View.VISIBLE, square.getView().findViewById(R.id.cc_layout_loadexception).getVisibility());
    }
}
