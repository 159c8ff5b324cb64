/*
 * Subclasses supply the two outcomes; type stays null until setType is called, and the parser
 * reads it through getType, so it must be set before the reply arrives.
 */
package com.talvatro.retrofitclient.callback;

import java.lang.reflect.Type;

/**
 * 请求回调：onResponse(T) 成功，onError(code, message) 失败
 */
public abstract class HttpCallback<T> {

    /** 响应要解析成的类型 */
    private Type type;

    public abstract void onResponse(T t);

    public abstract void onError(String code, String message);

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
