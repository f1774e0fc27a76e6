/*
 * Binds each BookLabelVo to one row of the label list by setting its name on a TextView. The
 * layoutId given to the constructor must contain a view with id tv_book_lable, since convert casts
 * it to TextView without a check.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class BookLabelAdapter extends BaseListAdapter<BookLabelVo> {
   final BookDetailsActivity2 activity;

   BookLabelAdapter(BookDetailsActivity2 activity, Context context, List data, int layoutId) {
      super(context, data, layoutId);
      this.activity = activity;
   }

   protected void convert(ViewHolder holder, BookLabelVo bookLabelVo) {
      TextView tv_book_lable = (TextView)holder.getView(ResourceIds.tv_book_lable);
      tv_book_lable.setText(bookLabelVo.getName());
   }
}
