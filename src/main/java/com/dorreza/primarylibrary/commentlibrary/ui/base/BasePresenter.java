/*
 * Presenter base holding view, model and context; setVM assigns view and model.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

import android.content.Context;

public abstract class BasePresenter<T,E>{
    public T mView ;
    public E mModel ;
    public Context mContext;
    public void setVM(T v ,E m){
        mView=v;
        mModel=m;
    }

}
