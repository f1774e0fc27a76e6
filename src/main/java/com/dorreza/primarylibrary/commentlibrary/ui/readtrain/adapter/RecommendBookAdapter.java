/*
 * Flattens several recommended book lists into one RecyclerView list: each list contributes a
 * title row followed by its books. The single rows list mixes String titles and ActivityBookListVo
 * books, and the class of each entry decides its view type and layout. Book rows are drawn by
 * BookRowBinder, with their checked state read from the AddedBookManager singleton. Checkbox
 * changes are passed on to OnBookCheckedListener. Taps on book rows reach this adapter's onClick
 * and then OnItemClickListener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RecomendBookListVo;
import com.dorreza.primarylibrary.commentlibrary.listener.CheckedChangeListener;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.manager.AddedBookManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐书单：每个书单一行标题，其下是书单里的书（可勾选，点行看详情）
 */
public class RecommendBookAdapter extends RecyclerView.Adapter<RecommendBookAdapter.Holder> implements View.OnClickListener {

    /**
     * Receives every checkbox change on a book row, with the button and its new state. Nothing
     * here records which book it was beyond the button itself.
     */
    public interface OnBookCheckedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Receives taps on a whole book row. It gets the row view only, not its position or book.
     */
    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    /**
     * Title rows are recognised by their entry in rows being a String; every other entry is
     * handled as a book.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_BOOK = 1;

    private final Context context;
    /** 书单标题（String）与书（ActivityBookListVo）按显示顺序排开 */
    private final List<Object> rows = new ArrayList<>();
    private OnBookCheckedListener checkedListener;
    private OnItemClickListener itemClickListener;

    public RecommendBookAdapter(Context context) {
        this.context = context;
    }

    /**
     * Example: two lists, the first titled with three books, the second with a null title and a
     * null book array, give five rows: title, three books, "". A null title is stored as "" so
     * that it still counts as a String title row.
     */
    public void setData(List<RecomendBookListVo> lists) {
        rows.clear();
        if (lists != null) {
            for (RecomendBookListVo list : lists) {
                rows.add(list.getTitle() == null ? "" : list.getTitle());
                if (list.getRecomendBookListArr() != null) rows.addAll(list.getRecomendBookListArr());
            }
        }
        notifyDataSetChanged();
    }

    public void setOnBookCheckedListener(OnBookCheckedListener listener) {
        this.checkedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A position whose entry is not a String gets TYPE_BOOK and is later cast to
        // ActivityBookListVo.
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_BOOK;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(viewType == TYPE_TITLE ? R.layout.item_ac_book_title : R.layout.item_ac_book, parent, false);
        // The listener is attached once, when a book view is created, so recycled views keep it.
        // Title views get no click listener. The adapter itself serves as the listener for every
        // book row.
        if (viewType == TYPE_BOOK) v.setOnClickListener(this);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((TextView) holder.itemView.findViewById(R.id.bookListTitleTxtId)).setText((String) row);
            return;
        }
        ActivityBookListVo book = (ActivityBookListVo) row;
        // The checked state is looked up in AddedBookManager on each bind, keyed by the book id as
        // a string. This adapter does not write to that manager, so what shows on the next bind
        // depends on the code handling the callback.
        BookRowBinder.bind(holder.itemView, book, AddedBookManager.getInstance().contains("" + book.getId()),
                new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // checkedListener is read when the change happens, so a listener set after
                        // binding still receives events.
                        if (checkedListener != null) checkedListener.onCheckedChanged(buttonView, isChecked);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(v);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }
}
