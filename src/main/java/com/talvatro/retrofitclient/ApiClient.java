/*
 * Wraps one Retrofit service and its OkHttp client, and sends requests whose results go to an
 * HttpCallback through a ResponseSubscriber. The nested Builder collects options and builds the
 * OkHttpClient in configure, adding interceptors, a shared timeout, a disk cache and body logging.
 * build then adds the call adapter and base URL to Retrofit, creates the ApiService and hands
 * every piece to the constructor. Each request composes the service Observable with
 * schedulerTransformer, so network work and unsubscription run on RxJava's IO scheduler and the
 * callback sees results on the Android main thread.
 */
package com.talvatro.retrofitclient;

import android.content.Context;
import android.text.TextUtils;

import com.talvatro.retrofitclient.api.ApiService;
import com.talvatro.retrofitclient.callback.HttpCallback;
import com.talvatro.retrofitclient.download.DownloadInterceptor;
import com.talvatro.retrofitclient.interceptor.ClientConfigInterceptor;
import com.talvatro.retrofitclient.interceptor.HeadersInterceptor;
import com.talvatro.retrofitclient.interceptor.LogInterceptor;
import com.talvatro.retrofitclient.interceptor.ParamsInterceptor;
import com.talvatro.retrofitclient.request.RequestBodyFactory;
import com.talvatro.retrofitclient.subscriber.ResponseSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    private ApiService api;
    private Retrofit retrofit;
    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient okHttpClient;
    private OkHttpClient.Builder clientBuilder;

    private boolean busy = false;
    private long lastRequestTime = 0L;

    /** 切换线程封装 */
    Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object asbservable) {
            // The raw argument is cast to Observable. subscribeOn places the subscription, and
            // with it the request, on the IO pool. observeOn moves every later emission, errors
            // included, to the main thread.
            return ((Observable) asbservable)
                    //从IO线程开始
                    .subscribeOn(Schedulers.io())
                    //取消订阅在IO线程
                    .unsubscribeOn(Schedulers.io())
                    //响应在主线程
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * requestWithParams and uploadFile set it on every call, before the subscriber is created.
     */
    private Context context;

    public ApiClient(ApiService api, Retrofit retrofit, Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient, OkHttpClient.Builder builder) {
        this.api = api;
        this.retrofit = retrofit;
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpClient = okHttpClient;
        this.clientBuilder = builder;
    }

    /**
     * 添加参数key和value
     *
     * @param context
     * @param path
     * @param params
     * @param callback
     */
    public void requestWithParams(Context context, String path, Map<String, Object> params, HttpCallback callback){
        this.context = context;
        // Nothing is sent until subscribe, as with Retrofit's RxJava call adapter. compose adds
        // the thread switching before the ResponseSubscriber receives the outcome for the
        // callback.
        api.request(path, params)
                .compose(schedulerTransformer)
                .subscribe(new ResponseSubscriber(this.context, callback));
    }

    /**
     * 文件上传操作
     *
     * @param path             接口地址
     * @param file          文件
     */
    public void uploadFile(Context context, String path, File file, HttpCallback callback) {
        this.context = context;
        // A missing file ends the call here with no request and no callback, so the caller hears
        // nothing back.
        if(!file.exists())
            return;

        Map<String, RequestBody> params = new HashMap<>();
        //封装表单请求体
        RequestBody fileBody = RequestBodyFactory.create(MediaType.parse("multipart/form-data"), file);

        //封装文件表单参数
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The key carries the filename. For a file named a.jpg it is file"; filename="a.jpg, which
        // reads as name="file"; filename="a.jpg" once wrapped in a quoted part name.
        params.put("file\"; filename=\""+file.getName(), fileBody);
        //构建新的请求
        api.uploadFile(path, params, fileBodyPart)
                .compose(schedulerTransformer)
                .subscribe(new ResponseSubscriber(this.context, callback));
    }


    /**
     * Setters only store values, and nothing is built until build(Context). setHeaders is the
     * exception: it adds its interceptor to clientBuilder at once, so header interceptors sit
     * ahead of the ones configure adds.
     */
    public static class Builder {
        private ApiService api;
        private Retrofit retrofit;
        private Retrofit.Builder retrofitBuilder;
        private OkHttpClient okHttpClient;
        private OkHttpClient.Builder clientBuilder;

        /** 读、写、连接 超时时间 */
        private int timeoutSeconds = 120;

        /** 是否启用response body的log，默认true */
        private boolean loggingEnabled = true;
        /**
         * Optional here. When it is empty, no base URL reaches Retrofit, and Retrofit's build
         * refuses to run without one.
         */
        private String baseUrl;
        /**
         * Directory for the disk cache that configure always installs on the client.
         */
        private File cacheDir = null;


        private LogInterceptor interceptor;
        private ClientConfigInterceptor headerInterceptor;
        private ParamsInterceptor paramsInterceptor;
        private RxJavaCallAdapterFactory callAdapterFactory;
        private GsonConverterFactory gsonConverterFactory;

        private DownloadInterceptor downloadInterceptor;


        public Builder() {
            retrofitBuilder = new Retrofit.Builder();
            clientBuilder = new OkHttpClient.Builder();
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setLoggingEnabled(boolean isLoggingEnabled) {
            loggingEnabled = isLoggingEnabled;
            return this;
        }

        public Builder setHeaderInterceptor(ClientConfigInterceptor interceptor) {
            this.headerInterceptor = interceptor;
            return this;
        }

        public Builder setParamsInterceptor(ParamsInterceptor interceptor) {
            this.paramsInterceptor = interceptor;
            return this;
        }


        public Builder setCallAdapterFactory(RxJavaCallAdapterFactory factory) {
            this.callAdapterFactory = factory;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            //构建一个自定义的headers拦截器，并加入到 clientBuilder
            clientBuilder.addInterceptor(new HeadersInterceptor(headers));
            return this;
        }

        /**
         * Builds okHttpClient from clientBuilder. Application interceptors are added in the order
         * log, download, header config, params, after any added by setHeaders, and OkHttp calls
         * them in that order for each request.
         */
        public void configure(Context context) {

            /** 先处理OkHttp */

            if (interceptor != null) {
                clientBuilder.addInterceptor(interceptor);
            }

            if (downloadInterceptor != null) {
                clientBuilder.addInterceptor(downloadInterceptor);
            }

            if (headerInterceptor != null) {
                clientBuilder.addInterceptor(headerInterceptor);
            }

            if (paramsInterceptor != null) {
                clientBuilder.addInterceptor(paramsInterceptor);
            }

            // One value, 120 seconds by default, bounds connecting, each read and each write
            // separately rather than the whole call.
            clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

            //设置新的缓存
            Cache cache = new Cache(cacheDir, 20 * 1024 * 1024);
            // Cache size is 20 * 1024 * 1024 = 20,971,520 bytes. OkHttp evicts older entries past
            // that.
            clientBuilder.cache(cache);


            //true时会打印出http 的 debug级别的req、res等日志
            if (loggingEnabled) {
                //加入log拦截器
                clientBuilder.addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            }

            //创建 OkHttpClient
            okHttpClient = clientBuilder.build();
        }


        /**
         * 构建ApiClient
         * @param context
         * @return
         */
        public ApiClient build(Context context) {

            //先配置 OkHttpClient
            configure(context);

            //开始配置Retrofit.Builder
            if (callAdapterFactory != null)
                retrofitBuilder.addCallAdapterFactory(callAdapterFactory);

            if (gsonConverterFactory != null)
                retrofitBuilder.addConverterFactory(gsonConverterFactory);

            if (!TextUtils.isEmpty(baseUrl)) {
                if (!baseUrl.startsWith("http")) {
                    throw new RuntimeException("base url不合法，请以http开头");
                }
                retrofitBuilder.baseUrl(baseUrl);
            }


            // Retrofit uses the client just configured, so every interceptor, the cache and the
            // timeouts apply to ApiService calls.
            retrofitBuilder.client(okHttpClient);
            retrofit = retrofitBuilder.build();
            api = retrofit.create(ApiService.class);

            return new ApiClient(api, retrofit, retrofitBuilder, okHttpClient, clientBuilder);
        }
    }

}
