/*
 * Fills one row of the collected-books list from a BookCollectVo. It shows the cover, loaded by
 * ImageLoader from the cover URL, along with the name, introduction, time, comment count and
 * difficulty index. The row layout must contain all six ids looked up in convert, because each
 * view is cast without a check.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class CollectBookAdapter extends BaseListAdapter<BookCollectVo> {
   final CollectActivity activity;

   CollectBookAdapter(CollectActivity activity, Context context, List data, int layoutId) {
      super(context, data, layoutId);
      this.activity = activity;
   }

   protected void convert(ViewHolder holder, BookCollectVo bookCollectVo) {
      ImageView iv_book = (ImageView)holder.getView(ResourceIds.iv_book);
      TextView tv_book_name = (TextView)holder.getView(ResourceIds.tv_book_name);
      TextView tv_book_des = (TextView)holder.getView(ResourceIds.tv_book_des);
      TextView tv_time = (TextView)holder.getView(ResourceIds.tv_time);
      TextView tv_msg = (TextView)holder.getView(ResourceIds.tv_msg);
      TextView tv_tv_score = (TextView)holder.getView(ResourceIds.tv_tv_score);
      ImageLoader.load(iv_book, bookCollectVo.getCoverUrl());
      tv_book_name.setText(bookCollectVo.getName());
      tv_book_des.setText(bookCollectVo.getIntroduction());
      tv_time.setText(bookCollectVo.getTime());
      // Concatenating with an empty string turns the count into a String, so setText shows the
      // number itself, e.g. 12 displays as "12".
      tv_msg.setText(bookCollectVo.getCommentNo() + "");
      // The index follows a multiplication sign, e.g. a difficulty index of 3 displays as " × 3".
      tv_tv_score.setText(" × " + bookCollectVo.getDifficultyIndex());
   }
}
