/*
 * Covers the recommended theme lists and the book chooser behind them, each test priming the
 * server rule with canned JSON and polling until adapters fill. The first test opens a theme from
 * the list, then runs the interest-tag dialog from the right button: it loads the user's tags and
 * the library's tags, pre-checks the ones already held, saves the new set and reloads the theme
 * list. The second builds the chooser directly with a theme in DATA, selects one book by its check
 * box, and submits it to /addToPlan. PlanSelection is reset before each test.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recommended theme book lists and choosing books from one of them (no caller in the program starts these). */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanRecommendActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void clear() {
        // PlanSelection is reached statically, so it is reset before each test to keep one test's
        // choices from changing the counts another sees.
        PlanSelection.clear2();
    }

    @Test
    public void listsThemesOpensOneAndSavesInterests() throws Exception {
        server.put("/interestBookList", "{\"status\":0,\"interestBookArr\":[{\"gradeBookListId\":8,\"title\":\"动物世界\",\"bookNo\":12}]}");
        ReadPlanRecommendActivity a = Robolectric.buildActivity(ReadPlanRecommendActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The tapped row travels as a ThemeBookListVo in the DATA extra, and its gradeBookListId 8
        // matches the stubbed row.
        assertEquals(8L, (long) ((ThemeBookListVo) next.getSerializableExtra("DATA")).getGradeBookListId());

        // Three replies for the tag dialog: the user's current tags (id 3), the library's tags
        // grouped under one sort (ids 3 and 4), and the save.
        server.put("/getMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[{\"id\":3,\"name\":\"寓言\"}]}");
        server.put("/getLibraryTag", "{\"status\":0,\"bookLabelSortVoArr\":[{\"name\":\"童话\",\"bookLabelVoArr\":[{\"id\":3,\"name\":\"寓言\"},{\"id\":4,\"name\":\"神话\"}]}]}");
        server.put("/updateMyInterestTag", "{\"status\":0}");
        a.findViewById(R.id.btn_right).performClick();
        ListView tags = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_filter);
        // Two rows in the dialog, one for each label in the single library group.
        ServerRule.waitFor(() -> tags.getAdapter().getCount() == 2);
        // Tag 3 starts checked because /getMyInterestTag already returns it.
        assertTrue(tags.isItemChecked(0));
        tags.setItemChecked(1, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_filter_sure).performClick();
        // The wait ends once /interestBookList has been requested at least three times, counting
        // the first load, which shows the save led to reloading the themes.
        ServerRule.waitFor(() -> server.received("/interestBookList").size() >= 3);
        // The save sends both ids, 3 kept and 4 newly checked, as [3,4].
        assertTrue(server.received("/updateMyInterestTag").get(0).text().contains("[3,4]"));
    }

    @Test
    public void choosingBooksOfOneThemeSubmitsThem() throws Exception {
        ThemeBookListVo theme = new ThemeBookListVo();
        theme.setGradeBookListId(8L);
        theme.setTitle("动物世界");
        server.put("/interestBookListInfo", "{\"status\":0,\"bookListVoArr\":[{\"id\":21,\"name\":\"昆虫记\"},{\"id\":22,\"name\":\"森林报\"}]}");
        ReadPlanRecommendBookChooseActivity a = Robolectric.buildActivity(ReadPlanRecommendBookChooseActivity.class,
                new Intent().putExtra("DATA", theme)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_list);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        // The book-list request names the theme by its gradeBookListId 8 as id.
        assertTrue(server.received("/interestBookListInfo").get(0).text().contains("\"id\":8"));

        // The check box sits on a freshly built row view; clicking it should set the counter at
        // rp_choose_num to one book.
        CheckBox box = (CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.rp_check);
        box.performClick();
        assertEquals("1本", ((TextView) a.findViewById(R.id.rp_choose_num)).getText().toString());

        server.put("/addToPlan", "{\"status\":0}");
        a.findViewById(R.id.rp_btn_sure).performClick();
        // A successful submit finishes the activity, so isFinishing is the condition to stop
        // waiting.
        ServerRule.waitFor(a::isFinishing);
        // The chosen book sits inside a JSON string nested in the body, hence the escaped quotes;
        // id 21 is the first row.
        assertTrue(server.received("/addToPlan").get(0).text().contains("\\\"id\\\":21"));
    }
}
