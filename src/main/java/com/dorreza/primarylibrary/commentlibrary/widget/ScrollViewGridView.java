package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ScrollViewGridView
        extends GridView
{
    public ScrollViewGridView(Context paramContext)
    {
        super(paramContext);
    }

    public ScrollViewGridView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public ScrollViewGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2)
    {
        int i = View.MeasureSpec.makeMeasureSpec(536870911, -2147483648);
        super.onMeasure(paramInt1, i);
    }
}
