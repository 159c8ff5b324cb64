/*
 * Forwards progress, success and failure of a download to the DownloadListener on a DownloadInfo,
 * skipping any event whose listener is null. Progress and errors use the stored downloadInfo,
 * while completion uses the one that onNext receives.
 */
package com.talvatro.retrofitclient.subscriber;

import com.talvatro.retrofitclient.download.DownloadInfo;
import com.talvatro.retrofitclient.listener.ProgressListener;

import rx.Subscriber;

/**
 * 下载的观察者：把进度和结果转给 DownloadInfo 的监听
 */
public class DownloadSubscriber extends Subscriber<DownloadInfo> implements ProgressListener {

    private DownloadInfo downloadInfo;

    public DownloadSubscriber(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    /**
     * Replaces the target for later progress and error events; a null field makes those callbacks
     * throw NullPointerException.
     */
    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        if (downloadInfo.getListener() != null) {
            // The done flag is dropped, because DownloadListener's onProgress takes only the two
            // counts.
            downloadInfo.getListener().onProgress(bytesRead, contentLength);
        }
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        if (downloadInfo.getListener() != null) {
            downloadInfo.getListener().onComplete(downloadInfo);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (downloadInfo.getListener() != null) {
            downloadInfo.getListener().onError(e);
        }
    }

    @Override
    public void onCompleted() {
    }
}
