/*
 * Shows one book's reading-note records in a RecyclerView, one row per record. setData copies the
 * given records into the adapter's own list and redraws everything. Each Holder looks up its three
 * text views once, and onBindViewHolder fills them from the record at that position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityReadingEassyVo;
import com.dorreza.primarylibrary.commentlibrary.listener.AdapterActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一本书的读书笔记记录：每行签到时间、起止页和内容
 */
public class ReadNoteRecordAdapter extends RecyclerView.Adapter<ReadNoteRecordAdapter.Holder> {

    private final Context context;
    /**
     * The adapter owns this list. setData refills it in place and never swaps the reference, so
     * later edits to the caller's list do not reach the adapter until setData is called again.
     */
    private final List<ActivityReadingEassyVo> essays = new ArrayList<>();
    private Long bookId;
    private AdapterActionListener actionListener;

    public ReadNoteRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ActivityReadingEassyVo> data, Long bookId) {
        // A null argument becomes an empty list, so getItemCount returns 0. Copying before
        // clearing matters when the caller passes this same list object: clearing essays first
        // would also empty data before addAll.
        List<ActivityReadingEassyVo> copy = data == null ? new ArrayList<ActivityReadingEassyVo>() : new ArrayList<>(data);
        this.bookId = bookId;
        essays.clear();
        essays.addAll(copy);
        notifyDataSetChanged();
    }

    public void setActionListener(AdapterActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_read_note_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ActivityReadingEassyVo vo = essays.get(position);
        holder.time.setText(vo.getSignTime());
        // Builds the page range from the start and end pages; for example, start 12 and end 18
        // give "第12-18页".
        holder.page.setText("第" + vo.getSignStartPage() + "-" + vo.getSignEndPage() + "页");
        holder.content.setText(vo.getContent());
    }

    @Override
    public int getItemCount() {
        return essays.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time, page, content;

        Holder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.noteTimeTxtId);
            page = (TextView) v.findViewById(R.id.notePageTxtId);
            content = (TextView) v.findViewById(R.id.noteContentTxtId);
        }
    }
}
