/*
 * Parses a raw response body with a fresh Gson into the callback's type and passes the result to
 * onResponse. RxJava errors and parse failures both end in onError with a code string.
 */
package com.talvatro.retrofitclient.subscriber;

import android.content.Context;

import com.google.gson.Gson;
import com.talvatro.retrofitclient.CallbackContext;
import com.talvatro.retrofitclient.callback.HttpCallback;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 把响应的 JSON 解析成 callback 的类型后回调；网络、HTTP 或解析失败回调 onError(code, message)
 */
public class ResponseSubscriber extends Subscriber<ResponseBody> {

    private HttpCallback callback;

    public ResponseSubscriber(Context context, HttpCallback callback) {
        CallbackContext.context = context;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An HTTP status such as 404 becomes "404"; failures that carry no HTTP status report
        // "-1".
        String code = e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : "-1";
        callback.onError(code, e.getMessage());
    }

    @Override
    public void onNext(ResponseBody body) {
        Object result;
        try {
            // body.string() reads the whole body into memory; an empty body parses to null, which
            // onResponse then receives.
            result = new Gson().fromJson(body.string(), callback.getType());
        } catch (Exception e) {
            onError(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by onResponse is not turned into
        // onError.
        callback.onResponse(result);
    }
}
