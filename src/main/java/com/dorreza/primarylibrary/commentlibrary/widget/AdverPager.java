/*
 * Fragment that shows a looping, auto-advancing banner of AdverItems in a ViewPager backed by
 * three ImageViews for the previous, current and next item. refreshPages loads those three for
 * pendingIndex, updates the description and dot indicator, and snaps the pager back to the middle
 * page without animation. setItems only stores data until onActivityCreated has built the views;
 * onResume then draws it. startAutoScroll posts message 0 to AutoScrollHandler after
 * AUTO_SCROLL_DELAY. The adapter, listeners and handler all receive this fragment.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;

public class AdverPager extends Fragment {

    /**
     * Item index shown in the middle page after the last refresh.
     */
    protected int currentIndex;
    private TextView descView;
    /**
     * Item count set by setItems; 0 makes refresh, dots and auto-scroll return early.
     */
    private int pageCount;
    /**
     * Becomes true once onActivityCreated has built the views.
     */
    private boolean initialized = false;
    private LinearLayout pointGroup;
    ArrayList<AdverItem> items = new ArrayList<AdverItem>();
    ArrayList<ImageView> imageViews;
    ViewPager viewPager;
    AdverListener listener;
    boolean autoScrolling = false;
    /**
     * Delay in milliseconds; static and public, so one value is shared by all instances.
     */
    public static int AUTO_SCROLL_DELAY = 3000;
    Handler handler = new AutoScrollHandler(this);

   int currentPosition;


    /**
     * Requested item index for the middle page; -1 means wrap to the last item, and larger values
     * wrap by modulo.
     */
    int pendingIndex = 0;





    /**
     * Only clears the flag; a message already queued on the handler is not removed here.
     */
    private void pauseScrolling(){
        autoScrolling = false;
    }

    // 三个ImageView循环显示：前一页、当前页、后一页，始终停在中间一页
    final void refreshPages() {
        // Guards the modulo below against division by zero.
        if(pageCount == 0){
            return;
        }
        // Example: pageCount 4 and pendingIndex 5 give position 1.
        currentPosition = pendingIndex % pageCount;
        // In Java -1 % n is -1, so this case maps to the last item: pageCount 4 gives 3.
        // pendingIndex is reset too, so later modulo steps start from a valid index.
        if(pendingIndex == -1){
            pendingIndex = pageCount - 1;
            currentPosition = pendingIndex;
        }
        // With one item all three pages show it, so a swipe either way shows the same image.
        if(pageCount == 1){
            ImageLoader.loadImage(imageViews.get(0),items.get(0).imageUrl);
            ImageLoader.loadImage(imageViews.get(1),items.get(0).imageUrl);
            ImageLoader.loadImage(imageViews.get(2),items.get(0).imageUrl);
        }else if(currentPosition == 0){//第一页
            ImageLoader.loadImage(imageViews.get(0),items.get(pageCount - 1).imageUrl);
            ImageLoader.loadImage(imageViews.get(1),items.get(currentPosition).imageUrl);
            ImageLoader.loadImage(imageViews.get(2),items.get(currentPosition + 1).imageUrl);
        } else if(currentPosition == pageCount - 1){//最后一页
            ImageLoader.loadImage(imageViews.get(0),items.get(currentPosition-1).imageUrl);
            ImageLoader.loadImage(imageViews.get(1),items.get(currentPosition).imageUrl);
            ImageLoader.loadImage(imageViews.get(2),items.get(0).imageUrl);
        }else{
            ImageLoader.loadImage(imageViews.get(0),items.get(currentPosition-1).imageUrl);
            ImageLoader.loadImage(imageViews.get(1),items.get(currentPosition).imageUrl);
            ImageLoader.loadImage(imageViews.get(2),items.get(currentPosition+1).imageUrl);
        }
        descView.setText(items.get(currentPosition).description);
        // showPoints must already have built pageCount dots, as setItems and onResume ensure, or
        // getChildAt below returns null.
        for (int i = 0; i < pointGroup.getChildCount(); i++) {
            pointGroup.getChildAt(i).setEnabled(false);
        }
        pointGroup.getChildAt(currentPosition).setEnabled(true);
        currentIndex = currentPosition;
        // Jumping back to the middle without animation keeps a neighbour page on each side for the
        // next swipe.
        viewPager.setCurrentItem(1,false);
    }


    private void initViews(){
        // getView is non-null only after onCreateView, which is why this runs from
        // onActivityCreated.
        viewPager = (ViewPager) getView().findViewById(ResourceIds.viewpager);
        pointGroup = (LinearLayout) getView().findViewById(ResourceIds.point_group);
        descView = (TextView) getView().findViewById(ResourceIds.image_desc);
        // Hidden until showPoints has items to describe.
        descView.setVisibility(View.GONE);
        imageViews = new ArrayList<ImageView>();
        // The same three views are reused for every item; only their images change.
        for (int i = 0; i < 3; i++) {
            ImageView view = new ImageView(getActivity());
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new AdverPagerClickListener(this));
            imageViews.add(view);
        }
        viewPager.setAdapter(new AdverPagerAdapter(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setOnTouchListener(new PagerTouchListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adverfragment,container,false);

        return view;
    }

    public void showPoints(){
        if(pageCount == 0){
            return;
        }
        descView.setVisibility(View.VISIBLE);
        descView.setText(items.get(0).description);
        // Dots are rebuilt on each call, one per item, with the first enabled.
        pointGroup.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView point = new ImageView(getActivity());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margin in raw pixels.
            p.rightMargin = 20;
            point.setLayoutParams(p);
            point.setImageResource(R.drawable.point_bg);
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            pointGroup.addView(point);
        }
    }

    public void setListener(AdverListener listener) {
        this.listener = listener;
    }

    /**
     * Elements are copied into the fragment's own list. pendingIndex is kept, and refreshPages
     * wraps it: pendingIndex 7 with 3 new items shows item 1.
     */
    public void setItems(ArrayList<AdverItem> newItems) {
        this.items.clear();
        items.addAll(newItems);
        this.pageCount = newItems.size();
        if(initialized){
            showPoints();
            refreshPages();
            startAutoScroll();
        }

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.v("AdverPager","onActivityCreated");
        initViews();
        initialized = true;
    }

    @Override
    public void onDestroy() {
        // Only clears the flag; queued handler messages stay queued.
        autoScrolling  = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("AdverPager","onResume");
        // Tests the item list rather than initialized, because onResume always runs after
        // onActivityCreated.
        if(items.size() > 0) {
            showPoints();
            refreshPages();
            startAutoScroll();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScrolling();
    }



    final void startAutoScroll(){
        if(pageCount == 0){
            return;
        }
        autoScrolling = true;
        // Drops any queued tick so repeated calls, such as setItems followed by onResume, leave a
        // single pending message.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,AUTO_SCROLL_DELAY);
    }


}
