/*
 * Fills a grid of recommended books with cover and title. BaseListAdapter inflates
 * gv_item_recomend_book and calls convert for each item; this class only says which fields go
 * where.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 推荐书籍网格：封面和书名
 */
public class RecommendBookAdapter extends BaseListAdapter<BookListVo> {

    public RecommendBookAdapter(Activity activity) {
        // Starts with an empty list so the grid can be attached before any data arrives.
        super(activity, new ArrayList<BookListVo>(), R.layout.gv_item_recomend_book);
    }

    public void setData(List<BookListVo> books) {
        // Hands the new books to BaseListAdapter.setItems.
        setItems(books);
    }

    @Override
    protected void convert(ViewHolder holder, BookListVo vo) {
        // The cover comes from the coverUrl field, while the title comes from getName().
        ImageLoader.loadImage(holder.<ImageView>getView(ResourceIds.bookcover), vo.coverUrl);
        holder.<TextView>getView(ResourceIds.tv_title).setText(vo.getName());
    }
}
