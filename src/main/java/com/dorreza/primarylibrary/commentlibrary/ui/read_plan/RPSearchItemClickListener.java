/*
 * Handles a tap on a search result: it adds that book to the shared plan selection tagged as a
 * search add, records the current search text through StatisticsUtil, and redraws the list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;

class RPSearchItemClickListener implements AdapterView.OnItemClickListener {
    final RPSearchActivity activity;

    RPSearchItemClickListener(RPSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current book list.
        RPBookListVo book = activity.searchAdapter.getBook(position);
        PlanSelection.addBook(book,AddBookChannelEnum.SERACH_BOOK.getNo());
        StatisticsUtil.save(activity.request.name);
        // Needed because addBook changes isChoose on the book object, which the list shows only
        // after a redraw.
        activity.searchAdapter.notifyDataSetChanged();
    }
}
