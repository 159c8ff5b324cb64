/*
 * Keeps one process-wide application Context, set by init, and builds small helpers on it: short
 * toasts, the app's private SharedPreferences, a network check and the installed version name.
 * init must run before any other static method, because each of them reads appContext.
 */
package com.jude.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 全局变量
 */
public class AppUtils {
    public static boolean debugMode=false;

    private static Context appContext;

    public static void init(Application app) {
        appContext=app.getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static SharedPreferences getPreferences() {
        // The preferences file is named after the package name, so every caller gets the same
        // file.
        return appContext.getSharedPreferences(
                appContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both "none" and "not
        // available" give false.
        return (info != null && info.isAvailable());
    }

    public static String getVersionName() {
        // If the package manager cannot find this package, the exception is caught and ignored,
        // and the result stays null.
        String version=null;
        try{
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }
}
