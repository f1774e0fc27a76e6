package com.dorreza.primarylibrary.commentlibrary.db;

import com.litesuits.orm.db.assit.f;

import java.util.ArrayList;

public class StatisticsUtil {

    /**
     * Returns every saved search item from the table, with the query built on the "_id" column.
     */
    public static ArrayList<SearchItem> getAll() {
        return DatabaseManager.getInstance().getLiteOrm().a(new f(SearchItem.class).a("_id"));
    }

    public static void delete(SearchItem item) {
        DatabaseManager.getInstance().getLiteOrm().b(item);
    }

    /**
     * Creates a new row for the keyword; whether a repeated keyword replaces the old row or fails
     * depends on the column annotations on SearchItem.
     */
    public static void save(String keyword) {
        SearchItem item = new SearchItem();
        item.keyword = keyword;
        DatabaseManager.getInstance().getLiteOrm().a(item);
    }

    /**
     * Clears the whole SearchItem table, not one user's entries.
     */
    public static void deleteAll() {
        DatabaseManager.getInstance().getLiteOrm().a(SearchItem.class);
    }

}
