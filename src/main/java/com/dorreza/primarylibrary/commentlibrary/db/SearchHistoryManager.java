package com.dorreza.primarylibrary.commentlibrary.db;

import android.text.TextUtils;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * 训练营加书页的搜索记录（LiteOrm 表 acsearchhistory）
 */
public class SearchHistoryManager {

    /** 保存一条搜索词；同词只留一条 */
    public static void saveHistory(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        SearchHistoryModel model = new SearchHistoryModel();
        model.content = content;
        model.time = System.currentTimeMillis();
        DatabaseManager.getInstance().getLiteOrm().save(model);
    }

    /** 全部搜索记录，新的在前 */
    public static ArrayList<SearchHistoryModel> querryAllHistory() {
        return DatabaseManager.getInstance().getLiteOrm()
                .query(new QueryBuilder<SearchHistoryModel>(SearchHistoryModel.class).appendOrderDescBy("time"));
    }

    public static void deleteHistory(SearchHistoryModel model) {
        DatabaseManager.getInstance().getLiteOrm().delete(model);
    }

    public static void clearHistory() {
        DatabaseManager.getInstance().getLiteOrm().deleteAll(SearchHistoryModel.class);
    }
}
