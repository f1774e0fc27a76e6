/*
 * Shows one flat list of TreeListVo names in a RecyclerView and reports the tapped row's item to a
 * single ItemSelectListener. setData replaces the whole list and redraws it. Each bind attaches a
 * click handler that captures that row's item, and the listener is looked up only when the row is
 * clicked.
 */
package com.valnora.StarPlan.Parent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the province / city / district / school tree, by name; a tap hands the item to the
 * listener.
 */
public class TreeListAdapter extends RecyclerView.Adapter<TreeListAdapter.Holder> {
    private final Context context;
    /**
     * Never null: it starts empty and setData turns a null argument into a new empty list, so
     * getItemCount and onBindViewHolder need no null check. A non-null list from the caller is
     * kept as the same object, not copied.
     */
    private List<TreeListVo> items = new ArrayList<>();
    /**
     * May stay null; taps are then dropped.
     */
    private ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelect(TreeListVo item);
    }

    public TreeListAdapter(Context context) {
        this.context = context;
    }

    /** A null list shows nothing. */
    public void setData(List<TreeListVo> data) {
        items = data == null ? new ArrayList<TreeListVo>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tree_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TreeListVo item = items.get(position);
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is clicked, not when it is bound, so a
                // listener set after the rows are drawn still receives their taps.
                if (listener != null) listener.onItemSelect(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
