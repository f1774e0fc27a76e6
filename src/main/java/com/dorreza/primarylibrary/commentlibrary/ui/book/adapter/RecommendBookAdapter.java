package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 推荐书籍网格：封面和书名
 */
public class RecommendBookAdapter extends BaseAdapter {
    private List<BookListVo> books = new ArrayList<>();
    private Activity activity;

    public RecommendBookAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<BookListVo> books) {
        if (books != null) {
            this.books = books;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.gv_item_recomend_book, parent, false);
        }
        BookListVo vo = books.get(position);
        ImageLoader.loadImage((ImageView) convertView.findViewById(ResourceIds.bookcover), vo.coverUrl);
        ((TextView) convertView.findViewById(ResourceIds.tv_title)).setText(vo.getName());
        return convertView;
    }
}
