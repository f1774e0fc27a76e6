/*
 * Header for a SwipeToLoadLayout refresh area that shows a status text and an image that turns as
 * the user pulls. While the user drags, onMove rotates the image by the pull distance and switches
 * the text at a threshold of one header height. onRefresh starts an endless spin, and onPrepare
 * and onComplete end it. The animator field links startRotation to stopRotation.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.swipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dorreza.primarylibrary.R;

public class SwipeHeadView extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private TextView statusText;
    private ImageView loadImage;
    /**
     * Pull distance in pixels, read from the swipe_widget_height dimension, at which the status
     * text switches between the pull prompt and the release prompt.
     */
    private int headHeight ;
    private LinearInterpolator interpolator ;
    private ObjectAnimator animator ;
    public SwipeHeadView(Context context) {
        super(context);
        initView(context);
    }

    public SwipeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwipeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        View.inflate(context, R.layout.star_load_head_layout,this);
        this.headHeight = (int) getResources().getDimension(R.dimen.swipe_widget_height);
        loadImage = (ImageView) findViewById(R.id.loadHeadImgId);
        statusText = (TextView) findViewById(R.id.loadHeadTxtId);
        interpolator = new LinearInterpolator();
    }

    /**
     * Starts from the image's current rotation, so the spin continues from the angle the drag left
     * it at. It then turns 359 degrees every 1500 ms without end, at constant speed. A hidden
     * image gets no animator.
     */
    private void startRotation(){
        if(loadImage.getVisibility() == View.VISIBLE){
            animator = ObjectAnimator.ofFloat(loadImage,"rotation",loadImage.getRotation(),359F+loadImage.getRotation());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(1500);
            animator.setInterpolator(interpolator);
            animator.start();
        }
    }

    /**
     * The null check covers a stop that comes before any refresh has started. end() jumps the
     * animation to its final value.
     */
    private void stopRotation(){
        if(animator!=null){
            animator.end();
        }
    }

    private void setLoadRotation(float rotation){
        if(loadImage.getVisibility() == View.VISIBLE){
            loadImage.setRotation(rotation);
        }
    }

    @Override
    public void onRefresh() {
        statusText.setText("加载中...");
        startRotation();
    }

    @Override
    public void onMove(int move, boolean rollUp, boolean rollDown) {
        // Only a pull that is not rolling up updates the header. When move equals headHeight, the
        // text is left as it was. Rotation wraps at 360, so a move of 400 gives 40 degrees.
        if(!rollUp){
            if(move > headHeight){
                statusText.setText("释放刷新");
            }else if(move < headHeight){
                statusText.setText("下拉加载");
            }
            float rotation = move%360F;
            setLoadRotation(rotation);
        }
    }

    @Override
    public void onPrepare() {
        statusText.setText("下拉加载");
        stopRotation();
    }

    @Override
    public void onRelease() {
        statusText.setText("加载中...");
    }

    @Override
    public void onComplete() {
        statusText.setText("加载完成");
        stopRotation();
    }

    @Override
    public void onReset() {
        statusText.setText("下拉加载");
    }
}
