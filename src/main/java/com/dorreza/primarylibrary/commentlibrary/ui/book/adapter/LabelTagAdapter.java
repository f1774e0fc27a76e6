/*
 * Backs the checkbox tags of one category in BookLabelSortAdapter and toggles a label's isSelect
 * flag on click. Selecting needs the parent sortAdapter to report room under its maxSelect cap
 * across all categories, while deselecting always goes through. The checkbox display is redrawn
 * from isSelect on every bind, so the flag, not the widget, holds the state.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 标签列表
 */

public class LabelTagAdapter extends BaseAdapter implements View.OnClickListener {

    private List<BookLabelVo> labels = new ArrayList<>();

    private Activity activity;

    BookLabelSortAdapter sortAdapter;

    public LabelTagAdapter(Activity activity, BookLabelSortAdapter sortAdapter) {
        this.activity = activity;
        this.sortAdapter = sortAdapter;
    }

    public void setData(List<BookLabelVo> labels) {
        if (labels != null) {
            this.labels = labels;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_subjects_interest, parent, false);

            holder = new TagViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(ResourceIds.rb_recomand);

            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder = (TagViewHolder) convertView.getTag();

        BookLabelVo label = labels.get(position);

        holder.checkBox.setText(label.getName());
        // The position tag lets the shared click handler find its label; it is reset on every bind
        // because a recycled view changes position.
        holder.checkBox.setTag(position);

        holder.checkBox.setOnClickListener(this);
        // setChecked does not fire the OnClickListener, so restoring the display here never
        // toggles the label again.
        holder.checkBox.setChecked(label.isSelect);

        // Names longer than five characters after trimming get the smaller size, e.g. a
        // six-character name uses 11 and a five-character one 15.
        if (label.getName().trim().length() > 5) {
            holder.checkBox.setTextSize(11);
        } else {
            holder.checkBox.setTextSize(15);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        BookLabelVo label = labels.get(position);

        // Deselecting skips the cap check: with six of six selected, clicking a selected tag
        // clears it, but clicking an unselected one only shows the toast naming maxSelect.
        if (label.isSelect || sortAdapter.canSelectMore()) {
            label.isSelect = !label.isSelect;
        } else {
            ToastUtil.showToast("最多只能选" + sortAdapter.maxSelect + "条");
        }

        // A CheckBox toggles itself before this handler runs, so this redraw is what puts a
        // refused checkbox back in line with isSelect.
        this.notifyDataSetChanged();
    }

}
