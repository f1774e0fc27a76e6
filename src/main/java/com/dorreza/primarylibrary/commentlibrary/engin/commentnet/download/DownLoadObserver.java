/*
 * Base observer for one download: it keeps the subscription and the latest progress in protected
 * fields for subclasses, prints errors, and leaves onComplete to the subclass.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载进度的观察者：onNext 收到进度，onComplete 下载完成，onError 失败
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {
    protected Disposable d;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
