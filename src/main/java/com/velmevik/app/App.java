/*
 * Creates the application-wide singleton: onCreate stores this object in a static field, then
 * initializes AppUtils and RetrofitClient against BASE_URL, and screens later read and write the
 * public fields through getInstance.
 */
package com.velmevik.app;

import android.app.Application;

import com.jude.utils.AppUtils;
import com.talvatro.retrofitclient.RetrofitClient;

/**
 * The application: sets up AppUtils and the network client, and holds the state screens share.
 */
public class App extends Application {

    /**
     * The server every request goes to; tests point the client elsewhere with
     * RetrofitClient.setBaseUrl.
     */
    public static final String BASE_URL = "http://www.shop.example/";

    /**
     * Null until onCreate runs.
     */
    private static App instance;

    public int retryCount;
    /**
     * The tab MainActivity opens on; 2 is the cart.
     */
    public int tabIndex;
    public String defaultCity = "";
    public String province = "";
    public String city = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this object while the two init calls run.
        instance = this;
        AppUtils.init(this);
        RetrofitClient.init(this, BASE_URL);
    }
}
