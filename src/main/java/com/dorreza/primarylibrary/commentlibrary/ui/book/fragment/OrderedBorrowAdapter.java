/*
 * Binds each row of OrderedFragment's list: the cover through ImageLoader.load, the name, and
 * start and end dates prefixed by string resources. Each row also gets a test button tagged with
 * its position, whose clicks go to fragment.onClickListener, and OrderedClickListener reads
 * cachedItems at that position. As in OrderBorrowAdapter, the row's assess flag enables the button
 * only in mode 0, and any other mode removes it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.StringRes;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class OrderedBorrowAdapter extends BaseListAdapter<BorrowVo>{

        final OrderedFragment fragment;

        OrderedBorrowAdapter(OrderedFragment fragment, Context context, List<BorrowVo> data, int layout){
            super(context,data,layout);
            this.fragment = fragment;
        }

        /**
         * Left empty because binding is done in the convert overload with the position.
         */
        @Override
        protected void convert(ViewHolder holder, BorrowVo data) {

        }

        @Override
        protected void convert(ViewHolder holder, BorrowVo data, int position) {

            ImageView coverView = (ImageView) holder.getView(ResourceIds.iv_book_ico);

            ImageLoader.load(coverView, data.getCoverUrl());

            TextView nameView = (TextView) holder.getView(ResourceIds.tv_book_name);

            nameView.setText(data.getName());

            TextView borrowing_timeView = (TextView) holder.getView(ResourceIds.tv_start_time);

            // The label and the date are joined with no separator, so any spacing must come from
            // the string resource.
            borrowing_timeView.setText(fragment.getString(StringRes.order_start_time) + data.getBorrowDate());

            TextView endDateView = (TextView) holder.getView(ResourceIds.tv_end_time);

            endDateView.setText(fragment.getString(StringRes.order_end_time) + data.getDate());

            Button btn = (Button) holder.getView(ResourceIds.btn_test);

            // The listener is read from the fragment on every bind, so it must be assigned before
            // rows are drawn.
            btn.setOnClickListener(fragment.onClickListener);

            btn.setTag(position);

            // The button's visibility is only ever set to GONE here, so in mode 0 it shows with
            // the layout's own visibility.
            if (EnvConfig.getInstance().getMode() == 0) {
                if (data.assess) {
                    btn.setEnabled(true);
                    btn.setBackgroundResource(R.drawable.btn_yellow_commit);
                } else {
                    btn.setEnabled(false);
                    btn.setBackgroundResource(R.drawable.shape_btn_grey5);
                }
            }else{
                btn.setVisibility(View.GONE);
            }

        }
    }
