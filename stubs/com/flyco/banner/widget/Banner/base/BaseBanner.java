// Stands in for Flyco Banner's BaseBanner: pages built by the subclass, flipped by the framework ViewFlipper.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected final ViewFlipper flipper;
    protected final TextView titleView;
    private boolean autoScroll = true;
    private OnItemClickL onItemClickL;

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        flipper = new ViewFlipper(context) {
            @Override
            public void setDisplayedChild(int whichChild) {
                super.setDisplayedChild(whichChild);
                onPageSelected(getDisplayedChild());
            }
        };
        flipper.setFlipInterval(5000);
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(titleView, lp);
        final GestureDetector swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A fling jumps straight to the next or previous page, with no drag following the
                // finger; Flyco's banner pages through a ViewPager instead.
                if (vx < 0) flipper.showNext(); else flipper.showPrevious();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickL != null && !mDatas.isEmpty()) onItemClickL.onItemClick(flipper.getDisplayedChild());
                return true;
            }
        });
        flipper.setOnTouchListener((v, event) -> swipe.onTouchEvent(event) || true);
    }

    /** Builds the view of one page. */
    public abstract View onCreateItemView(int position);

    /** Sets the title shown for the page at position. */
    public abstract void onTitleSlect(TextView tv, int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list;
        return (T) this;
    }

    public void setAutoScrollEnable(boolean enable) {
        autoScroll = enable;
        if (enable && mDatas.size() > 1) flipper.startFlipping(); else flipper.stopFlipping();
    }

    /** Rebuilds the pages from the source and starts flipping when auto scroll is on. */
    public void startScroll() {
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            flipper.addView(onCreateItemView(i));
        }
        if (!mDatas.isEmpty()) onPageSelected(0);
        setAutoScrollEnable(autoScroll);
    }

    protected void onPageSelected(int position) {
        onTitleSlect(titleView, position);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
