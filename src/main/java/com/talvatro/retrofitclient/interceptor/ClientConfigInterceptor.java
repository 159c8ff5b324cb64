/*
 * create ignores the Context it is given and builds a new instance on every call, and intercept
 * passes the original request on unchanged, so adding this to a chain alters no request.
 */
package com.talvatro.retrofitclient.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 客户端配置的 header 拦截器，当前不加任何 header
 */
public class ClientConfigInterceptor implements Interceptor {

    public static ClientConfigInterceptor create(Context context) {
        return new ClientConfigInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
