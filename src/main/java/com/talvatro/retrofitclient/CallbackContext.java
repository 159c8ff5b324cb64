/*
 * Holds one static Android Context that every new ResponseSubscriber overwrites, so the most
 * recently created subscriber's context is the one held.
 */
package com.talvatro.retrofitclient;

import android.content.Context;

/**
 * 网络库回调里用到的全局 context，由 ResponseSubscriber 设置
 */
public class CallbackContext {
    public static Context context;
}
