/*
 * Inflates a layout with a head section (an icon and a text) and a no-data section, and switches
 * between them for the stages of a pull-to-load gesture. Each stage setter first resets to the
 * head section, then shows or hides the icon and sets the text. setShowNoMoreDataTips swaps to the
 * no-data section instead. The icon can be turned to a given angle or spun endlessly by an
 * ObjectAnimator, which stopAnimation ends. The view's own animation start and end callbacks are
 * passed on to an optional listener.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

public class StarLoadView extends LinearLayout {

	private Animation.AnimationListener animationListener;
	private LinearLayout headView;
	private LinearLayout noDataView;
	private ImageView headImage;
	private TextView headText;

	private ObjectAnimator animator;
	private LinearInterpolator interpolator;

	public StarLoadView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.star_loadview_layout, this,
				true);
		headView = (LinearLayout) findViewById(R.id.loadHeadViewId);
		noDataView = (LinearLayout)findViewById(R.id.loadNoDataViewId);
		headImage = (ImageView) findViewById(R.id.loadHeadImgId);
		headText = (TextView) findViewById(R.id.loadHeadTxtId);
		interpolator = new LinearInterpolator();

	}

	/**
	 * Only GONE becomes VISIBLE; a view left INVISIBLE stays invisible.
	 */
	private void showView(View v) {
		if (v.getVisibility() == View.GONE)
			v.setVisibility(View.VISIBLE);
	}

	/**
	 * Only VISIBLE becomes GONE; an INVISIBLE view is left unchanged.
	 */
	private void hideView(View v) {
		if (v.getVisibility() == View.VISIBLE)
			v.setVisibility(View.GONE);
	}

	private void resetLayouts() {
		hideView(noDataView);
		showView(headView);
	}

	public void startAnimation(){
		if (headImage.getVisibility() == View.VISIBLE) {
            // Spins from the current angle through 359 degrees, for example 30 to 389, once every
            // 1500 ms, forever and at constant speed. Each call replaces the field, so
            // stopAnimation ends only the animator from the latest call.
            animator = ObjectAnimator.ofFloat(headImage, "rotation", headImage.getRotation(),
                    headImage.getRotation() + 359);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(1500);
            animator.setInterpolator(interpolator);
            animator.start();
        }
	}

	public void stopAnimation(){
		if(animator != null){
			// end() on an infinitely repeating animator stops it and leaves the icon at the end
			// value, the start angle plus 359.
			animator.end();
		}
	}

	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		if (animationListener != null) {
			animationListener.onAnimationEnd(getAnimation());
		}
	}

	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		if (animationListener != null) {
			animationListener.onAnimationStart(getAnimation());
		}
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		animationListener = listener;
	}

	public void setHeadLoadDownTips() {
		resetLayouts();
		showView(headImage);
		headText.setText("下拉加载");
	}

	public void setHeadLoadFreeTips() {
		resetLayouts();
		showView(headImage);
		headText.setText("释放刷新");
	}

	public void setHeadLoadingTips() {
		resetLayouts();
		showView(headImage);
		headText.setText("加载中...");
	}


	/**
	 * The icon is hidden here, so startAnimation and setLoadRotation do nothing in this state
	 * until a head setter shows it again.
	 */
	public void setLoadMore() {
		resetLayouts();
		hideView(headImage);
		headText.setText("正努力加载更多");
	}

	/**
	 * Ignored while the icon is hidden, such as in the load-more state.
	 */
	public void setLoadRotation(float rotation) {
		if (headImage.getVisibility() == View.VISIBLE) {
			headImage.setRotation(rotation);
		}
	}

	public void setShowNoMoreDataTips() {
		hideView(headView);
		showView(noDataView);
	}

	public void setTextTipsColor(int color) {
		headText.setTextColor(color);
	}
}
