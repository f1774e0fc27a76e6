/*
 * Centered tip view that switches between a loading state (a spinning image over a text) and an
 * error state (an image over two texts). The constructor reads styled attributes into fields,
 * builds both child layouts, pushes the values into the child views and starts in the loading
 * state. Callers then switch states with showLoading, showException or hideAll, and can attach a
 * reload handler that fires on taps of the error image.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.AppLogger;

public class LoadTipLayout extends RelativeLayout {


    /**
     * Rotates while set VISIBLE through its own setVisibility override; GONE only stops the spin.
     */
    private LoaddingImageView loadingImage;
    private TextView loadingText;
    private LinearLayout loadingLayout;

    private LinearLayout exceptionLayout;
    private ImageView exceptionImage;
    private TextView exceptionClickText;
    private TextView exceptionText;

    /**
     * The tip strings stay null when the attribute is absent from the XML.
     */
    private String loadingTip;
    private String exceptionTip;
    private String exceptionClickTip;
    private int textColor;
    private int exceptionClickColor;
    private int loadingImageResId;
    private int exceptionImageResId;

    public LoadTipLayout(Context context) {
        this(context, null);
    }

    public LoadTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Absent attributes fall back to the defaults given below: darker grey text, dark holo
        // blue for the second color, and the library's loading and no-data drawables.
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadTipLayout);
        loadingTip = localTypedArray.getString(R.styleable.LoadTipLayout_tip_loadding_text);
        exceptionTip = localTypedArray.getString(R.styleable.LoadTipLayout_tip_exception_text);
        exceptionClickTip = localTypedArray.getString(R.styleable.LoadTipLayout_tip_exception_click_text);

        textColor = localTypedArray.getColor(R.styleable.LoadTipLayout_tip_text_color, context.getResources().getColor(android.R.color.darker_gray));
        exceptionClickColor = localTypedArray.getColor(R.styleable.LoadTipLayout_tip_exception_click_color, context.getResources().getColor(android.R.color.holo_blue_dark));
        loadingImageResId = localTypedArray.getResourceId(R.styleable.LoadTipLayout_tip_loadding_src, R.drawable.loading);
        exceptionImageResId = localTypedArray.getResourceId(R.styleable.LoadTipLayout_tip_exception_src, R.drawable.cc_layout_no_data);

        // The TypedArray must be recycled once read and not used afterwards; every value has
        // already been copied into fields.
        localTypedArray.recycle();

        // Both child layouts must exist before applyAttributes dereferences their views; the error
        // layout is added second, so it sits above the loading one where they overlap.
        createLoadingLayout();
        createExceptionLayout();
        applyAttributes();
        // Starts in the loading state, so the spinner runs as soon as the view is built.
        showLoading();
    }

    private void applyAttributes() {
        AppLogger.log(loadingTip + "" + exceptionTip + "" + exceptionClickTip);
        loadingText.setTextColor(textColor);
        exceptionClickText.setTextColor(textColor);
        exceptionText.setTextColor(exceptionClickColor);
        loadingImage.setImageResource(loadingImageResId);
        loadingText.setText(loadingTip);
        exceptionImage.setImageResource(exceptionImageResId);
        exceptionClickText.setText(exceptionClickTip);
        exceptionText.setText(exceptionTip);

    }

    private void createExceptionLayout() {
        exceptionLayout = new LinearLayout(getContext());
        exceptionLayout.setOrientation(LinearLayout.VERTICAL);
        exceptionClickText = new TextView(getContext());
        exceptionText = new TextView(getContext());
        exceptionImage = new ImageView(getContext());
        exceptionImage.setScaleType(ImageView.ScaleType.CENTER);

        // One params object is shared by all three children, each centered horizontally in the
        // vertical column.
        LinearLayout.LayoutParams clickLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clickLp.gravity = Gravity.CENTER;
        exceptionLayout.addView(exceptionImage,clickLp);
        exceptionLayout.addView(exceptionClickText,clickLp);
        exceptionLayout.addView(exceptionText,clickLp);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(exceptionLayout, lp);
    }

    private void createLoadingLayout() {
        loadingLayout = new LinearLayout(getContext());
        loadingLayout.setOrientation(LinearLayout.VERTICAL);

        loadingText = new TextView(getContext());

        loadingImage = new LoaddingImageView(getContext());
        loadingImage.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams clickLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clickLp.gravity = Gravity.CENTER;
        loadingLayout.addView(loadingImage,clickLp);
        loadingLayout.addView(loadingText,clickLp);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingLayout, lp);
    }

    public void showLoading() {
        // Setting the image VISIBLE is what restarts its rotation; the parent layout decides
        // whether it is actually shown.
        loadingLayout.setVisibility(VISIBLE);
        loadingImage.setVisibility(VISIBLE);
        exceptionLayout.setVisibility(GONE);


    }


    public void showException() {
        loadingLayout.setVisibility(GONE);
        // This hides nothing by itself; it stops the rotation while the parent layout is hidden.
        loadingImage.setVisibility(GONE);
        exceptionLayout.setVisibility(VISIBLE);
    }


    /**
     * Only the error image gets the listener, so taps on the error texts do nothing.
     */
    public void setOnReloadClickListner(View.OnClickListener onReloadClickListner) {
        this.exceptionImage.setOnClickListener(onReloadClickListner);
    }

    public void hideAll(){

        // Hides the whole view as well as the children and stops the rotation; showLoading and
        // showException change only the children, so the view itself stays GONE until it is made
        // visible again.
        this.setVisibility(GONE);
        this.loadingLayout.setVisibility(GONE);
        this.loadingImage.setVisibility(GONE);
        this.exceptionLayout.setVisibility(GONE);
    }





}
