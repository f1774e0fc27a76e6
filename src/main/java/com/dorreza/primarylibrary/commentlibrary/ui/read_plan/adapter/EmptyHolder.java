/*
 * Shows the placeholder row that PlanBookAdapter inserts when its book list is empty, with a
 * message chosen by the adapter's mode.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;

public class EmptyHolder extends ViewHolder {

    public TextView emptyText;
    final PlanBookAdapter adapter;
    public View itemView;

    public EmptyHolder(PlanBookAdapter a, View itemView) {
        super(itemView);
        this.adapter = a;
        this.itemView = itemView;
        this.emptyText = (TextView) itemView.findViewById(ResourceIds.empty_txt);
    }

    public void bind(PlanBookVo book, int position) {
        // The book argument is the placeholder and is not read. Modes 1 and 3 share one message
        // and mode 2 asks the user to add books; any other mode keeps the layout's own text.
        if (adapter.mode == 1) {
            emptyText.setText("列表暂时空空哒~");
        } else if (adapter.mode == 2) {
            emptyText.setText("阅读计划是空空的，快去添加图书吧！");
        } else if (adapter.mode == 3) {
            emptyText.setText("列表暂时空空哒~");
        }
    }
}
