/*
 * Backs a list of recommended books, inflating a row layout for each new view and delegating view
 * lookup and binding to ViewHolder. Data arrives only through setData, which ignores a null list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  书籍列表
 */

public class BookListAdapter extends BaseAdapter {
    private List<BookListVo> books = new ArrayList<>();

    Activity activity;

    public BookListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<BookListVo> books) {
        if (books != null) {
            this.books = books;
            this.notifyDataSetChanged();
        }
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets its ViewHolder stored as the view tag; a recycled row skips straight to
        // reading that tag, so every row reaching bind has a holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_recomand_interst, parent, false);

            holder = new ViewHolder(this, convertView);

            convertView.setTag(holder);

            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        }

        holder = (ViewHolder) convertView.getTag();
        // Binds on every call so that a recycled row shows the book at its new position.
        holder.bind(books.get(position));

        return convertView;
    }
}
