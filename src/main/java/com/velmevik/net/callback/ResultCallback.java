/*
 * Turns HttpCallback events into two hooks for subclasses. A response goes straight to onSuccess.
 * An error's code and message go to onFailure after a toast step that runs only when
 * shouldShowToast returns true.
 */
package com.velmevik.net.callback;

import android.widget.Toast;

import com.talvatro.retrofitclient.CallbackContext;
import com.talvatro.retrofitclient.callback.HttpCallback;

public abstract class ResultCallback<T> extends HttpCallback<T> {
    @Override
    public void onResponse(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(String code, String message) {
        if (shouldShowToast())
            Toast.makeText(CallbackContext.context, message, Toast.LENGTH_SHORT);
        onFailure(code, message);
    }

    public boolean shouldShowToast() {
        // The default false skips the toast step; subclasses override this to return true.
        return false;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String code, String message);
}
