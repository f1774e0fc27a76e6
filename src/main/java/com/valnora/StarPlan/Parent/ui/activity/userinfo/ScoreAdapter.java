/*
 * List adapter for KindScoreActivity that fills each score row with its remark, its time and its
 * signed amount.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ScoreVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

class ScoreAdapter extends BaseListAdapter<ScoreVo> {
    final KindScoreActivity activity;

    ScoreAdapter(KindScoreActivity kindScoreActivity, Context context, List<ScoreVo> data, int itemViewResourceId) {
        super(context, data, itemViewResourceId);
        activity = kindScoreActivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ScoreVo item) {
        ((TextView) viewHolder.getView(R.id.tv_title)).setText(item.getRemark());
        ((TextView) viewHolder.getView(R.id.tv_time)).setText(item.getTime());

        // Positive amounts get an explicit plus sign, so 5 shows "+5". Negative values already
        // carry their minus, so -3 shows "-3", and zero shows "0".
        int amount = item.getAmount();
        ((TextView) viewHolder.getView(R.id.tv_score_add)).setText(amount > 0 ? "+" + amount : amount + "");
    }
}
