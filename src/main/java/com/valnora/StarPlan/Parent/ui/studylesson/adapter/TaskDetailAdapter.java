/*
 * Feeds a ListView with a task's sections using two row layouts. A TaskInfoItem fills the info
 * layout. Every other item is cast to MediaGroupItem and gets a new inner adapter chosen by its
 * itemType: pictures, videos, audio or files. The nested VideoAdapter uses the outer activity.
 * themeColor tints the info text and is passed on to the file grid, so it should be set before
 * setItems for the first draw to use it.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.ui.StarVideoPlayerActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.nornerio.StarPlan.Parent.R;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.LessonItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.MediaGroupItem;
import com.valnora.StarPlan.Parent.ui.studylesson.bean.TaskInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A normal task's sections: its info (type 1), then its videos (3), pictures (2), audio (4) and
 * other files (5), each group listed in its own inner list.
 */
public class TaskDetailAdapter extends BaseAdapter {
    final Activity activity;
    /**
     * Colour string; null or empty leaves the layout colours unchanged.
     */
    String themeColor;
    /**
     * Must stay non-null, because getCount and getView read it without a check; setItems stores
     * the caller's list as given.
     */
    List<LessonItem> items = new ArrayList<>();

    public TaskDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setItems(List<LessonItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching getItemViewType's 0 for task info and 1 for media groups, so
        // ListView only hands back a convertView that already has the matching layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TaskInfoItem ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonItem item = items.get(position);
        if (item instanceof TaskInfoItem) {
            // convertView only comes from a row of the same view type, so it already has the info
            // layout and can be filled directly.
            View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_lesson_task_info, parent, false);
            TaskInfoItem info = (TaskInfoItem) item;
            TextView titleText = (TextView) view.findViewById(R.id.tv_title);
            TextView describeText = (TextView) view.findViewById(R.id.tv_content);
            TextView requirementText = (TextView) view.findViewById(R.id.tv_detail);
            titleText.setText(info.name);
            describeText.setText(info.describe);
            requirementText.setText(info.requirement);
            if (!TextUtils.isEmpty(info.titleFontColor)) {
                titleText.setTextColor(Color.parseColor(info.titleFontColor));
            }
            if (!TextUtils.isEmpty(themeColor)) {
                describeText.setTextColor(Color.parseColor(themeColor));
                requirementText.setTextColor(Color.parseColor(themeColor));
            }
            return view;
        }
        // Every item that is not a TaskInfoItem reaches this cast, so every other item must be a
        // MediaGroupItem.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_lesson_media_group, parent, false);
        MediaGroupItem group = (MediaGroupItem) item;
        MeasureListView listView = (MeasureListView) view.findViewById(R.id.lv_media);
        // A new inner adapter is built on every getView, even for a recycled row, so an inner list
        // never shows a previous group. Types 2, 3 and 4 choose pictures, videos and audio; any
        // other value, including 5, falls through to the file grid.
        if (group.itemType == 2) {
            PicAdapter adapter = new PicAdapter(activity);
            adapter.setData(group.links);
            listView.setAdapter(adapter);
        } else if (group.itemType == 3) {
            listView.setAdapter(new VideoAdapter(group.links));
        } else if (group.itemType == 4) {
            AudioAdapter adapter = new AudioAdapter(activity);
            adapter.setData(group.links);
            listView.setAdapter(adapter);
        } else {
            FileGridAdapter adapter = new FileGridAdapter(activity);
            adapter.setFontColor(themeColor);
            adapter.setData(group.links);
            listView.setAdapter(adapter);
        }
        return view;
    }

    /** Video covers; a tap plays the video. */
    class VideoAdapter extends BaseListAdapter<LinkUrlGroupVo> {
        VideoAdapter(List<LinkUrlGroupVo> links) {
            super(activity, links, R.layout.item_lesson_pic);
        }

        @Override
        protected void convert(ViewHolder holder, final LinkUrlGroupVo link) {
            ImageView cover = holder.getView(R.id.iv_pic);
            ImageLoader2.displayImage(cover, link.getCoverUrl());
            holder.<TextView>getView(R.id.tv_title).setText(link.getName());
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, StarVideoPlayerActivity.class);
                    // Concatenating with "" turns a null URL into the string "null" rather than
                    // storing a null extra.
                    intent.putExtra("video_url", "" + link.getUrl());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
