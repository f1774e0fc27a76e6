/*
 * Holds the views of one reading-plan list row and prepares its progress wheel. The wheel gets a
 * single full-weight item in one colour when the holder is created. ReadPlanAdapter later sets how
 * much of it is filled and starts its animation.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlazaro66.wheelindicatorview.RunningTextView;
import com.dlazaro66.wheelindicatorview.WheelIndicatorView;
import com.dorreza.primarylibrary.ResourceIds;

/**
 * Not a RecyclerView holder: ReadPlanAdapter keeps it in the row view's tag.
 */
public class ReadPlanHolder {
    public View itemView;
    public ImageView coverImage;
    public TextView bookNameText;
    public TextView timeText;
    public WheelIndicatorView progressIndicator;
    public RunningTextView scoreText;
    public RelativeLayout progressLayout;

    public ReadPlanHolder(View itemView) {
        this.itemView = itemView;
        this.coverImage = (ImageView) itemView.findViewById(ResourceIds.iv_book);
        this.progressIndicator = (WheelIndicatorView) itemView.findViewById(ResourceIds.wheel_indicator_view);
        this.scoreText = (RunningTextView) itemView.findViewById(ResourceIds.rp_socre_txt);
        this.progressLayout = (RelativeLayout) itemView.findViewById(ResourceIds.layout_process);
        this.bookNameText = (TextView) itemView.findViewById(ResourceIds.tv_book);
        this.timeText = (TextView) itemView.findViewById(ResourceIds.tv_time);


        // A weight of 1.0F makes this item take up the whole wheel. Holders are built only for
        // newly inflated views, so each wheel gets this item once rather than on every rebind.
        com.dlazaro66.wheelindicatorview.WeightedValue backgroundItem = new com.dlazaro66.wheelindicatorview.WeightedValue(1.0F, Color.parseColor("#fed805"));
        progressIndicator.addWheelIndicatorItem(backgroundItem);

    }


}
