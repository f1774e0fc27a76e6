/*
 * Fills each submitted-work row from a WorkVo: title, written content and comment text, in layout
 * lv_item_work_done. List handling, view reuse and lookup come from BaseListAdapter; only convert
 * is supplied here.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task.adapter;

import android.content.Context;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.List;

/**
 * The works submitted to one activity: name, what was written, and the teacher's comment.
 */
public class WorkDoneAdapter extends BaseListAdapter<WorkVo> {

    public WorkDoneAdapter(Context context) {
        // No items are given at construction; setData hands them over later.
        super(context, null, R.layout.lv_item_work_done);
    }

    public void setData(List<WorkVo> works) {
        setItems(works);
    }

    @Override
    protected void convert(ViewHolder holder, WorkVo work) {
        // The view type is named on getView, so setText needs no cast.
        holder.<android.widget.TextView>getView(R.id.tv_title).setText(work.getName());
        holder.<android.widget.TextView>getView(R.id.tv_content).setText(work.getContent());
        holder.<android.widget.TextView>getView(R.id.tv_comment).setText(work.getComment());
    }
}
