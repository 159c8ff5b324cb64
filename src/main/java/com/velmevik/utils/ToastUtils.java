/*
 * Shows a short toast with the given text; a one-line convenience over Toast.
 */
package com.velmevik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
