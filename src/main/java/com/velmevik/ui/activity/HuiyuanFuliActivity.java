/*
 * Shows a member-benefits page in a JavaScript-enabled WebView under a toolbar whose up arrow
 * closes the activity. onCreate sets the layout, binds the views, registers with AppManager, then
 * configures the toolbar and loads the page; onDestroy clears the WebView's cache and destroys it.
 */
package com.velmevik.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmevik.R;
import com.velmevik.app.App;
import com.velmevik.utils.AppManager;

public class HuiyuanFuliActivity extends BaseThemeSettingActivity {
    @BindView(R.id.about_toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;


    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_fuli);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("会员福利");
        setupToolbar(toolbar);
        initView();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initView() {
        // The city is only logged; the loaded address does not use it.
        city = App.getInstance().defaultCity;
        System.out.println("HuiyuanFuliActivity ---initView()----city:"+city);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no arguments, String.format returns the pattern unchanged.
        String url = String.format("http://www.shop.example/index/huiyuanfuli.html");

        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();

    }

}
