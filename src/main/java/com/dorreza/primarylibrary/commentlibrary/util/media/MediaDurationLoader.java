/*
 * Asks MediaInfoLoader for a recording's metadata in the background and, on the main thread,
 * writes the formatted duration into a text view. The view's tag is used to skip results that
 * arrive after the view has been reused for another url.
 */
package com.dorreza.primarylibrary.commentlibrary.util.media;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 读出一段声音（type 2）或视频的时长，写到 timeView 上：声音如 75''，视频如 01:15。
 */
public class MediaDurationLoader {
    public static final int TYPE_VOICE = 2;

    private static MediaDurationLoader instance;

    /**
     * The single shared instance is created lazily; synchronized stops two threads from each
     * creating one.
     */
    public static synchronized MediaDurationLoader getInstance() {
        if (instance == null) instance = new MediaDurationLoader();
        return instance;
    }

    public void load(ImageView thumbView, final TextView timeView, final String url, final int type) {
        // 行会被复用：结果回来时这一行已换了别的地址就不写
        timeView.setTag(url);
        // TYPE_AUDIO is requested whatever type is, so only the duration is read; type only picks
        // the text format.
        MediaInfoLoader.getInstance().loadMediaInfo(thumbView, MediaInfoLoader.TYPE_AUDIO, url, new Observer<MediaInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MediaInfo info) {
                // The text is left as it is when the metadata has no duration or when the tag now
                // holds another url.
                if (info.duration == null || !url.equals(timeView.getTag())) return;
                long millis = Long.parseLong(info.duration);
                timeView.setText(type == TYPE_VOICE ? TimeUtils.formatVoiceDuration(millis) + "''" : TimeUtils.formatVideoDuration(millis));
            }

            // A failed read is dropped, and the text view keeps what it showed.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
