/*
 * Shows the red-packet account screen. After the layout is bound it reads the stored login values,
 * asks ShopApi for the balance and fills three amount fields from the reply. Clicking a notice or
 * transfer view opens a withdrawal, withdrawal-detail or MyDetailListActivity screen, passing a
 * "type" extra that names the list. The login values are static fields set by loadUserInfo and
 * read by fetchEnvelopes, so loadUserInfo has to run before loadData. The reply code decides
 * between showing the amounts, opening login and ending the session.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.EnvelopesBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class EnvelopesActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_platform_value)
    TextView tv_platform_value;
    @BindView(R.id.tv_platform_notice)
    TextView tv_platform_notice;
    @BindView(R.id.tv_rebate_value)
    TextView tv_rebate_value;
    @BindView(R.id.tv_rebate_notice)
    TextView tv_rebate_notice;

    @BindView(R.id.tv_sale_value)
    TextView tv_sale_value;
    @BindView(R.id.tv_sale_notice)
    TextView tv_sale_notice;
    @BindView(R.id.my_transfer_tv)
    TextView my_transfer_tv;
    @BindView(R.id.tv_transfer_notice)
    TextView tv_transfer_notice;

    @BindView(R.id.tv_hongbao_value)
    TextView tv_hongbao_value;
    @BindView(R.id.tv_hongbao_notice)
    TextView tv_hongbao_notice;
    @BindView(R.id.hongbao_value)
    TextView hongbao_value;
    @BindView(R.id.hongbao_notice)
    TextView hongbao_notice;
    /**
     * Static, so they are shared by every instance and overwritten each time one is created. Of
     * the three, only token and userName are sent with the request.
     */
    private static String userId, userName, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with AppManager so that the logout call below can reach this screen.
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_envelopes);
        // Must follow setContentView, because the fields are looked up in the inflated layout.
        // Every field use after this line depends on it.
        ButterKnife.bind(this);
        // The title is set on the toolbar before the toolbar becomes the action bar.
        toolbar.setTitle("红包账户");
        initToolbar(toolbar);
        loadUserInfo();
        loadData();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is the toolbar. The up arrow enabled here
        // reports android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow just closes this screen, and the event is consumed by returning true.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }


    public void loadData() {
        fetchEnvelopes();
    }

    @OnClick({R.id.my_transfer_tv, R.id.tv_rebate_notice, R.id.tv_sale_notice,
            R.id.tv_transfer_notice, R.id.tv_platform_notice,
            R.id.tv_hongbao_notice, R.id.hongbao_notice})
    public void onClick(View view) {
        // One Intent serves every case. An id not listed in the switch starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.my_transfer_tv:
                intent.setClass(getApplicationContext(), CWithdrawActivity.class);
                // The withdrawal screen gets type "4" as a string, not a number.
                intent.putExtra("type", "4");
                startActivity(intent);
                break;

            case R.id.tv_transfer_notice:
                intent.setClass(getApplicationContext(), EnvWithdrowDetialActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_rebate_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Envelopes_rebate");
                startActivity(intent);
                break;

            // Unlike the other list entries, the sale notice opens MyDetailListActivity without a
            // "type" extra.
            case R.id.tv_sale_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_platform_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Envelopes_platform");
                startActivity(intent);
                break;

            case R.id.tv_hongbao_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Envelopes_hongbao");
                startActivity(intent);
                break;

            case R.id.hongbao_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Envelopes_hongbao_jianli");
                startActivity(intent);
                break;
        }
    }

    private void fetchEnvelopes() {
        // The request carries the static token and userName, so both must be loaded first. The
        // callback is the only place the amounts are set.
        ShopApi.getRedPacketBalance(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes the API hands back an EnvelopesBean for this call.
                handleResult((EnvelopesBean) response);
            }

            public void handleResult(EnvelopesBean result) {
                // Only code "1" fills amounts, each with a 元 suffix: for example, a getHbfanli of
                // 12.5 shows as "12.5元". The platform and sale value fields are not set here.
                if (result.getCode().equals("1")) {
                    tv_rebate_value.setText(result.getData().getHbfanli() + "元");
                    tv_hongbao_value.setText(result.getData().getHbhuishou() + "元");
                    hongbao_value.setText(result.getData().getHbzongkong() + "元");
                } else if (result.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The failure code and message are ignored, and a fixed network-error toast is
                // shown instead.
                ToastUtils.showToast(EnvelopesActivity.this, "网络异常,请稍后重试！");

            }
        });

    }

}
