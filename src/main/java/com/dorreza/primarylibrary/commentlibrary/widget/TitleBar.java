/*
 * Inflates widget_title_bar into itself and keeps its nav image and title text. It reads the
 * standard android:text attribute from XML as the initial title. When the XML gives no background,
 * it falls back to the base title bar color.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

/**
 * 布局里用的标题栏控件：左侧返回按钮和居中标题；标题可在布局中用 android:text 给出。
 */
public class TitleBar extends RelativeLayout {
    private ImageView leftNav;
    private TextView titleText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        leftNav = (ImageView) findViewById(R.id.title_bar_nav);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        // Reads only android:text from the XML attributes, and the TypedArray is recycled once the
        // value is taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Without the attribute, getText returns null and the title starts empty.
        titleText.setText(a.getText(0));
        a.recycle();
        // The super constructor has already applied any XML background, so this only fills in a
        // default when none was given.
        if (getBackground() == null) {
            setBackgroundResource(R.color.base_title_bar_bg);
        }
    }

    public void setOnLeftNavClickListener(OnClickListener listener) {
        leftNav.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }
}
