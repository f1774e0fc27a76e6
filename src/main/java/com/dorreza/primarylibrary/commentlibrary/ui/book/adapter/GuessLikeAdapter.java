package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.support.v7.widget.dq;
import android.support.v7.widget.ep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.DrawableRes;
import com.dorreza.primarylibrary.LayoutRes;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  猜你喜欢列表
 */

public class GuessLikeAdapter extends dq {

    /**
     * Replaced by setData with the list as given.
     */
    private List<BookListVo> books = new ArrayList<>();

    OnGuessLikeClickListener listener;

    @Override
    public int a() {
        return books.size();
    }

    public GuessLikeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.rcv_item_recomand_book, parent, false);
        GuessLikeViewHolder hh = new GuessLikeViewHolder(v);
        return hh;
    }

    @Override
    public void a(ep holder, int position) {
        GuessLikeViewHolder hh = (GuessLikeViewHolder) holder;

        bindItem(hh, position);
    }

    @Override
    public ep b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public void setListener(OnGuessLikeClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(GuessLikeViewHolder hh, int position) {
        final BookListVo recBook = books.get(position);

        ImageLoader.loadImage(hh.coverView, recBook.coverUrl);
        // The book id is stored under a keyed tag so the shared click listener can tell the covers
        // apart.
        hh.coverView.setTag(DrawableRes.cc_book_no, recBook.getId());
        hh.coverView.setOnClickListener(clickListener);
    }

    public void setData(List<BookListVo> books) {
        // Stores the list exactly as given, with no null filtering, and then refreshes.
        this.books = books;
        this.e();
    }

    /**
     * A single listener instance is shared by all cover views.
     */
    private View.OnClickListener clickListener = new ItemClickListener(this);
}
