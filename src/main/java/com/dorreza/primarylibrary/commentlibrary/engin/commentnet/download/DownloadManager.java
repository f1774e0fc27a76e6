/*
 * Downloads a url to the local path that FileUtils picks for it. download records the url in
 * downCalls, runs write on an io thread, and hands every progress update, the completion or the
 * error to the observer on the main thread. The entry is removed when write returns or throws, so
 * isAlready reports only running downloads.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download;

import com.dorreza.primarylibrary.commentlibrary.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 文件下载：在后台线程把 url 的内容写到 FileUtils.getDownloadPath(url)，进度在主线程交给观察者
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /*** 正在下载的 url */
    private final Map<String, DownloadInfo> downCalls = new ConcurrentHashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isAlready(String url) {
        return downCalls.containsKey(url);
    }

    /**
     * Forgets every tracked url, but running downloads carry on and still remove their own entries
     * when they end.
     */
    public void clearMapData() {
        downCalls.clear();
    }

    /**
     * Puts the entry without consulting isAlready, so callers that want one download per url must
     * check first.
     */
    public void download(final String url, DownLoadObserver observer) {
        final DownloadInfo info = new DownloadInfo();
        info.url = url;
        String path = FileUtils.getDownloadPath(url);
        info.fileName = new File(path).getName();
        downCalls.put(url, info);
        Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
                try {
                    // If write throws, onComplete is skipped and Observable.create routes the
                    // exception to the observer's onError.
                    write(info, path, emitter);
                    emitter.onComplete();
                } finally {
                    downCalls.remove(url);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static void write(DownloadInfo info, String path, ObservableEmitter<DownloadInfo> emitter) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(info.url).openConnection();
        try {
            // Any status other than 200, 206 included, ends the download as an error before the
            // file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode() + " " + info.url);
            }
            long length = conn.getContentLengthLong();
            // A reported length of 0, or -1 when the length is unknown, is stored as TOTAL_ERROR
            // rather than as a size.
            info.total = length > 0 ? length : DownloadInfo.TOTAL_ERROR;
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream. Each emission passes the same live
                // info object, not a snapshot. If reads fill the buffer, a 20000-byte body adds
                // 8192, 8192 and 3616 to progress.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    info.progress += n;
                    emitter.onNext(info);
                }
            }
        } finally {
            // Runs after the streams have closed, whether the copy succeeded or failed.
            conn.disconnect();
        }
    }
}
