/*
 * Wraps another RecyclerView adapter and shows the header views first, then the inner rows, then
 * the footer views. Positions and view types are mapped both ways: header and footer rows get
 * types from two reserved ranges that point back to their View, while inner rows keep their own
 * types and are bound at their position minus the header count.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 给 RecyclerView 的适配器加上头部和尾部：头部在最前，被包装的行在中间，尾部在最后。
 * 被包装适配器的数据变化按头部个数移位后转发。
 */
public class HeaderWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 头部、尾部的 viewType 从这里起算，不与被包装适配器的类型相撞 */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Each header and footer gets its own type, the base plus its index, so one holder is made per
     * View; a View can have only one parent.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<View> footers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderWrapperAdapter(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With two headers, a change the inner adapter reports at positions 3 to 4 is
                // passed on at positions 5 to 6.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }
        });
    }

    /** 同一个 View 只加一次 */
    public void addHeaderView(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            // This is a full refresh, because every inner and footer position moves down by one.
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!footers.contains(view)) {
            footers.add(view);
            notifyDataSetChanged();
        }
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 inner rows and 1 footer: positions 0 and 1 give TYPE_HEADER
        // and TYPE_HEADER + 1, positions 2 to 6 give the inner types of rows 0 to 4, and position
        // 7 gives TYPE_FOOTER.
        int innerCount = inner.getItemCount();
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position >= headers.size() + innerCount) {
            return TYPE_FOOTER + position - headers.size() - innerCount;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reverses getItemViewType. A type inside a reserved range finds its View by its
        // offset from the range's base; any other type is created by the inner adapter.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new FixedHolder(headers.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new FixedHolder(footers.get(viewType - TYPE_FOOTER));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            // Header and footer views are shown as they are and are never rebound.
            return;
        }
        inner.onBindViewHolder(holder, position - headers.size());
    }

    /** 头部或尾部的行：View 不绑定数据；没有布局参数时占满列表的宽 */
    static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
