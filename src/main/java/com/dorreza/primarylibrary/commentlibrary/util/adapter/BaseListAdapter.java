/*
 * Base adapter for a ListView that inflates one row layout and hands each row to subclass binding
 * hooks. getView obtains a ViewHolder, reusing a recycled row or inflating a new one. It then
 * calls the abstract convert and the positional convert, in that order, and finally scales the row
 * with AutoUtils.
 */
package com.dorreza.primarylibrary.commentlibrary.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：ListView适配器基类
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount then
     * reports 0 rows.
     */
    protected List<T> items = new ArrayList<T>();
    protected int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item);

    /**
     * Optional hook, empty by default, for subclasses that also need the row index; getView calls
     * it right after the abstract convert.
     */
    protected void convert(ViewHolder holder, T item, int position) {

    }

    /**
     * A null argument is ignored and the current list stays shown; a non-null list is held by
     * reference, not copied.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, context, parent,
                layoutId, position);
        convert(holder, items.get(position));
        convert(holder, items.get(position), position);
        // Runs after binding so autoSize sees the finished row.
        AutoUtils.autoSize(holder.getRootView());
        return holder.getRootView();
    }
}
