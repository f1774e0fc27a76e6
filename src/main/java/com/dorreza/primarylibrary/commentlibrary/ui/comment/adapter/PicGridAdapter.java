/*
 * Draws grid cells from a path list that the page owns. A tap on a delete button is passed back as
 * a position through PicDeleteListener; the adapter never changes paths itself. Any cell past the
 * last path shows the add icon.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.List;

/**
 * 发布页的图片格子：每张已选图片一格（带删除），图片不满 9 张时最后多一格“添加”。
 * 列表由页面持有，改动后页面调用 notifyDataSetChanged。
 */
public class PicGridAdapter extends BaseAdapter {
    public static final int MAX_COUNT = 9;

    private final Context context;
    /**
     * Kept by reference, not copied, so the page's changes show after notifyDataSetChanged.
     */
    private final List<String> paths;
    private PicDeleteListener deleteListener;
    private int mode;

    public PicGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /** ReadNoteActivity 设为 1；两种方式显示相同的格子 */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPicDeleteListener(PicDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Same as setPicDeleteListener.
     */
    public void setOnDeleteListener(PicDeleteListener listener) {
        setPicDeleteListener(listener);
    }

    @Override
    public int getCount() {
        // 3 paths give 4 cells, the last one for adding. 9 or more paths give exactly 9 cells,
        // with no add cell.
        return paths.size() < MAX_COUNT ? paths.size() + 1 : MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses convertView. Both branches below set the image and the delete button's
        // visibility, so a recycled cell keeps no stale state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic_grid, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.camera_img);
        View delete = convertView.findViewById(R.id.pic_delete_btn);
        if (position < paths.size()) {
            ImageLoader2.displayLocal(context.getApplicationContext(), image, paths.get(position));
            delete.setVisibility(View.VISIBLE);
            // A new listener is set on each getView, capturing this cell's position.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, tapping delete does nothing. The page must remove the
                    // path itself and notify.
                    if (deleteListener != null) deleteListener.onDelete(position);
                }
            });
        } else {
            image.setImageResource(R.drawable.pic_grid_add);
            delete.setVisibility(View.GONE);
        }
        return convertView;
    }

    public interface PicDeleteListener {
        void onDelete(int position);
    }
}
