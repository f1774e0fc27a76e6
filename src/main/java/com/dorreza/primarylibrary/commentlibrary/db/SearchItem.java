package com.dorreza.primarylibrary.commentlibrary.db;

import com.litesuits.orm.db.a.h;
import com.litesuits.orm.db.a.j;
import com.litesuits.orm.db.a.l;

/**
 * Rows are stored in the "searchhistory" table; the keyword field carries all of the row's data.
 */
@j(a = "searchhistory")
public class SearchItem {
    @l
    @h
    public String keyword;

}
