/*
 * Keeps string values in SharedPreferences. Every call looks up the named private preferences file
 * through the App singleton, so callers pass the file name each time and App must already exist.
 */
package com.velmevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmevik.app.App;

/**
 * String values kept in a named SharedPreferences file; the session lives in "velmevik".
 */
public class StringPrefs {

    private static SharedPreferences prefs(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(String name, String key) {
        return prefs(name).getString(key, "");
    }

    public static void putString(String name, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to the next
        // getString at once.
        prefs(name).edit().putString(key, value).apply();
    }

    public static void clearAll(String name) {
        prefs(name).edit().clear().apply();
    }
}
