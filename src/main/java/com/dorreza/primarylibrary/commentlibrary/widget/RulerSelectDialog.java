/*
 * Shows a half-height dialog at the bottom of the screen with a DecimalScaleRulerView for choosing
 * an integer value between a minimum and a maximum for a named book. It returns the value to a
 * RulerSelectListener on confirm. RulerValueListener writes each value change from the ruler into
 * currentValue and refreshes the text view. Confirming therefore reports the last value the ruler
 * produced, or the first value if it never changed.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;

public class RulerSelectDialog extends Dialog implements View.OnClickListener {

    private TextView bookNameView;
    TextView valueView;
    private DecimalScaleRulerView rulerView;

    private Button sureButton;
    private ImageButton cancelButton;

    /**
     * currentValue starts as the constructor argument and is overwritten by RulerValueListener;
     * minValue and maxValue are only used to set up the ruler.
     */
    int currentValue;
    int minValue;
    int maxValue;

    String bookName;

    RulerSelectListener listener;

    private Activity activity;



    public RulerSelectDialog(Activity context,int currentValue,int min,int max,String bookName) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_ruler_select);
        this.activity = context;
        this.bookName = bookName;
        this.currentValue = currentValue;
        this.minValue = min;
        this.maxValue = max;


        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //宽度满屏
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        param.width = width;
        // The height is half the display height, truncated; an 1801-pixel display gives 900.
        param.height = (int) (height * 0.5);

        window.setWindowAnimations(R.style.dialogWindowAnim);

        setCancelable(true);

        // initViews runs after the content view is set above, because it looks up every view by
        // id.
        initViews();


    }

    private void initViews() {
        cancelButton = (ImageButton) findViewById(ResourceIds.btn_cancel);
        bookNameView = (TextView) findViewById(ResourceIds.db_bookname);
        valueView = (TextView)findViewById(ResourceIds.db_value);
        rulerView = (DecimalScaleRulerView)findViewById(ResourceIds.db_ruler);
        sureButton = (Button)findViewById(ResourceIds.btn_sure);

        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        rulerView.setParam(DensityUtil.toPixels(10), DensityUtil.toPixels(32), DensityUtil.toPixels(24), DensityUtil.toPixels(14), DensityUtil.toPixels(9), DensityUtil.toPixels(15));

        rulerView.initValues(currentValue,minValue,maxValue,10);

        rulerView.setValueChangeListener(new RulerValueListener(this));
        bookNameView.setText(bookName);
        // The text view starts from the constructor's value; later updates come from
        // RulerValueListener.
        valueView.setText(currentValue+"");

    }

    public RulerSelectDialog setListener(RulerSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only confirm reports a value; cancel and any other click just dismiss.
        if (view.getId() == ResourceIds.btn_sure) {
            if (listener != null) {
                listener.onRulerSelected(currentValue);
            }
        }

        dismiss();
    }


}
