/*
 * Builds one ActivityBookListVo from JSON with Gson and hands it to AcBookSearchActivity2 in the
 * search_books_data extra. It checks that the list shows that one row, and that clicking the row's
 * own view starts BookCustomDetailsActivity2 with book_id 8 and is_ShowAdd false.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.google.gson.Gson;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Daily-reading search opened with earlier results: a result opens the book page without the add button. */
@RunWith(RobolectricTestRunner.class)
public class AcBookSearchActivity2Test {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void passedResultsOpenBookToShare() {
        ArrayList<ActivityBookListVo> books = new ArrayList<>();
        books.add(new Gson().fromJson("{\"id\":8,\"name\":\"夏洛的网\",\"addBookChannel\":4}", ActivityBookListVo.class));
        AcBookSearchActivity2 a = Robolectric.buildActivity(AcBookSearchActivity2.class, new Intent().putExtra("search_books_data", books)).setup().get();
        ListView list = a.findViewById(R.id.lv_pull);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a new row, and performClick works only if that
        // row view has its own click listener, not just the ListView's item click.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookCustomDetailsActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(8L, next.getLongExtra("book_id", 0));
        // The default here is true, so only an extra set to false can pass.
        assertFalse(next.getBooleanExtra("is_ShowAdd", true));
    }
}
