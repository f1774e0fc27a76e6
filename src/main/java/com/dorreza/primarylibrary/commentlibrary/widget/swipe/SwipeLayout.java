/*
 * Swipe-to-load container that adds header and footer layouts to itself when it is built.
 * resetRefreshing ends a refresh.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorreza.primarylibrary.R;

public class SwipeLayout extends SwipeToLoadLayout {


    public SwipeLayout(Context context) {
        super(context);
        initView(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor inflates both layouts into this view, head before foot. Children declared
     * in XML are added after the constructor, so the header and footer come before them.
     */
    private void initView(Context context){
        View.inflate(context, R.layout.swipe_head,this);
        View.inflate(context, R.layout.swipe_foot,this);
    }


    public void resetRefreshing(){
        setRefreshing(false);
    }
}
