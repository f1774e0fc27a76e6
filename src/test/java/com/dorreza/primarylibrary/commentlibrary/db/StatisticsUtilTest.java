/*
 * Checks the search history kept by StatisticsUtil: a keyword saved again returns to the front
 * instead of adding a second row, delete removes one item, and deleteAll empties the history.
 */
package com.dorreza.primarylibrary.commentlibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatisticsUtilTest {

    /**
     * Joins getAll's keywords in list order, each followed by a comma, so a result of 恐龙,童话, means
     * 恐龙 comes first.
     */
    private static String keywords() {
        StringBuilder s = new StringBuilder();
        for (SearchItem item : StatisticsUtil.getAll()) s.append(item.keyword).append(',');
        return s.toString();
    }

    @Test
    public void searchHistoryKeepsOneRowPerKeywordNewestFirst() {
        StatisticsUtil.deleteAll();
        StatisticsUtil.save("恐龙");
        StatisticsUtil.save("童话");
        StatisticsUtil.save("恐龙");
        assertEquals("恐龙,童话,", keywords());

        ArrayList<SearchItem> items = StatisticsUtil.getAll();
        // Index 1 is 童话, the older keyword, so only 恐龙 remains.
        StatisticsUtil.delete(items.get(1));
        assertEquals("恐龙,", keywords());
    }

    @Test
    public void clearingRemovesAll() {
        StatisticsUtil.save("宇宙");
        StatisticsUtil.deleteAll();
        assertTrue(StatisticsUtil.getAll().isEmpty());
    }
}
