/*
 * Binds each link's picture and name to a list row. On a tap, it opens TaskPicShowsActivity with
 * the URLs of every item in the current list and the index of the tapped one, marked as web
 * addresses.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskPicShowsActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson's pictures, one per row; a tap pages through all of them from the one tapped.
 */
public class PicAdapter extends BaseListAdapter<LinkUrlGroupVo> {
    final Activity activity;

    public PicAdapter(Activity activity) {
        // The adapter starts with no items; setData fills them.
        super(activity, null, R.layout.item_lesson_pic);
        this.activity = activity;
    }

    public void setData(List<LinkUrlGroupVo> links) {
        setItems(links);
    }

    @Override
    protected void convert(ViewHolder holder, final LinkUrlGroupVo link) {
        ImageView picture = holder.getView(R.id.iv_pic);
        ImageLoader2.displayImage(picture, link.getUrl());
        holder.<TextView>getView(R.id.tv_title).setText(link.getName());
        // The listener is set again on every bind because rows are reused, and each listener
        // captures its own row's link.
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is built at tap time, so it reflects the items as they are then.
                ArrayList<String> urls = new ArrayList<>();
                for (LinkUrlGroupVo item : items) {
                    urls.add(item.getUrl());
                }
                Intent intent = new Intent(activity, TaskPicShowsActivity.class);
                intent.putStringArrayListExtra("selectPics", urls);
                // indexOf gives the first entry equal to the tapped link. The viewer shows that
                // index plus one, for example "2/2" for the second of two pictures.
                intent.putExtra("index", items.indexOf(link));
                intent.putExtra("mode", 1);
                intent.putExtra("net", 1);
                activity.startActivity(intent);
            }
        });
    }
}
