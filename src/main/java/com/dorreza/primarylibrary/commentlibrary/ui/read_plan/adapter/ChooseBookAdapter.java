/*
 * Shows a list of books that can each be ticked for a reading plan. setBooks copies the given list
 * into the adapter's own list. getView binds each row through a cached holder and puts the row's
 * book on its checkbox tag. onClick reads that tag back, flips the book's isChoose flag, and adds
 * the book to PlanSelection under this adapter's channel or removes it. It then asks the hosting
 * ChooseBookActivity to refresh its count and redraws the rows. The Activity passed to the
 * constructor must be a ChooseBookActivity, because onClick casts to it.
 */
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
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.ChooseBookActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.PlanSelection;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChooseBookAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;

    /**
     * Channel number passed to PlanSelection.addBook when a box is ticked; callers assign it after
     * construction, for example an AddBookChannelEnum value.
     */
    public int channel;

    /**
     * When false, getView hides the checkbox on each row it binds.
     */
    public boolean checkVisible =true;

    public ChooseBookAdapter(Activity activity) {
        this.activity = activity;
    }

    private List<RPBookListVo> books = new ArrayList<>();

    public RPBookListVo getBook(int index) {
        return books.get(index);
    }

    public List<RPBookListVo> getBooks() {
        return books;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are copied, so
     * later changes to the caller's list do not reach this adapter.
     */
    public void setBooks(List<RPBookListVo> items) {
        if (items != null) {
            books.clear();
            books.addAll(items);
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated and their views looked up only when there is no recycled row; the
        // holder rides on the row's tag for later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_readplan_book, parent, false);
            ChooseBookViewHolder h = new ChooseBookViewHolder();
            h.checkBox = (CheckBox) convertView.findViewById(ResourceIds.rp_check);
            h.cover = (ImageView) convertView.findViewById(ResourceIds.iv_book);
            h.bookName = (TextView) convertView.findViewById(ResourceIds.tv_book);
            h.author = (TextView) convertView.findViewById(ResourceIds.tv_author);
            h.scoreName = (TextView) convertView.findViewById(ResourceIds.tv_score_name);
            h.score = (TextView) convertView.findViewById(ResourceIds.tv_tv_score);
            h.undoButton = (Button) convertView.findViewById(ResourceIds.rp_btn_undo);
            // The row layout has an undo button that this list never uses, so it is hidden once at
            // inflation.
            h.undoButton.setVisibility(View.GONE);
            // Scales the freshly inflated row once; recycled rows are already scaled.
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(h);
        }
        ChooseBookViewHolder h = (ChooseBookViewHolder) convertView.getTag();
        RPBookListVo book = books.get(position);
        h.undoButton.setTag(book);
        ImageLoader.display(h.cover, book.getCoverUrl());
        h.author.setText(book.getAuthor());
        h.bookName.setText(book.getName());
        // Prefixes the difficulty index with "×", so an index of 3 shows as "×3".
        h.score.setText("×" + book.getDifficultyIndex());
        // The tick comes from the book, not from the recycled view, so a reused row cannot show
        // the previous book's state.
        h.checkBox.setChecked(book.isChoose);
        // onClick reads the book back from this tag; the view's position is never used.
        h.checkBox.setTag(book);
        h.checkBox.setOnClickListener(this);

        if(!checkVisible)
        {
            h.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.rp_check) {
            RPBookListVo book = (RPBookListVo) v.getTag();
            book.isChoose = !book.isChoose;

            // The flag is already flipped at this point. For example, an unticked book becomes
            // chosen and is added under channel; a second click removes it.
            if (book.isChoose) {
                PlanSelection.addBook(book, channel);
            } else {
                PlanSelection.removeBook(book);
            }
            ((ChooseBookActivity) activity).refreshCount();
            notifyDataSetChanged();
        }
    }
}
