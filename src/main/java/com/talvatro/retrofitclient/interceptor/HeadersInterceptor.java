/*
 * Copies every map entry onto each outgoing request through a builder. OkHttp's header() replaces
 * any value already present under that name, so the map wins over earlier headers. The map is read
 * anew on each request.
 */
package com.talvatro.retrofitclient.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把 headers 加到每个请求上
 */
public class HeadersInterceptor implements Interceptor {

    private Map<String, String> headers;

    public HeadersInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A null map throws NullPointerException here, and OkHttp rejects a null header value.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
