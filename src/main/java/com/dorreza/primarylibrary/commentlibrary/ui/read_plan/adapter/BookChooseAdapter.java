package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for picking books of one theme book list; each tick is kept in PlanSelection under
 * the channel in type, and the host hears of every change.
 */
public class BookChooseAdapter extends BaseAdapter implements View.OnClickListener {

    /** The host is told after every tick so it can show the new count. */
    public interface OnSelectionChangeListener {
        void updateCountText();
    }

    /** Channel number the ticked books are added to the selection with. */
    public int type;

    private final Activity activity;
    /**
     * The adapter's own list. setData copies into it, so the caller's list can change without
     * affecting the rows.
     */
    private final List<RPBookListVo> books = new ArrayList<>();

    /** The activity must implement OnSelectionChangeListener. */
    public BookChooseAdapter(Activity activity) {
        this.activity = activity;
    }

    public RPBookListVo getBook(int index) {
        return books.get(index);
    }

    /** A null list is ignored; otherwise the rows become a copy of it, ticked as in the selection. */
    public void setData(List<RPBookListVo> items) {
        if (items != null) {
            books.clear();
            books.addAll(items);
            // Ticks come from the selection after copying, so rows reopened later show earlier
            // choices.
            PlanSelection.markChosen(books);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The undo button and click listener are set once per inflated view because they are
            // the same for every row. The row's book travels in the tag.
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_readplan_book, parent, false);
            ((Button) convertView.findViewById(ResourceIds.rp_btn_undo)).setVisibility(View.GONE);
            convertView.findViewById(ResourceIds.rp_check).setOnClickListener(this);
        }
        RPBookListVo book = books.get(position);
        ImageLoader.display((ImageView) convertView.findViewById(ResourceIds.iv_book), book.getCoverUrl());
        ((TextView) convertView.findViewById(ResourceIds.tv_book)).setText(book.getName());
        ((TextView) convertView.findViewById(ResourceIds.tv_author)).setText(book.getAuthor());
        ((TextView) convertView.findViewById(ResourceIds.tv_tv_score)).setText("×" + book.getDifficultyIndex());
        CheckBox checkBox = (CheckBox) convertView.findViewById(ResourceIds.rp_check);
        checkBox.setChecked(book.isChoose);
        // Set on every bind so a recycled checkbox reports the book it now shows.
        checkBox.setTag(book);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        RPBookListVo book = (RPBookListVo) v.getTag();
        // A CheckBox has already toggled when its click listener runs, so this is the new state.
        if (((CheckBox) v).isChecked()) {
            // type is read at tap time, so changing it only affects later ticks.
            PlanSelection.addBook(book, type);
        } else {
            PlanSelection.removeBook(book);
        }
        ((OnSelectionChangeListener) activity).updateCountText();
        notifyDataSetChanged();
    }
}
