package com.talvatro.retrofitclient.download;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import com.talvatro.retrofitclient.listener.ProgressListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 包装一个响应体 ResponseBody，在读取源数据时回调 ProgressListener
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private ProgressListener progressListener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override public MediaType contentType() {
        return responseBody.contentType();
    }

    /**返回源数据的大小*/
    @Override public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写这个方法，并做一些处理
     * @return
     */
    @Override
    public BufferedSource source() {
        // The wrapped source is built once and reused, so totalBytesRead keeps counting across
        // calls. A new wrapper would restart the count at 0.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     *  rewrite source in order to record read progress
     * 因为要对 源 进行读操作，所以不能直接返回 源的source
     * @param source
     * @return
     */
    private Source wrapSource(BufferedSource source) {
        return new ForwardingSource(source) {

            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                //使用 ResponseBody 的 source 对 sink 进行填充
                long bytesRead = super.read(sink, byteCount);  // read() returns the number of bytes read, or -1 if this source is exhausted.

                // -1 marks the end and adds nothing, so the last callback repeats the final total
                // with done set to true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                if (progressListener != null) {
                    // contentLength is -1 when the length is unknown, so listeners cannot assume
                    // the total is positive.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }

                return bytesRead;
            }
        };
    }
}
