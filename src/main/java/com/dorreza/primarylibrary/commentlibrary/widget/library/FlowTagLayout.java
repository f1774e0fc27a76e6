/*
 * ViewGroup that builds one child per adapter item and rebuilds all of them whenever the adapter
 * reports a change. onMeasure and onLayout walk the children in the same order with the same wrap
 * rule: start a new row when the next child would pass the available width. Click listeners are
 * attached only while tags are built, so the tag click listener must be set before setAdapter or a
 * data change to reach the current tags.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/** Tags from a ListAdapter laid out left to right, wrapping onto new rows. */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    private OnTagClickListener tagClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passes no convertView, so each reload creates fresh child views after removeAllViews
            // has dropped the old ones.
            final View child = adapter.getView(i, null, this);
            addView(child);
            // The listener is captured here. Setting a new one later only affects tags built after
            // the next reload.
            if (tagClickListener != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagClickListener.onTagClick(FlowTagLayout.this, child, position);
                    }
                });
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child lands on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 lets a child wider than the row still start a row instead of leaving an empty
            // one. With maxWidth 300 and children 120, 120, 100 wide, the third gives 240+100 =
            // 340 > 300 and wraps, so the height is row one's tallest plus row two's tallest.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // widest ends as the longest row's width, which is used as the content width.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // resolveSize keeps the wanted size within EXACTLY or AT_MOST constraints from the parent.
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Even when the width is the narrower widest row, every row from onMeasure fits within it
        // and every wrap there went past it, so rows break at the same children here.
        int maxWidth = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions are relative to this view's top-left corner, with rows stacked by the
            // tallest child of the previous row.
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
