/*
 * Finds the title bar's back button, title text, right button and container in an activity by
 * fixed ids and exposes them as public fields; the back button finishes the activity. The lookup
 * runs in the constructor, so the helper must be created after the activity's content view is set.
 * That layout must contain the back and right buttons, or binding the listeners fails.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;

/**
 * 封装一个Helper来处理页面的标题逻辑。
 * <p>
 * 使用方式：
 * 在Activity的onCreate中创建TitleBarHelper的实例，并将参数传入当前Activity的实例activity
 * 之后，titleBarHelper实例中就会有当前页面Activity中必须要使用到的控件的实例，如：
 * TitleBarHelper titleHelper = new TitleBarHelper(this);
 * titleHelper.titleText.setText("我是标题");
 * titleHelper.rightButton.setText("更多");
 * titleHelper.backButton.setImageResource(...)......
 * 即可。不必再在Activity中写findViewById之类的方法。
 * <p>
 * 通用的标题后退按钮的点击事件统一封装在TitleBarHelper中，页面可以直接设置显示文字，按钮背景，标题背景之类的操作，
 * 如有特殊分页事件再直接操作btn_right的监听事件即可。
 *
 */

public class TitleBarHelper implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleText;
    public Button rightButton;
    public RelativeLayout titleBar;
    private Activity activity;

    public TitleBarHelper(Activity activity) {
        this.activity = activity;
        initViews();
        bindListeners();
    }

    private void initViews() {
        backButton = (ImageView) this.activity.findViewById(ResourceIds.btn_back);
        titleText = (TextView) this.activity.findViewById(ResourceIds.txt_title);
        rightButton = (Button) this.activity.findViewById(ResourceIds.btn_right);
        titleBar = (RelativeLayout) this.activity.findViewById(ResourceIds.title_bar_layout);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        // The right button starts with this helper as its listener, and onClick ignores it. It
        // therefore does nothing until setRightButton installs another listener.
        rightButton.setOnClickListener(this);
    }

    public void setBackgroundRes(int resId) {
        this.titleBar.setBackgroundResource(resId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        // Forces the button visible, so calling this after hiding the button shows it again.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
    }

    public void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setRightButtonText(String text) {
        // Keeps whatever listener is already set and changes only the text and visibility.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
    }


    @Override
    public void onClick(View view) {
        // The check compares ids, so any view with the back id that uses this listener finishes
        // the activity.
        if (view.getId() == ResourceIds.btn_back) {
            activity.finish();
        }
        //其它情况交给页面自己处理即可
    }
}
