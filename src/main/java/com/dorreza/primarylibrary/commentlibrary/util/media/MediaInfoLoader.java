/*
 * Reads metadata with MediaMetadataRetriever on an RxJava io thread. It delivers one MediaInfo, or
 * the thrown exception, to the observer on the Android main thread. read reads the duration for
 * any type, and for TYPE_VIDEO it also writes the first frame as a JPEG into the cache directory
 * and keeps it as a drawable.
 */
package com.dorreza.primarylibrary.commentlibrary.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台读一段本机录音（type 1）或视频（type 0）的时长；视频另取第一帧存成 jpg 作缩略图。
 * 结果在主线程交给 observer。
 */
public class MediaInfoLoader {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    private static MediaInfoLoader instance;

    public static synchronized MediaInfoLoader getInstance() {
        if (instance == null) instance = new MediaInfoLoader();
        return instance;
    }

    public void loadMediaInfo(ImageView thumbView, final int type, final String path, Observer<MediaInfo> observer) {
        // Without a view, the application context is used; the context supplies the cache
        // directory and resources.
        final Context context = thumbView != null ? thumbView.getContext() : FFApplication.appContext;
        // fromCallable defers read until subscription, and any exception thrown by read reaches
        // observer.onError.
        Observable.fromCallable(new Callable<MediaInfo>() {
            @Override
            public MediaInfo call() throws Exception {
                return read(context, type, path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void load(ImageView thumbView, int type, String path, Observer<MediaInfo> observer) {
        loadMediaInfo(thumbView, type, path, observer);
    }

    static MediaInfo read(Context context, int type, String path) throws Exception {
        MediaInfo info = new MediaInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A path starting with http is opened as a network source with an empty header map;
            // any other path is opened as a local file.
            if (path.startsWith("http")) retriever.setDataSource(path, new java.util.HashMap<String, String>());
            else retriever.setDataSource(path);
            // Holds the duration in milliseconds as a string, or null when the source reports
            // none.
            info.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (type == TYPE_VIDEO) {
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    // The file name comes from the last path segment, e.g. /sdcard/a/clip.mp4
                    // becomes thumb_clip.mp4.jpg.
                    File file = new File(context.getCacheDir(), "thumb_" + new File(path).getName() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Writes JPEG at quality 80; the finally block closes the stream even if
                        // compress throws.
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        out.close();
                    }
                    info.thumbnailPath = file.getAbsolutePath();
                    info.thumbnailDrawable = new BitmapDrawable(context.getResources(), frame);
                }
            }
        } finally {
            // Releasing in finally frees the retriever after success and after any exception.
            retriever.release();
        }
        return info;
    }
}
