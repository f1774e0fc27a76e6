/*
 * Holds the cover ImageView of one GuessLikeAdapter item, looked up once when the holder is
 * created.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;

import com.dorreza.primarylibrary.ResourceIds;

public  class GuessLikeViewHolder extends  ViewHolder{

    public ImageView coverView;

    public GuessLikeViewHolder(View view) {
        super(view);

        coverView = (ImageView) view.findViewById(ResourceIds.iv_recomand);
    }
}
