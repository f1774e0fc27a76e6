/*
 * Static helpers that read, add and remove search history rows, each going through the shared
 * LiteOrm from DatabaseManager.
 */
package com.dorreza.primarylibrary.commentlibrary.db;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class StatisticsUtil {

    public static ArrayList<SearchItem> getAll() {
        // Sorted by the _id column, largest first.
        return DatabaseManager.getInstance().getLiteOrm().query(new QueryBuilder<>(SearchItem.class).appendOrderDescBy("_id"));
    }

    public static void delete(SearchItem item) {
        DatabaseManager.getInstance().getLiteOrm().delete(item);
    }

    public static void save(String keyword) {
        SearchItem item = new SearchItem();
        item.keyword = keyword;
        DatabaseManager.getInstance().getLiteOrm().save(item);
    }

    public static void deleteAll() {
        // Removes every row of the searchhistory table.
        DatabaseManager.getInstance().getLiteOrm().deleteAll(SearchItem.class);
    }

}
