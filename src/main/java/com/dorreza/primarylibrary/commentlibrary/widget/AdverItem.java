package com.dorreza.primarylibrary.commentlibrary.widget;

/** One page of AdverPager: its image and the text shown under it. */
public class AdverItem {
    public String imageUrl;
    public String description;
}
