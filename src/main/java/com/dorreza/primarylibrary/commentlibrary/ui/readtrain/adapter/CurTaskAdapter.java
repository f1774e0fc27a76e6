/*
 * Lists the books being read in a ListView through BaseAdapter: cover, name and page progress for
 * each ActivityBookVo. setData copies in a new list, and setEditMode switches every row between
 * two layouts. Outside edit mode a chosen book (isChoiceFlag) shows a check mark. In edit mode the
 * mark is hidden and a delete button shows instead, tagged with its book, and the adapter itself
 * handles that button's click by passing it to the DeleteClickListener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ActivityBookVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 在读图书：封面、书名、阅读进度；选中的书打勾；编辑模式下每行出现删除（删除键的 tag 是该书）
 */
public class CurTaskAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Receives the tapped delete button; the book to remove is that view's tag.
     */
    public interface DeleteClickListener {
        void onDeleteClick(View view);
    }

    private final Context context;
    private final List<ActivityBookVo> books = new ArrayList<>();
    /**
     * Read by getView on every redraw; setEditMode changes it and redraws.
     */
    private boolean editMode;
    private DeleteClickListener deleteClickListener;

    public CurTaskAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ActivityBookVo> data) {
        // The caller's list is copied, so later changes to it do not reach the adapter; null gives
        // an empty list.
        List<ActivityBookVo> copy = data == null ? new ArrayList<ActivityBookVo>() : new ArrayList<>(data);
        books.clear();
        books.addAll(copy);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setDeleteClickListener(DeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they do not stay with a book when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The click listener is attached only when a row is first inflated; recycled rows keep
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cur_task, parent, false);
            convertView.findViewById(R.id.curDelBtnId).setOnClickListener(this);
        }
        ActivityBookVo book = books.get(position);
        ImageLoader2.loadImage((ImageView) convertView.findViewById(R.id.curCoverImgId), book.getCoverUrl());
        ((TextView) convertView.findViewById(R.id.curNameTxtId)).setText(book.getName());
        ((TextView) convertView.findViewById(R.id.curPageTxtId)).setText(book.getCurrentPageInfo());
        // Example: editMode false and isChoiceFlag true shows the mark; in edit mode it is hidden
        // but INVISIBLE keeps its space.
        convertView.findViewById(R.id.curChoiceImgId).setVisibility(!editMode && book.isChoiceFlag ? View.VISIBLE : View.INVISIBLE);
        View delete = convertView.findViewById(R.id.curDelBtnId);
        // GONE takes the button out of the layout when not in edit mode.
        delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The tag is reset on every bind, so a recycled row's button points at the book it now
        // shows.
        delete.setTag(book);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time; with none set the click does nothing.
        if (deleteClickListener != null) deleteClickListener.onDeleteClick(v);
    }
}
