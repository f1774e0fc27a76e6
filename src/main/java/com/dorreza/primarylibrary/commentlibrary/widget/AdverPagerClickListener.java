package com.dorreza.primarylibrary.commentlibrary.widget;

import android.view.View;

class AdverPagerClickListener
        implements View.OnClickListener
{
    final AdverPager pager;

    AdverPagerClickListener(AdverPager paramPagerView)
    {
        pager = paramPagerView;
    }

    @Override
    public void onClick(View paramView)
    {
        if ((pager.listener != null) && (pager.items.size() > 0))
            pager.listener.onItemClick(pager.currentPosition);
    }
}
