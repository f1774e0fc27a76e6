/*
 * Lists books (ActivityBookListVo) in a RecyclerView as item_ac_book rows filled by BookRowBinder.
 * A row is shown checked when AddedBookManager holds the book's id, and box clicks go to the
 * CheckedChangeListener. The adapter does not change AddedBookManager, so the checks show its
 * state as of the last bind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;

import java.util.ArrayList;
import java.util.List;

/**
 * “我家好书”列表，可勾选；在 AddedBookManager 里的书显示为勾选
 */
public class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.Holder> {

    private final Context context;
    private final List<ActivityBookListVo> books = new ArrayList<>();
    private CheckedChangeListener listener;

    public MyBookAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ActivityBookListVo> data) {
        // Clears and copies, so the adapter keeps its own list; null leaves it empty.
        books.clear();
        if (data != null) books.addAll(data);
        notifyDataSetChanged();
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ac_book, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ActivityBookListVo book = books.get(position);
        // The id is turned into a string for the lookup, for example id 42 is checked as "42".
        BookRowBinder.bind(holder.itemView, book, AddedBookManager.getInstance().contains("" + book.getId()), listener);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Holds no views; BookRowBinder looks them up on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }
}
