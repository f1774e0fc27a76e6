/*
 * Binds each non-media lesson link to a grid cell that shows its name and file extension, and
 * opens the link's URL when the cell is tapped. An optional colour string from setFontColor tints
 * the name. It is read on every bind, so setting it before setData makes every cell use it.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

/**
 * A lesson's other files (documents and the like) as grid cells; a tap opens the file's address.
 */
public class FileGridAdapter extends BaseListAdapter<LinkUrlGroupVo> {
    final Activity activity;
    /**
     * Parsed with Color.parseColor on each bind, e.g. "#FF8800". A null or empty value keeps the
     * layout's colour, and a string parseColor cannot read throws IllegalArgumentException.
     */
    String fontColor;

    public FileGridAdapter(Activity activity) {
        super(activity, null, R.layout.item_lesson_file);
        this.activity = activity;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setData(List<LinkUrlGroupVo> links) {
        setItems(links);
    }

    @Override
    protected void convert(ViewHolder holder, final LinkUrlGroupVo link) {
        TextView nameText = holder.getView(R.id.tv_title);
        nameText.setText(link.getName());
        TextView typeText = holder.getView(R.id.tv_detail);
        typeText.setText(link.getFileExtension());
        if (!TextUtils.isEmpty(fontColor)) {
            nameText.setTextColor(Color.parseColor(fontColor));
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.openUrl(activity, link.getUrl(), false);
            }
        });
    }
}
