/*
 * RecyclerView holder base: subclasses must bind items through setViewData(Object); the position
 * overload does nothing unless overridden.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{

    public BaseViewHolder(View itemView){
        super(itemView);
    }
    public abstract void setViewData(Object obj);
    public void setViewData(Object obj , int position){

    }
}
