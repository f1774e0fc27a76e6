/*
 * Backs a RecyclerView of book covers and turns each cover click into a book id for the registered
 * OnGuessLikeClickListener. bindItem stores the book id on the cover view under a tag key. The
 * shared ItemClickListener reads that id back on click, so no position lookup is needed.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  猜你喜欢列表
 */

public class GuessLikeAdapter extends Adapter {

    private List<BookListVo> books = new ArrayList<>();

    /**
     * Package-visible so ItemClickListener can read it; while it is null, cover clicks do nothing.
     */
    OnGuessLikeClickListener listener;

    @Override
    public int getItemCount() {
        return books.size();
    }

    public GuessLikeViewHolder createGuessLikeViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_item_recomand_book, parent, false);
        return new GuessLikeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GuessLikeViewHolder hh = (GuessLikeViewHolder) holder;

        bindItem(hh, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGuessLikeViewHolder(parent, viewType);
    }

    public void setListener(OnGuessLikeClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(GuessLikeViewHolder hh, int position) {
        final BookListVo recBook = books.get(position);

        ImageLoader.loadImage(hh.coverView, recBook.coverUrl);
        // The drawable id serves only as the tag key, and ItemClickListener must read with the
        // same key.
        hh.coverView.setTag(R.drawable.cc_book_no, recBook.getId());
        hh.coverView.setOnClickListener(clickListener);
    }

    /**
     * Replaces the list and redraws every item.
     */
    public void setData(List<BookListVo> books) {
        this.books = books;
        this.notifyDataSetChanged();
    }

    /**
     * A single listener instance is shared by all cover views, because each view carries its own
     * book id in its tag.
     */
    private View.OnClickListener clickListener = new ItemClickListener(this);
}
