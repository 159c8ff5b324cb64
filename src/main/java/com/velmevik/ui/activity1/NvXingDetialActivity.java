/*
 * Reads one product from the intent and fills a toolbar, an image and a WebView from it. The
 * product's HTML is loaded as data with no base URL, so relative links in it cannot resolve.
 */
package com.velmevik.ui.activity1;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.bean.NvxingBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;

/**
 * Shows the female product passed as the "nvxing" extra: its name as the title, its picture and
 * its HTML contents.
 */
public class NvXingDetialActivity extends BaseThemeSettingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvxing_detial);
        AppManager.getInstance().addActivity(this);
        // The caller must put a NvxingInfo under "nvxing"; without it, getName below fails.
        NvxingBean.NvxingInfo nvxing = (NvxingBean.NvxingInfo) getIntent().getSerializableExtra("nvxing");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar so the toolbar keeps it.
        toolbar.setTitle(nvxing.getName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // fit needs the view's size, so Picasso waits for layout and then crops the picture to
        // fill it.
        Picasso.with(this).load(nvxing.getUploadPicture()).fit().centerCrop().into((ImageView) findViewById(R.id.iv_photo));
        ((WebView) findViewById(R.id.wv_content)).loadDataWithBaseURL(null, nvxing.getContents(), "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow simply closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
