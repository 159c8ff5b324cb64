/*
 * DownloadSubscriber implements this and passes the counts on to a DownloadListener.
 */
package com.talvatro.retrofitclient.listener;

/**
 * 读取响应体时的进度回调，contentLength 未知时为 -1
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
