/*
 * Holds every screen that registers itself in one shared stack. logout finishes them all, empties
 * the stack and starts the login screen in a new task.
 */
package com.velmevik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velmevik.ui.activity.LoginActivity;

import java.util.Stack;

/**
 * Keeps the open screens, so that ending a session can close them all and open the login screen.
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Holds strong references to registered screens until logout clears it.
     */
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Makes a second registration of the same screen a no-op, so it is finished only once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Closes every screen and opens LoginActivity. Callers clear the "velmevik" prefs first.
     */
    public void logout(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Emptied after finishing, so the next session starts with no old screens.
        activityStack.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // Callers pass the application context, and starting a screen from outside a screen
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
