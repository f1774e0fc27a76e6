/*
 * Opens the book details screen for a tapped book in the plan, passing its book id under the extra
 * key "bookId"; long presses are not handled.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.widget.ItemClickListener;

class ReadPlanItemListener implements ItemClickListener {
    final ReadPlanActivity activity;

    ReadPlanItemListener(ReadPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
        // Looks the book up by position in the adapter, not through the item argument.
        PlanBookVo bookVo = activity.bookAdapter.getBook(position);
        Intent intent = new Intent(activity, BookDetailsActivity.class);
        intent.putExtra("bookId", bookVo.getBookId());
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
        return false;
    }
}
