/*
 * Forwards a click on the ad pager to its item listener, passing the pager's current position.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.view.View;

class AdverPagerClickListener
        implements View.OnClickListener
{
    final AdverPager pager;

    AdverPagerClickListener(AdverPager pager)
    {
        this.pager = pager;
    }

    @Override
    public void onClick(View view)
    {
        // Skipped when no listener is set or the pager has no items.
        if ((pager.listener != null) && (pager.items.size() > 0))
            pager.listener.onItemClick(pager.currentPosition);
    }
}
