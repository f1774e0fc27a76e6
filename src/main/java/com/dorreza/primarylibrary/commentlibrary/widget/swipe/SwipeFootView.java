/*
 * Footer for a SwipeToLoadLayout load-more area. It inflates its own layout and implements the
 * library's load-more and swipe-state callbacks. The callback bodies leave the view unchanged, so
 * the footer shows whatever the inflated layout shows while the user pulls, releases or finishes
 * loading.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dorreza.primarylibrary.R;

public class SwipeFootView extends RelativeLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
    private TextView loadText ;
    private LinearLayout noDataView ;
    public SwipeFootView(Context context) {
        super(context);
        initView(context);
    }

    public SwipeFootView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SwipeFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflates the footer layout with this view as parent, so its children become children of this
     * RelativeLayout. The lookups that follow search those children and return null if the layout
     * lacks either id.
     */
    private void initView(Context context){
        View.inflate(context, R.layout.star_load_foot_layout,this);
        loadText = (TextView) findViewById(R.id.loadFootTxtId);
        noDataView = (LinearLayout) findViewById(R.id.loadNoDataViewId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onMove(int move, boolean rollUp, boolean rollDown) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }


}
