/*
 * Plain BaseAdapter over a list of ActivityBookListVo, showing cover, name and author on each row.
 * Each row view is both the click target and the carrier of its book. getView stores the book as
 * the view's tag, and the adapter itself, acting as the click listener, passes the whole view to
 * the OnItemClickListener, so the receiver can take the book from the tag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 天天悦读的图书搜索结果；每行的 tag 是它的书，点击交给 OnItemClickListener
 */
public class BookSearchListAdapter extends BaseAdapter implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    private List<ActivityBookListVo> books = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener listener;

    public BookSearchListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ActivityBookListVo> books) {
        // A null list keeps the current rows. A non-null list is held by reference, so later
        // changes to it show after the next notify.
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_book_search, parent, false);
            // The click listener is set only when a row is first inflated; recycled views keep it.
            convertView.setOnClickListener(this);
        }
        ActivityBookListVo book = books.get(position);
        ImageLoader.loadImage((ImageView) convertView.findViewById(R.id.iv_book_ico), book.getCoverUrl());
        ((TextView) convertView.findViewById(R.id.tv_book_name)).setText(book.getName());
        ((TextView) convertView.findViewById(R.id.tv_book_author)).setText(book.getAuthor());
        // The tag is reset on every bind, so a recycled row always hands out the book it now
        // shows.
        convertView.setTag(book);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.onItemClick(v);
        }
    }
}
