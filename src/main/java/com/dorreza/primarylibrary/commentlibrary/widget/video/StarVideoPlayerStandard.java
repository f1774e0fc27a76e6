/*
 * Adds a back button, taken from the same inflated layout, whose visibility follows the screen
 * type given to setUp and whose click is passed to an optional OnBtnClickListener.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorreza.primarylibrary.R;

/**
 * 带返回按钮的播放框：全屏（screenType 2）时显示返回，点它交给 OnBtnClickListener。
 */
public class StarVideoPlayerStandard extends StarVideoPlayer {
    private View backButton;
    private OnBtnClickListener btnClickListener;

    public StarVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public StarVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor has already inflated the layout, so the back button can be
        // looked up here.
        backButton = findViewById(R.id.svp_back_btn);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the back button does nothing.
                if (btnClickListener != null) btnClickListener.onBackClick();
            }
        });
    }

    @Override
    public boolean setUp(String url, int screenType, Object... objects) {
        boolean ok = super.setUp(url, screenType, objects);
        // The visibility is applied even when super.setUp returned false for an empty address.
        // Example: setUp(null, 2) returns false and keeps the old address, but shows the back
        // button.
        backButton.setVisibility(screenType == SCREEN_FULLSCREEN ? View.VISIBLE : View.GONE);
        return ok;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onBackClick();
    }
}
