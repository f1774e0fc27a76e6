/*
 * Opens MsgCenterActivity for the tapped item. The position i indexes the activity's sorts list,
 * and the chosen MsgSortVo travels in the intent under the extra key "MsgSortVo".
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;

class MsgSortItemClickListener implements AdapterView.OnItemClickListener {
    final MsgSortActivity activity;

    MsgSortItemClickListener(MsgSortActivity msgSortActivity) {
        activity = msgSortActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // i must be a valid index into activity.sorts, the same list that MsgSortResultListener
        // gives to the adapter.
        final MsgSortVo vo = activity.sorts.get(i);
        Intent intent = new Intent(activity, MsgCenterActivity.class);
        intent.putExtra("MsgSortVo", vo);

        activity.startActivity(intent);
    }
}
