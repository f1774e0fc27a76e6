/*
 * Load-more is driven by scroll events and by the loading and hasMore flags. A downward scroll
 * that reaches the bottom calls startLoadMore, which sets loading and calls the listener, and the
 * caller must call finishLoadMore to clear it. Each flag change refreshes the wrapper so the
 * footer text follows the state.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list that asks its LoadMoreListener for the next page when scrolled to its end. The adapter it
 * is given is wrapped with one footer row showing "loading" or the tip set for the end of the data;
 * getAdapter() returns the wrapper, whose rows keep the inner adapter's positions.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    /**
     * Off by default, so nothing loads until setAutoLoadMoreEnable(true) is called.
     */
    private boolean autoLoadMore;
    private boolean loading;
    private boolean hasMore = true;
    private String dataTips = "";
    private FooterAdapter footerAdapter;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the user scrolled toward the end, and canScrollVertically(1)
                // returning false means the end has been reached.
                if (dy > 0 && !canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        // loading blocks repeat calls while the list keeps reporting scrolls at the bottom, until
        // finishLoadMore clears it.
        if (autoLoadMore && hasMore && !loading && loadMoreListener != null) {
            loading = true;
            // Rebinds the footer with the loading text before the listener runs.
            footerAdapter.notifyDataSetChanged();
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped; null clears the adapter.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        this.autoLoadMore = enable;
        if (footerAdapter != null) footerAdapter.notifyDataSetChanged();
    }

    /** Tip shown in the footer once there is no more data. */
    public void setDataTips(String tips) {
        // Only stores the tip; the footer shows it the next time the footer is bound.
        this.dataTips = tips;
    }

    /** Ends a load; hasMore tells whether another page may follow. */
    public void finishLoadMore(boolean hasMore) {
        this.loading = false;
        this.hasMore = hasMore;
        if (footerAdapter != null) footerAdapter.notifyDataSetChanged();
    }

    private String footerText() {
        if (loading) return "正在加载…";
        // While more data may follow and nothing is loading, the footer is blank.
        return hasMore ? "" : dataTips;
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        /**
         * A negative type, kept apart from the inner adapter's view types, which must not use this
         * value.
         */
        private static final int TYPE_FOOTER = -1000;
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Changes the caller announces on its own adapter reach the list through the wrapper.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // A removal refreshes everything, because if it empties the inner list the
                    // footer row goes as well.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at index inner.getItemCount(), right after the last inner row.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 24, 0, 24);
                tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Anonymous subclass because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(tv) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == inner.getItemCount()) {
                ((TextView) holder.itemView).setText(footerText());
            } else {
                // Inner rows keep their positions, so the inner adapter binds them as if it were
                // not wrapped.
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            int n = inner.getItemCount();
            // An empty list gets no footer: 0 rows stay 0, and 5 rows become 6 with the footer at
            // index 5.
            return n == 0 ? 0 : n + 1;
        }
    }
}
