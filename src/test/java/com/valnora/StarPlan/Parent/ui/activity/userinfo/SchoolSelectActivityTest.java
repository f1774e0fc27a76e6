/*
 * Walks the school picker from provinces down to a single school. Each level is fed by its own
 * stubbed list endpoint, and each tap sends the picked id to the next endpoint. The search box
 * filters the current list by the typed text. tap idles the main looper before clicking a row so
 * the RecyclerView has laid out its children, and shows searches a view tree for a TextView with
 * the given text, for cases where a row count alone cannot tell one level from the next.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Province, city, district, school: each tap loads the next level; the school is handed back. */
@RunWith(RobolectricTestRunner.class)
public class SchoolSelectActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private static void tap(RecyclerView list, int pos) {
        // Without the idle, getChildAt can return null for rows the adapter holds but the
        // RecyclerView has not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(pos).performClick();
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares directly against the CharSequence without needing toString.
        if (view instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) view).getText());
        if (!(view instanceof android.view.ViewGroup)) return false;
        // The search is depth-first over every child, and the first match ends it.
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void walksDownToASchool() throws Exception {
        server.put("/provinceList", "{\"status\":0,\"provinceList\":[{\"id\":1,\"name\":\"上海\"},{\"id\":2,\"name\":\"海南\"},{\"id\":3,\"name\":\"江苏\"}]}");
        server.put("/cityList", "{\"status\":0,\"cityList\":[{\"id\":11,\"name\":\"南京\"}]}");
        server.put("/districtList", "{\"status\":0,\"districtList\":[{\"id\":111,\"name\":\"鼓楼区\"}]}");
        server.put("/schoolList", "{\"status\":0,\"schoolList\":[{\"id\":9,\"name\":\"一小\"}]}");
        SchoolSelectActivity select = Robolectric.buildActivity(SchoolSelectActivity.class).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.treeListViewId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((EditText) select.findViewById(R.id.searchEditId)).setText("海");
        // Two of the three province names contain 海 (上海 and 海南), so the filter leaves 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) select.findViewById(R.id.searchEditId)).setText("江");

        // With 江 typed, only 江苏 is left, so row 0 is province id 3.
        tap(list, 0);
        ServerRule.waitFor(() -> !server.received("/cityList").isEmpty());
        assertTrue(server.received("/cityList").get(0).text().contains("\"id\":3"));
        // provinceParentId becomes visible once a province is picked.
        assertEquals(View.VISIBLE, select.findViewById(R.id.provinceParentId).getVisibility());
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        // The city and district lists both hold one row, so the count cannot show the switch; the
        // test waits for the district name instead.
        ServerRule.waitFor(() -> shows(list, "鼓楼区"));
        tap(list, 0);
        ServerRule.waitFor(() -> shows(list, "一小"));
        // The school list is requested for the district id 111.
        assertTrue(server.received("/schoolList").get(0).text().contains("\"id\":111"));
        tap(list, 0);
        // Tapping a school finishes the picker with RESULT_OK and the school under
        // SELECT_SCHOOL_VO, the same result AddStudentInfoActivityTest feeds back by hand.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("一小", ((TreeListVo) shadowOf(select).getResultIntent().getSerializableExtra("SELECT_SCHOOL_VO")).getName());
    }
}
