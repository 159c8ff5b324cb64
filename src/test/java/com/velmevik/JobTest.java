/*
 * Base class for end-to-end activity tests under Robolectric. Before each test a new ShopServer
 * starts and RetrofitClient's base URL is pointed at it; after each test the server stops.
 * Subclasses drive screens with launch, type and click, and wait for asynchronous results with
 * await, which alternates draining the main looper with short sleeps. awaitToast, awaitStarted and
 * signIn are all built on await.
 */
package com.velmevik;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.server.ShopServer;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the server stand-in on 127.0.0.1, the app pointed at it, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start();
        // Only the base URL changes here; no RetrofitClient.init call is made in this class.
        RetrofitClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected State state() {
        return server.state();
    }

    /** Runs the main looper, where the answers arrive from the network threads, until the condition holds. */
    protected void await(Callable<Boolean> condition) throws Exception {
        // Each round idles the main looper and checks the condition, then sleeps 20 ms. 400 rounds
        // come to about eight seconds, after which the closing assertTrue checks once more so that
        // a timeout fails with the message timed out.
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Waits until a toast shows and returns its text. */
    protected String awaitToast() throws Exception {
        // Any toast counts, including one shown earlier in the same test, so a caller that needs a
        // specific text uses its own condition.
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another one and returns its intent. */
    protected Intent awaitStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the assignment inside the
        // condition keeps it for the return. Each call sees only intents not taken yet.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // shown when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails the test if the view has no click listener. Idling afterwards runs whatever the
        // click posted to the main looper.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** A user the stand-in knows, who logs in through LoginActivity. */
    protected State.User signIn(String phone, String password) throws Exception {
        // The user is added to the server state first, then logs in through the real LoginActivity
        // screen.
        State.User user = state().addUser(phone, password, "北京市", null);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // Login is done once a token is saved. A missing key reads as an empty string, so an empty
        // token means no session yet.
        await(() -> !StringPrefs.getString("velmevik", "token").isEmpty());
        return user;
    }

    protected String token() {
        return StringPrefs.getString("velmevik", "token");
    }
}
