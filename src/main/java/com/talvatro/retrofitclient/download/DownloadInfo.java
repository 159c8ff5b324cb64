/*
 * Mutable record of one download: the source URL and target path fixed at construction, the
 * expected total and already-read byte counts, a numeric state, a listener and the ApiService
 * built for it. DownloadManager fills api and state, DownloadInterceptor turns readLength into a
 * Range header, and writeResponseToFile uses both lengths to place bytes in the file.
 */
package com.talvatro.retrofitclient.download;

import com.talvatro.retrofitclient.api.ApiService;
import com.talvatro.retrofitclient.listener.DownloadListener;

/**
 * 包含下载详情的类
 */
public class DownloadInfo {
    /** 文件保存路径 */
    private String savePath;

    /** 下载文件的 大小 */
    private long contentLength;
    /** 下载文件 已经下载的大小 */
    private long readLength;

    /** 下载状态 */
    private int state;

    /** 下载地址 */
    private String url;

    private DownloadListener listener;

    /** Retrofit */
    private ApiService api;

    private int pendingCount = 0;

    /**
     * equals and hashCode are not overridden, so sets and maps compare instances by identity;
     * DownloadManager keys its subscribers by url instead.
     */
    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public int getState() {
        return state;
    }

    /**
     * DownloadManager sets 1 on register and 0 on delete.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public ApiService getApi() {
        return api;
    }

    public void setApi(ApiService api) {
        this.api = api;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "savePath='" + savePath + '\'' +
                ", contentLength=" + contentLength +
                ", readLength=" + readLength +
                ", state=" + state +
                ", url='" + url + '\'' +
                '}';
    }
}
