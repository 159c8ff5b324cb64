/*
 * Runs file downloads, with one OkHttp client and ApiService per DownloadInfo, and writes each
 * response into its save path. register keys a DownloadSubscriber by URL and builds, for an unseen
 * DownloadInfo, a client whose DownloadInterceptor adds the Range header and progress reporting.
 * start registers, requests on the IO scheduler, writes the body and delivers the DownloadInfo to
 * the subscriber on the main thread. delete resets the info, removes the file and drops both
 * entries.
 */
package com.talvatro.retrofitclient.download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.talvatro.retrofitclient.RetrofitClient;
import com.talvatro.retrofitclient.api.ApiService;
import com.talvatro.retrofitclient.subscriber.DownloadSubscriber;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadManager {

    /**
     * The JVM initializes InstanceHolder on the first getInstance call, creating one
     * DownloadManager lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * 用set避免重复注册同一下载信息
     */
    private Set<DownloadInfo> downloads = new HashSet<>();
    private HashMap<String, DownloadSubscriber> subscribers = new HashMap<>();

    /**
     * 注册下载信息
     */
    public void register(DownloadInfo downloadInfo) {
        downloadInfo.setState(1);

        // A new subscriber is made only for a URL not yet in subscribers. A DownloadInfo with a
        // known URL takes the else branch and replaces the info held by the existing subscriber.
        if(downloadInfo != null && subscribers.get(downloadInfo.getUrl()) == null) {
            DownloadSubscriber downloadSubscriber = new DownloadSubscriber(downloadInfo);
            subscribers.put(downloadInfo.getUrl(), downloadSubscriber);

            //含有相同下载信息，则不再创建
            if(!downloads.contains(downloadInfo)) {
                DownloadInterceptor downloadInterceptor = DownloadInterceptor.create(downloadInfo, downloadSubscriber);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.addInterceptor(downloadInterceptor);

                // The base URL comes from RetrofitClient, so init or setBaseUrl must have set a
                // non-empty value first; Retrofit rejects an empty one.
                Retrofit retrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .baseUrl(RetrofitClient.getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();

                downloadInfo.setApi(retrofit.create(ApiService.class));
                downloads.add(downloadInfo);
            }
        } else {
            //刷新观察者的下载信息
            subscribers.get(downloadInfo.getUrl()).setDownloadInfo(downloadInfo);
        }
    }


    /**
     * 开始下载
     */
    public void start(final DownloadInfo downloadInfo) {

        register(downloadInfo);

        final DownloadSubscriber downloadSubscriber = subscribers.get(downloadInfo.getUrl());

        // Stops without a request unless register left both an api on this instance and a
        // subscriber for its URL.
        if(downloadInfo.getApi()==null || downloadSubscriber == null){
            return;
        }

        // map sits after subscribeOn and before observeOn, so the file write happens on the IO
        // thread and only the finished DownloadInfo crosses to the main thread.
        downloadInfo.getApi().download(downloadInfo.getUrl())
                .subscribeOn(Schedulers.io())  //请求在io线程
                .unsubscribeOn(Schedulers.io())  //取消订阅 在 io线程
                .map(new Func1() {
                    @Override
                    public Object call(Object result) {
                        return writeResponse((ResponseBody) result);
                    }

                    // An IOException while reading or writing goes to the subscriber's onError.
                    public DownloadInfo writeResponse(ResponseBody response) {
                        try {
                            writeResponseToFile(response, new File(downloadInfo.getSavePath()), downloadInfo);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        return downloadInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//主线程中观察
                .subscribe(downloadSubscriber);//向观察者发送结果
    }


    public void delete(DownloadInfo downloadInfo) {
        if(downloadInfo != null) {
            // Resetting readLength to 0 makes the next start send bytes=0- and write from the
            // file's beginning. Removing both entries lets a later register build a fresh
            // subscriber and client.
            downloadInfo.setState(0);
            downloadInfo.setReadLength(0);
            downloadInfo.setApi(null);
            downloadInfo.setListener(null);
            downloadInfo.setContentLength(0);

            File file = new File(downloadInfo.getSavePath());
            if(file.exists()) file.delete();

            DownloadSubscriber downloadSubscriber = subscribers.get(downloadInfo.getUrl());
            if(downloadSubscriber != null){
                downloadSubscriber.unsubscribe();
                subscribers.remove(downloadInfo.getUrl());
            }
            downloads.remove(downloadInfo);
        }
    }


    public static void writeResponseToFile(ResponseBody response, File file, DownloadInfo downloadInfo) throws IOException {

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        //数据的总大小: a resumed request answers only the bytes from readLength on
        long totalSize = downloadInfo.getContentLength() == 0 ? downloadInfo.getReadLength() + response.contentLength() : downloadInfo.getContentLength();

        // rwd writes content changes through to storage synchronously. Example: contentLength 0,
        // readLength 1000 and a 4000-byte response give totalSize 5000, so the map covers bytes
        // 1000 to 4999 and grows a shorter file to 5000 bytes. An unknown response length of -1
        // gives a negative region size, which map rejects.
        final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        final FileChannel channelOut = randomAccessFile.getChannel();
        final MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE,
                downloadInfo.getReadLength(), totalSize - downloadInfo.getReadLength());

        int downloadedSize = 0;
        byte[] buffer = new byte[8192];
        int len1;
        // Copies in chunks of up to 8192 bytes. More bytes than the mapped region make put throw
        // BufferOverflowException, which reaches the subscriber through map.
        while(( len1 = response.byteStream().read(buffer)) != -1) {  //从网络源中 读取数据
            mappedBuffer.put(buffer, 0, len1);
            downloadedSize += len1;
        }

        //关闭流
        response.byteStream().close();
        if(channelOut != null) channelOut.close();
        if(randomAccessFile != null) randomAccessFile.close();
    }
}
