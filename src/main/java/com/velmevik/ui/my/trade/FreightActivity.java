/*
 * Loads the user's shipping templates on every resume and shows them through a new FreightAdapter
 * each time. The screen, its adapter and the token are published as statics for the row holders.
 * Returning from the add screen triggers the resume reload. Codes 37 and 38 end the session: they
 * clear the stored prefs and send the user to login.
 */
package com.velmevik.ui.my.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.FreightAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.MobanBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

/**
 * Lists the user's shipping templates. A row (FreightViewHoler) returns the chosen template as
 * this screen's result, or deletes or edits it; the button adds one.
 */
public class FreightActivity extends BaseThemeSettingActivity {
    /**
     * Read by FreightViewHoler. The screen last resumed owns them, and the list is reloaded on
     * every resume so that it shows templates added or edited meanwhile.
     */
    public static FreightActivity instance;
    /**
     * Replaced on each successful load, so holders must read it at tap time rather than keep it.
     */
    public static FreightAdapter adapter;
    /**
     * Read once per create from the "velmevik" prefs.
     */
    public static String token;
    private String userName;
    private EasyRecyclerView freight_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight);
        AppManager.getInstance().addActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("运费模板");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        freight_list = findViewById(R.id.freight_list);
        freight_list.setLayoutManager(new LinearLayoutManager(this));
        // No result is needed from the add screen; the reload in onResume shows the new template.
        findViewById(R.id.btn_add_freight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FreightActivity.this, AddFreightActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before loading, so the rows built by this load find this screen.
        instance = this;
        loadTemplates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadTemplates() {
        ShopApi.getShippingTemplates(token, userName, new ResultCallback<MobanBean>() {
            @Override
            public void onSuccess(MobanBean mobanBean) {
                if (mobanBean.getCode().equals("1")) {
                    // A fresh adapter for each load keeps rows from earlier loads out of the list.
                    adapter = new FreightAdapter(FreightActivity.this);
                    freight_list.setAdapterWithProgress(adapter);
                    adapter.addAll(mobanBean.getData());
                } else if (mobanBean.getCode().equals("37") || mobanBean.getCode().equals("38")) {
                    // The application context is used because this screen is about to be finished
                    // by logout.
                    ToastUtils.showToast(getApplicationContext(), mobanBean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(FreightActivity.this, mobanBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(FreightActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
