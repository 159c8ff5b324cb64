/*
 * Static entry point that keeps app-wide settings (context, base URL, cache directory, headers)
 * and turns them into a fresh ApiClient for each request or upload. init fills the context, base
 * URL and cache directory. builder presets the RxJava call adapter, the header-config and params
 * interceptors and body logging, merges headers, picks a base URL and passes the cache directory.
 */
package com.talvatro.retrofitclient;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.talvatro.retrofitclient.callback.HttpCallback;
import com.talvatro.retrofitclient.interceptor.ClientConfigInterceptor;
import com.talvatro.retrofitclient.interceptor.ParamsInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {

    /**
     * 全局的context，能用applicationContext就用applicationContext
     */
    public static Context context;

    private static int timeout = 500;
    private static String baseUrl = "";
    /**
     * 定义一个只准备使用一次的 baseUrl
     */
    private static String nextBaseUrl = "";
    private static File cacheDir = null;

    private static Map<String, String> headers;
    private static HeadersProvider headersProvider;

    public interface HeadersProvider {
        Map<String, String> getHeaders();
    }

    public static void setOnGetHeadersListener(HeadersProvider listener) {
        headersProvider = listener;
    }

    /**
     * This must run before builder(), uploadFile() or request(), because they read context and
     * cacheDir.
     */
    public static void init(Context context, String url) {
        RetrofitClient.context = context;
        setBaseUrl(url);

        //是否有外部存储，并且目前可以访问
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // With mounted external storage, the cache lives in a subfolder of the app's external
            // cache directory; otherwise the internal cache directory is used directly.
            cacheDir = new File(context.getExternalCacheDir(), "caheData");
        } else {
            //外部存储不可访问
            cacheDir = context.getCacheDir();
        }
    }


    public static ApiClient.Builder builder(String baseUrl) {

        ApiClient.Builder builder = new ApiClient.Builder()
                .setCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .setHeaderInterceptor(ClientConfigInterceptor.create(context))
                .setParamsInterceptor(ParamsInterceptor.create(context))
                .setLoggingEnabled(true);

        applyHeaders(builder);

        // A non-empty nextBaseUrl wins and is reset here, so only the next built client uses it.
        // Otherwise the baseUrl argument, which shadows the static field, is used. If both are
        // empty, no base URL is set.
        if (!TextUtils.isEmpty(nextBaseUrl)) {
            builder.setBaseUrl(nextBaseUrl);
            nextBaseUrl = "";
        } else if (!TextUtils.isEmpty(baseUrl)) {
            builder.setBaseUrl(baseUrl);
        }

        builder.setCacheDir(cacheDir);

        return builder;
    }

    /**
     * 加入Headers
     * @param builder
     */
    private static void applyHeaders(ApiClient.Builder builder) {
        //先用headersProvider去获得headers
        Map<String, String> headers = new HashMap<>();
        if(headersProvider!=null) {
            Map<String, String> getHeaderValues = headersProvider.getHeaders();
            if (getHeaderValues != null) {
                headers.putAll(getHeaderValues);
            }
        }
        //再把本地的headers加入进去
        if(RetrofitClient.headers != null && RetrofitClient.headers.size()>0) {
            // Provider headers go in first and the static map second, so on a shared key the
            // static value wins: provider token=a plus static token=b sends token=b. Clearing the
            // static map means its headers reach only this one builder.
            headers.putAll(RetrofitClient.headers);
            RetrofitClient.headers.clear();
        }
        builder.setHeaders(headers);
    }

    public static void setBaseUrl(String baseUrl) {
        RetrofitClient.baseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void uploadFile(String path, File file, HttpCallback httpCallback) {
        // Each call builds a new OkHttpClient and Retrofit from the current static settings, so
        // changed headers or base URL apply on the next call.
        builder(baseUrl).build(context).uploadFile(context, path, file, httpCallback);
    }

    public static void request(String url, Map<String, Object> params, HttpCallback callback) {
        builder(baseUrl).build(context).requestWithParams(context, url, params, callback);
    }
}
