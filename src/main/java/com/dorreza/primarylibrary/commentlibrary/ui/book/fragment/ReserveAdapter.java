/*
 * Binds each reservation row of OrderingFragment: its name, cover, a pick-up date line and a
 * cancel button. The cancel button is tagged with the row position and sends clicks to
 * fragment.onClickListener, which ReserveCancelClickListener uses to look up reserveList. The
 * layout also holds btn_ordering, which this list hides on every bind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReserveVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

class ReserveAdapter extends BaseListAdapter<ReserveVo> {

    final OrderingFragment fragment;

    ReserveAdapter(OrderingFragment fragment, Context context, List<ReserveVo> data, int layout) {
        super(context, data, layout);
        this.fragment = fragment;
    }

    /**
     * Left empty because binding is done in the overload that takes the position.
     */
    @Override
    protected void convert(ViewHolder holder, ReserveVo data) {

    }

    @Override
    protected void convert(ViewHolder holder, ReserveVo data, final int position) {

        ((TextView) holder.getView(ResourceIds.tv_book_name)).setText(data.getName());

        ImageView bookIcoImageView = (ImageView) holder.getView(ResourceIds.iv_book_ico);
        com.dorreza.primarylibrary.commentlibrary.util.ImageLoader.getInstance().displayImage(data.getCoverUrl(), bookIcoImageView);

        ImageLoader.load(bookIcoImageView, data.getCoverUrl());

        ((TextView) holder.getView(ResourceIds.tv_time)).setText(data.getDate() + "  前取书");

        Button btn = (Button) holder.getView(ResourceIds.btn_ordering_cancel);
        Button btn0 = (Button) holder.getView(ResourceIds.btn_ordering);
        // Hidden on every bind, so a recycled row never shows it.
        btn0.setVisibility(View.GONE);
        // The position tag is rewritten on every bind, so it always matches the current row.
        btn.setTag(position);
        btn.setOnClickListener(fragment.onClickListener);
    }
}
