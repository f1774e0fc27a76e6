/*
 * Checks the collections screen. Its pager has three pages. The first page loads collected books
 * as soon as the screen starts. Selecting the second and third pages loads book lists and posts.
 * Each wait depends on the canned reply registered for that page's path.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** All collections: books, book lists and posts, one tab each for a parent. */
@RunWith(RobolectricTestRunner.class)
public class CollectAllActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsThreeTabsAndLoadsEach() throws Exception {
        server.put("/collectList", "{\"status\":0,\"bookCollectVoArr\":[{\"id\":6,\"name\":\"草房子\",\"timestamp\":1}]}");
        server.put("/pickbookCollectList", "{\"status\":0,\"pickBookVoArr\":[{\"id\":21,\"name\":\"暑假书单\"}]}");
        server.put("/myPostingCollect", "{\"status\":0,\"postsVoArr\":[]}");
        CollectAllActivity a = Robolectric.buildActivity(CollectAllActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_comments);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page's request goes out at start without any page switch.
        ServerRule.waitFor(() -> !server.received("/collectList").isEmpty());
        ListView books = (ListView) a.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> books.getAdapter().getCount() == 1);

        pager.setCurrentItem(1);
        // The book-list view only exists once page 1 has been created, hence the null check inside
        // the wait.
        ServerRule.waitFor(() -> a.findViewById(R.id.bookListViewId) != null
                && ((RecyclerView) a.findViewById(R.id.bookListViewId)).getAdapter().getItemCount() == 1);
        pager.setCurrentItem(2);
        ServerRule.waitFor(() -> !server.received("/myPostingCollect").isEmpty());
        // Only the posts request body is checked, for a timestamp of 0 on the first request.
        assertTrue(server.received("/myPostingCollect").get(0).text().contains("\"timestamp\":0"));
    }
}
