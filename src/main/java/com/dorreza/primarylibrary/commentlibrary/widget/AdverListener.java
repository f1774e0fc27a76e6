package com.dorreza.primarylibrary.commentlibrary.widget;

/** Told the index of the AdverPager page that was tapped. */
public interface AdverListener {
    void onItemClick(int position);
}
