/*
 * Feeds a ListView with reading plans. Each row shows the plan's name, its date range and a
 * completion figure, both as animated text and as a filled wheel. Row views are recycled: a
 * ReadPlanHolder is built once per inflated view and kept in its tag. Every getView call rebinds
 * that holder and restarts the animations.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanListVo;

import java.util.ArrayList;
import java.util.List;

public class ReadPlanAdapter extends BaseAdapter {
    private Context context;
    /**
     * setPlans copies the items into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private List<ReadPlanListVo> plans = new ArrayList<>();

    public ReadPlanAdapter(Context context) {
        this.context = context;
    }

    public ReadPlanListVo getPlan(int position) {
        return plans.get(position);
    }

    public void setPlans(List<ReadPlanListVo> items) {
        // A null argument leaves the current plans in place.
        if (items != null) {
            plans.clear();
            plans.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlan(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a holder and the auto-size pass; a recycled view
        // reuses both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_readplan, parent, false);
            ReadPlanHolder holder = new ReadPlanHolder(convertView);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        ReadPlanHolder holder = (ReadPlanHolder) convertView.getTag();
        ReadPlanListVo plan = plans.get(position);
        holder.bookNameText.setText(plan.getName());
        holder.timeText.setText(plan.getRange());
        holder.scoreText.setFormat("##");
        // The text counts up to the integer part of the ratio, so 67.8 shows as 67, while the
        // wheel below gets the full value.
        holder.scoreText.animateTo(plan.getWordCount().getCompletionRatio().intValue());

        holder.progressIndicator.setFilledPercent(plan.getWordCount().getCompletionRatio());
        holder.progressIndicator.startItemsAnimation();

        return convertView;
    }


}
