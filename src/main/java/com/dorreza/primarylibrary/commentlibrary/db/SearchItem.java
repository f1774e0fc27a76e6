/*
 * Maps one saved search keyword to the searchhistory table; keyword must be non-null and unique
 * across rows.
 */
package com.dorreza.primarylibrary.commentlibrary.db;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;

@Table("searchhistory")
public class SearchItem {
    @Unique
    @NotNull
    public String keyword;

}
