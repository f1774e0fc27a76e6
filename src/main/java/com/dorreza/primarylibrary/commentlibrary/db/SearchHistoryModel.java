package com.dorreza.primarylibrary.commentlibrary.db;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;

/**
 * 训练营加书页的一条搜索记录
 */
@Table("acsearchhistory")
public class SearchHistoryModel {
    @Unique
    @NotNull
    public String content;

    /** 保存时刻，新的在前 */
    public long time;
}
