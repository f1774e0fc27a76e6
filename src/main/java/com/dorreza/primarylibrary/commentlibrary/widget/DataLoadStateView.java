/*
 * Overlay with a loading panel and an exception panel, inflated from common_data_load_layout.
 * showLoading shows the first panel and hides the second. Tapping the exception panel switches
 * back to loading, then calls the caller's reload listener.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

public class DataLoadStateView extends FrameLayout {

    private TextView loadingText;
    private String loadingString = "数据加载中...";
    private String noDataString = "暂无数据";// 未使用
    private LinearLayout loadingParent,exceptionParent;
    private ImageView exceptionImg;
    private TextView noDataTips;

    private int emptyState = -1;


    /**
     * Inflates nothing and binds no child views. The methods below rely on the two-argument
     * constructor, which does both.
     */
    public DataLoadStateView(Context context) {
        super(context);
    }

    public DataLoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the layout's views as children of this frame, so bindViews can
        // find them.
        inflater.inflate(R.layout.common_data_load_layout, this, true);
        this.bindViews();
    }

    private void bindViews() {
        loadingText = (TextView) this.findViewById(R.id.loadTxtId);
        loadingParent =(LinearLayout) this.findViewById(R.id.loadingParentId);
        exceptionImg = (ImageView) this.findViewById(R.id.exceptionImgId);
        noDataTips = (TextView)this.findViewById(R.id.noDataTipsTxtId);
        exceptionParent = (LinearLayout) this.findViewById(R.id.exceptionParentId);
    }


    /**
     * 显示正在加载状态
     */
    public void showLoading() {
        loadingText.setText(loadingString);
        loadingParent.setVisibility(View.VISIBLE);
        exceptionParent.setVisibility(View.GONE);
    }

    /**
     * 设置重新连接的listener
     * @param listener
     */
    public void setOnClickReLoadListener(final OnClickListener listener){
        exceptionParent.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Runs before the listener so the panel changes at once. A null listener still
                // switches to loading.
                showLoading();
                if(listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

}
