/*
 * Shows a post's pictures (ImageInfo) in a RecyclerView, one item_rc_image row per picture with
 * its image loaded from the url. setData replaces the whole list and redraws; tapping a row passes
 * its position and ImageInfo to the ItemClickListener set through setItemClickListener, if one is
 * set.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's pictures in a row; a tap hands the picture's position to the ItemClickListener.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ImageInfo> images = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setData(List<ImageInfo> data) {
        // The caller's list is held by reference, not copied; a null list becomes an empty one.
        images = data != null ? data : new ArrayList<ImageInfo>();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        ImageLoader2.loadImage(holder.image, images.get(position).url);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were bound still
                // receives the taps; with none set a tap does nothing.
                if (itemClickListener != null) itemClickListener.onItemContentClick(position, images.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View view) {
            super(view);
            // The view is looked up once per holder, and recycled holders reuse it.
            image = (ImageView) view.findViewById(R.id.rcImageId);
        }
    }
}
