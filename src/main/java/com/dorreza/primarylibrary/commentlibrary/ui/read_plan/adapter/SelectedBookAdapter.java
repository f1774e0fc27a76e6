/*
 * Lists books already picked for a reading plan. It uses the same row layout as ChooseBookAdapter,
 * but the checkbox is always hidden and an undo button shows for books whose isChoose is true.
 * getView puts each row's book on the undo button tag. onClick reads the book back, removes it
 * from PlanSelection and redraws. onClick does not touch the adapter's own list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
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

public class SelectedBookAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;

    public SelectedBookAdapter(Context context) {
        this.context = context;
    }

    private List<RPBookListVo> books = new ArrayList<>();

    public RPBookListVo getBook(int index) {
        return books.get(index);
    }

    /**
     * A null argument is ignored. Otherwise the items are copied, so the adapter keeps its own
     * list.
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
    public Object getItem(int i) {
        return getBook(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_readplan_book, viewGroup, false);
            SelectedBookViewHolder h = new SelectedBookViewHolder();
            h.checkBox = (CheckBox) convertView.findViewById(ResourceIds.rp_check);
            h.cover = (ImageView) convertView.findViewById(ResourceIds.iv_book);
            h.bookName = (TextView) convertView.findViewById(ResourceIds.tv_book);
            h.author = (TextView) convertView.findViewById(ResourceIds.tv_author);
            h.scoreName = (TextView) convertView.findViewById(ResourceIds.tv_score_name);
            h.score = (TextView) convertView.findViewById(ResourceIds.tv_tv_score);
            h.undoButton = (Button) convertView.findViewById(ResourceIds.rp_btn_undo);
            // The same listener instance serves every row, so it is attached once at inflation.
            // The tag set on each bind says which book was tapped.
            h.undoButton.setOnClickListener(this);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(h);
        }
        SelectedBookViewHolder h = (SelectedBookViewHolder) convertView.getTag();
        RPBookListVo book = books.get(position);
        h.undoButton.setTag(book);
        // Hidden on every bind, because this list never offers ticking.
        h.checkBox.setVisibility(View.GONE);
        ImageLoader.display(h.cover, book.getCoverUrl());
        h.author.setText(book.getAuthor());
        h.bookName.setText(book.getName());
        h.score.setText("×"+book.getDifficultyIndex());
        // Visibility is set in both branches, so a recycled row never keeps the previous book's
        // button state.
        if(book.isChoose){
            h.undoButton.setVisibility(View.VISIBLE);
        }else {
            h.undoButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the id check. For the undo button it is the book stored in
        // getView.
        RPBookListVo book = (RPBookListVo) v.getTag();
        if (v.getId() == ResourceIds.rp_btn_undo) {
            PlanSelection.removeBook(book);
            notifyDataSetChanged();
        }
    }
}
