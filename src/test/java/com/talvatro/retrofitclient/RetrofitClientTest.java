/*
 * Checks that ShopApi calls made through RetrofitClient reach a ResultCallback on the main looper.
 * A successful login arrives as a UserBean, and a refused connection arrives as onFailure with
 * code "-1". The awaitMainLooper helper here is also used by DownloadManagerTest.
 */
package com.talvatro.retrofitclient;

import com.velmevik.api.ShopApi;
import com.velmevik.bean.UserBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    private ShopServer server;
    /**
     * Written by the callback and polled by awaitMainLooper; null means no answer has arrived yet.
     */
    private final Object[] result = new Object[1];
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object bean) {
            result[0] = bean;
        }

        @Override
        public void onFailure(String code, String message) {
            // A failure is stored as text, so a single assertEquals can tell it apart from a bean
            // and check its code.
            result[0] = "failure " + code;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new ShopServer().start();
        RetrofitClient.init(RuntimeEnvironment.getApplication(), server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Rx delivers on the main looper: idle it until the callback ran. */
    static void awaitMainLooper(Object[] result) throws InterruptedException {
        // Each round sleeps first so that network threads can post, then drains the main looper.
        // After 400 rounds, about ten seconds, it gives up without failing and leaves the slot
        // null for the test's own assertion.
        for (int i = 0; i < 400 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void requestReachesCallbackAsItsBean() throws Exception {
        server.state().addUser("13900000009", "secret", "北京市", null);

        ShopApi.login("13900000009", "secret", callback);
        awaitMainLooper(result);

        UserBean user = (UserBean) result[0];
        assertEquals("1", user.getCode());
        // The server's user comes back as the bean's data, with the login name as the username.
        assertEquals("13900000009", user.getData().getUsername());
    }

    @Test
    public void closedPortReachesOnFailure() throws Exception {
        // Binding to port 0 gets a free port. Closing it at once leaves a port where nothing
        // listens, so the login's connection is refused.
        ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        // Only the base URL is switched, so the same client setup now sends requests to the dead
        // port.
        RetrofitClient.setBaseUrl("http://127.0.0.1:" + port + "/");

        ShopApi.login("13900000009", "secret", callback);
        awaitMainLooper(result);

        assertEquals("failure -1", result[0]);
    }
}
