/*
 * create ignores its Context argument and returns a fresh instance each time; intercept forwards
 * the request exactly as it came.
 */
package com.talvatro.retrofitclient.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共参数拦截器，当前不加任何参数
 */
public class ParamsInterceptor implements Interceptor {

    public static ParamsInterceptor create(Context context) {
        return new ParamsInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
