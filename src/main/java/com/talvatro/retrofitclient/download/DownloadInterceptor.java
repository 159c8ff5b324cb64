/*
 * OkHttp interceptor that resumes a download and reports its progress. It adds a Range header
 * built from the DownloadInfo's read length, then proceeds. It swaps the response body for a
 * ProgressResponseBody that calls the ProgressListener as bytes are read.
 */
package com.talvatro.retrofitclient.download;

import java.io.IOException;

import com.talvatro.retrofitclient.listener.ProgressListener;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Download 拦截器
 */
public class DownloadInterceptor implements Interceptor {

    private ProgressListener progressListener;

    /**
     * 下载详细信息
     */
    private DownloadInfo downloadInfo;

    public DownloadInterceptor() {
    }

    public DownloadInterceptor(DownloadInfo downloadInfo, ProgressListener progressListener) {
        this.progressListener = progressListener;
        this.downloadInfo = downloadInfo;
    }

    /**
     * 把拦截到的 progressListener 依附到 intercept的返回内容上
     * 在这个返回的原始 body 中读取数据时，本质就是和 progressListener 交互
     *
     * @param chain
     * @return
     * @throws IOException
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // readLength 1024 gives RANGE: bytes=1024-, asking for everything from byte 1024, while
        // readLength 0 asks for the whole file. The value is read on each request, so a later
        // request uses the current offset.
        Response originalResponse = chain.proceed(chain.request()
                .newBuilder().header("RANGE", "bytes="+downloadInfo.getReadLength()+"-").build());

        //新的带有 progressListener 的 body
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(originalResponse.body(), progressListener);
        //用新的 body，去覆盖原来的 body
        return originalResponse.newBuilder()
                .body(progressResponseBody).build();
    }

    public static DownloadInterceptor create(DownloadInfo downloadInfo, ProgressListener progressListener){
        return new DownloadInterceptor(downloadInfo, progressListener);
    }
}
