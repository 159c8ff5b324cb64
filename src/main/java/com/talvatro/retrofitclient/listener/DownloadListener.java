/*
 * Receives byte counts while a download runs, then either the finished DownloadInfo or the
 * Throwable that ended it.
 */
package com.talvatro.retrofitclient.listener;

import com.talvatro.retrofitclient.download.DownloadInfo;

/**
 * 下载监听
 */
public interface DownloadListener {
    void onProgress(long readLength, long contentLength);

    void onComplete(DownloadInfo downloadInfo);

    void onError(Throwable e);
}
