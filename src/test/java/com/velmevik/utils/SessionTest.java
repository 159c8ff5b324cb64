/*
 * Checks the session helpers: StringPrefs stores and reads back login values under the "velmevik"
 * file, and clearing that file with AppManager.logout ends the session. logout finishes every
 * activity AppManager tracks and starts LoginActivity.
 */
package com.velmevik.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velmevik.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginPrefsAreReadBackAndLogoutClearsThemAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        StringPrefs.putString("velmevik", "token", "t-1");
        StringPrefs.putString("velmevik", "user_id", "7");
        assertEquals("t-1", StringPrefs.getString("velmevik", "token"));
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        // Registered so that logout has an activity to finish.
        AppManager.getInstance().addActivity(screen);

        // What a screen does when the server answers 37/38.
        StringPrefs.clearAll("velmevik");
        AppManager.getInstance().logout(app);

        // Cleared keys read back as empty strings, not null.
        assertEquals("", StringPrefs.getString("velmevik", "token"));
        assertEquals("", StringPrefs.getString("velmevik", "user_id"));
        assertTrue(screen.isFinishing());
        // The intent is read from the application, since logout starts LoginActivity from the
        // application passed to it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
