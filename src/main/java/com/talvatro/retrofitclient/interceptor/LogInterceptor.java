/*
 * Logs each request URL at debug level under the tag "RetrofitClient", then forwards the request
 * unchanged; responses are not logged.
 */
package com.talvatro.retrofitclient.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 打印请求地址
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d("RetrofitClient", chain.request().url().toString());
        return chain.proceed(chain.request());
    }
}
