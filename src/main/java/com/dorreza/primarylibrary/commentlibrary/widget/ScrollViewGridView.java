/*
 * Grid view whose height grows to fit all of its rows, measured the same way as MeasureGridView;
 * it also offers the three-argument constructor.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ScrollViewGridView
        extends GridView
{
    public ScrollViewGridView(Context context)
    {
        super(context);
    }

    public ScrollViewGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollViewGridView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 536870911 is Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can hold; AT_MOST
        // lets the grid report its full content height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
