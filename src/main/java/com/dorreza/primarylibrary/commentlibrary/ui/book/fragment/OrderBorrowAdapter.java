/*
 * Binds each borrowed-book row of OrderFragment: its name, cover, a due-date line and two buttons.
 * Each button is tagged with the row position and sends clicks to the fragment itself, so
 * OrderFragment must implement View.OnClickListener. The first button shows the remaining
 * extension count, or a grey state when none is left. The second is the exercises button: in mode
 * 0 the row's assess flag enables it, and in any other mode it is removed.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.List;

class OrderBorrowAdapter extends BaseListAdapter<BorrowVo>{

    final OrderFragment fragment;

    OrderBorrowAdapter(OrderFragment fragment, Context context, List<BorrowVo> data, int layout){
            super(context, data,layout);
            this.fragment = fragment;
        }

        /**
         * Left empty because binding is done in the convert overload with the position, which needs the row position.
         */
        @Override
        protected void convert(ViewHolder holder, BorrowVo data) {

        }

        /**
         * The binding for each row is done here because the buttons need the row position.
         */
        @Override
        protected void convert(ViewHolder holder, BorrowVo data, final int position) {

            ((TextView)holder.getView(ResourceIds.tv_book_name)).setText(data.getName());

            ImageView coverView = (ImageView) holder.getView(ResourceIds.iv_book_ico);
            ImageLoader.getInstance().displayImage(data.getCoverUrl(), coverView);
            ((TextView)holder.getView(ResourceIds.tv_time)).setText(data.getDate() + "  前还书");
            // The position tag lets the click handler find the row. It is rewritten on every bind,
            // so recycled views never keep an old row's tag.
            Button btn = (Button) holder.getView(ResourceIds.btn_ordering_cancel);
            btn.setTag(position);
            // A count of 0 gives the grey non-extendable label, and a count of 2 gives the blue
            // label with 2 in it. The click listener is attached in both cases.
            if(data.getExtensionNo() ==0) {
                btn.setBackgroundResource(R.drawable.btn_gray_commit);
                btn.setText("不可延期");
            }else {
                btn.setBackgroundResource(R.drawable.btn_blue_commit);
                btn.setText("延迟归还"+data.getExtensionNo()+"次");
            }
            btn.setOnClickListener(fragment);

            btn = (Button) holder.getView(ResourceIds.btn_ordering);
            btn.setOnClickListener(fragment);
            // Uses the same position tag as the first button.
            btn.setTag(position);
            btn.setText("习题");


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
