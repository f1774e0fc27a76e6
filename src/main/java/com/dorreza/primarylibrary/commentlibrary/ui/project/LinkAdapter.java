/*
 * Lists an activity's file links and opens a tapped one according to its file type. getView labels
 * each row with the FileTypeEnum name and, when known, the file size. open dispatches on the same
 * type number. Pictures go to PicBrowserActivity as a one-item list and videos go to
 * StarVideoPlayerActivity. Audio goes to the shared AudioPlayer, and any other type goes to a
 * system ACTION_VIEW intent on the URL. A null file type counts as OTHER in both methods.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.FileTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.StarVideoPlayerActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.ImageInfo;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.PicBrowserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动的资料链接：点图片看大图，点视频播放，点音频播放/停止，其它文件交给系统打开
 */
class LinkAdapter extends BaseAdapter {

    private final Activity activity;
    private List<LinkUrlVo> links = new ArrayList<>();

    LinkAdapter(Activity activity) {
        this.activity = activity;
    }

    /** ownerId：链接所属的分组任务 id，活动自己的资料为 0；打开链接用不到它 */
    void setData(List<LinkUrlVo> links, Long ownerId) {
        // Null becomes an empty list, so later calls need no null check. A non-null list is kept
        // by reference.
        this.links = links != null ? links : new ArrayList<LinkUrlVo>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_link, parent, false);
        }
        final LinkUrlVo link = links.get(position);
        int type = link.getFileType() == null ? FileTypeEnum.OTHER.getNo() : link.getFileType();
        // A type missing from the map shows no name. A known type with a null size shows just the
        // type name. An unknown type with a size shows the size after a leading space.
        FileTypeEnum fileType = FileTypeEnum.getNoMap().get(type);
        ((TextView) convertView.findViewById(R.id.linkNameTxtId)).setText(link.getName());
        ((TextView) convertView.findViewById(R.id.linkTypeTxtId)).setText(
                (fileType != null ? fileType.getName() : "") + (link.getFileSize() != null ? " " + link.getFileSize() : ""));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(link);
            }
        });
        return convertView;
    }

    private void open(LinkUrlVo link) {
        int type = link.getFileType() == null ? FileTypeEnum.OTHER.getNo() : link.getFileType();
        // The file type is unboxed once into type, and the branches then compare plain int values
        // from getNo.
        if (type == FileTypeEnum.PICTURE.getNo()) {
            ArrayList<ImageInfo> data = new ArrayList<>();
            ImageInfo info = new ImageInfo();
            info.url = link.getUrl();
            data.add(info);
            Intent intent = new Intent(activity, PicBrowserActivity.class);
            // A single ImageInfo is passed, with isEdit set to false.
            intent.putExtra("data", data);
            intent.putExtra("isEdit", false);
            activity.startActivity(intent);
        } else if (type == FileTypeEnum.VIDEO.getNo()) {
            Intent intent = new Intent(activity, StarVideoPlayerActivity.class);
            intent.putExtra("video_url", link.getUrl());
            activity.startActivity(intent);
        } else if (type == FileTypeEnum.AUDIO_FREQUENCY.getNo()) {
            AudioPlayer player = AudioPlayer.getInstance();
            // Tapping the link that is already playing stops it, so the row acts as a toggle.
            // equals is called on the URL, so a null URL throws here.
            if (player.isPlaying() && link.getUrl().equals(player.getPlayingUrl())) {
                player.stop();
            } else {
                // Whatever is playing is stopped before the new URL starts.
                player.stop();
                player.play(activity, link.getUrl());
            }
        } else {
            // If no app can handle the URL, startActivity throws ActivityNotFoundException, and
            // nothing here catches it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl())));
        }
    }
}
