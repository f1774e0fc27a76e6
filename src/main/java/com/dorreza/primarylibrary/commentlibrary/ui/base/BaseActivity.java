/*
 * Base activity that sets the layout, obtains presenter and model instances through
 * GenericTypeUtil, then runs the subclass hooks initPresenter, initView and initData in that
 * order.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorreza.primarylibrary.commentlibrary.util.GenericTypeUtil;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity{
    public T mPresenter ;
    public E mModel ;
    public Context mContext ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext =this ;
        mPresenter = (T) GenericTypeUtil.getGenericInstance(this , 0) ;
        mModel = (E) GenericTypeUtil.getGenericInstance(this , 1) ;
        // The presenter receives this activity as its context before initPresenter runs, so
        // subclass setup can use it; a null presenter is skipped.
        if(mPresenter!=null){
            mPresenter.mContext=this;
        }
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();


}
