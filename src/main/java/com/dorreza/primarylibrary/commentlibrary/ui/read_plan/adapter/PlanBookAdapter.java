/*
 * Supplies a RecyclerView with reading-plan book rows, using BookHolder for real books and
 * EmptyHolder for a placeholder row. Each row's view type comes from the book object itself.
 * refresh inserts a placeholder with view type 1 whenever the list is empty. The holders, click
 * listeners and network result listeners all read and change the package-visible books, mode,
 * activity and listener fields directly, so every list change should be followed by refresh or a
 * notify call.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;
import com.dorreza.primarylibrary.commentlibrary.widget.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PlanBookAdapter extends Adapter<ViewHolder> {

    /**
     * Shared with the holders and listeners. After setBooks it is the caller's own list, not a
     * copy, so refresh may add the placeholder into that list.
     */
    List<PlanBookVo> books = new ArrayList<>();
    OnItemActionListener listener;
    Activity activity;
    /**
     * Read by the holders during bind, so a change only takes effect at the next rebind.
     */
    public int mode;// 1 rp_btn_sign 2 rp_btn_undo 3 rp_btn_undo 不能取消
    ItemClickListener itemListener;

    public PlanBookAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {

        // When the list holds only the placeholder, position 0 is that placeholder and goes to
        // EmptyHolder.
        PlanBookVo book = books.get(position);
        if (viewholder instanceof BookHolder) {
            BookHolder holder = (BookHolder) viewholder;
            holder.bind(book, position);
        } else {
            EmptyHolder eholder = (EmptyHolder) viewholder;
            eholder.bind(book, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 selects the book layout and any other value selects the empty layout,
        // matching onCreateViewHolder.
        return books.get(position).viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        if (viewType == 0) {
            v = LayoutInflater.from(activity).inflate(R.layout.lv_item_readplan_book_detail2, parent, false);
            BookHolder holder = new BookHolder(this, v);
            // Only book rows get click and long-click listeners; the placeholder gets none.
            setItemClickListeners(parent, holder, viewType);
            return holder;
        } else {
            v = LayoutInflater.from(activity).inflate(R.layout.activity_read_plan_empty, parent, false);
            return new EmptyHolder(this, v);
        }


    }

    protected void setItemClickListeners(ViewGroup parent, BookHolder holder, int viewType) {
        holder.getItemView().setOnClickListener(new PlanItemClickListener(this, holder, parent));
        holder.getItemView().setOnLongClickListener(new PlanItemLongClickListener(this, holder, parent));
    }

    public void setActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setBooks(List<PlanBookVo> items) {
        // A null list is ignored and the old books stay.
        if (items != null) {
            books = items;
            refresh();
        }
    }

    public void refresh() {
        // The placeholder keeps the list at one row so the empty message shows. refresh only ever
        // adds it, never removes it.
        if (books.size() == 0) {
            PlanBookVo b = new PlanBookVo();
            b.viewType = 1;
            books.add(b);
        }
        this.notifyDataSetChanged();
    }

    public PlanBookVo getBook(int position) {
        return  books.get(position);
    }
}
