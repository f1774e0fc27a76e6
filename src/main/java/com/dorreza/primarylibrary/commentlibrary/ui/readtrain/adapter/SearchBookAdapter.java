/*
 * A ListView adapter for found or chosen books, drawn by BookRowBinder with a checkbox per row. A
 * book shows as checked if its id string is in this adapter's own checked set or in the
 * BookCounter singleton. Checking or unchecking updates the local set first and then informs the
 * outside CheckedChangeListener. Row taps go through this adapter's onClick to
 * BookItemClickListener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.BookCounter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索到的（或已选的）图书列表，可勾选；选中过的书（在 BookCounter 或本列表里勾过）显示为勾选
 */
public class SearchBookAdapter extends BaseAdapter implements View.OnClickListener {

    public interface BookItemClickListener {
        void onItemClick(View v);
    }

    private final Context context;
    private final List<ActivityBookListVo> books = new ArrayList<>();
    /**
     * Ids checked in this list. setData does not clear this set, so checks survive a new search
     * result.
     */
    private final Set<String> checked = new HashSet<>();
    private CheckedChangeListener checkedListener;
    private BookItemClickListener bookClickListener;

    public SearchBookAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ActivityBookListVo> data) {
        books.clear();
        if (data != null) books.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public void setOnBookClickListener(BookItemClickListener listener) {
        this.bookClickListener = listener;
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
        // The item id is simply the position, so it is not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets the click listener. A recycled convertView already has
        // it and is rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ac_book, parent, false);
            convertView.setOnClickListener(this);
        }
        ActivityBookListVo book = books.get(position);
        // Ids are compared as strings; for example, id 42 becomes "42" for both the local set and
        // BookCounter.
        final String id = "" + book.getId();
        // Unchecking only removes the id from the local set. If BookCounter still holds the id,
        // the row shows checked again on the next bind unless the listener removes it there.
        BookRowBinder.bind(convertView, book, checked.contains(id) || BookCounter.getInstance().contains(id),
                new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The local set is updated before the outside listener runs, so that
                        // listener already sees the new state.
                        if (isChecked) checked.add(id); else checked.remove(id);
                        if (checkedListener != null) checkedListener.onCheckedChanged(buttonView, isChecked);
                    }
                });
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (bookClickListener != null) bookClickListener.onItemClick(v);
    }
}
