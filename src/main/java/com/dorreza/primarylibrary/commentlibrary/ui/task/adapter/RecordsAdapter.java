/*
 * Lists published lesson themes in a RecyclerView, one row per theme with its name and effective
 * time. setData replaces the displayed list and redraws everything. Each bind attaches a click
 * listener that starts StudyLessonMainActivity with the theme's id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PublistThemeVo;
import com.valnora.StarPlan.Parent.ui.studylesson.StudyLessonMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The published lesson themes (同课研读); a tap opens the theme's lesson by its record id.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.Holder> {
    private final Activity activity;
    /**
     * setData stores the caller's list itself without copying, so later edits by the caller appear
     * on the next refresh. A null list is allowed and counts as zero rows.
     */
    private List<PublistThemeVo> themes = new ArrayList<>();

    public RecordsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<PublistThemeVo> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_study_record_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PublistThemeVo theme = themes.get(position);
        holder.nameText.setText(theme.getName());
        holder.timeText.setText(theme.getEffectiveTime());
        // A new listener is attached on every bind and captures this position's theme, so a
        // recycled row opens the theme it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StudyLessonMainActivity.class);
                // The theme id is passed under "ID_LONG".
                intent.putExtra("ID_LONG", theme.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView timeText;

        Holder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
