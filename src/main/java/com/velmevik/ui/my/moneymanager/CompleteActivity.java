/*
 * Shows voucher account balances and links to the related detail screens. onCreate registers with
 * AppManager, binds the layout, sets up the toolbar, then loads the stored credentials and
 * requests the balance. The reply fills the rebate and baoxiao labels, opens LoginActivity on code
 * "5", or ends the session on codes "37" and "38". Taps on the notice and transfer texts open
 * MyDetailListActivity, CWithdrawActivity or ComWithdrawActivity, chosen by view id.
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
import com.velmevik.bean.CompleteBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class CompleteActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_rebate_value)
    TextView tv_rebate_value;
    @BindView(R.id.tv_rebate_notice)
    TextView tv_rebate_notice;
    @BindView(R.id.tv_sale_value)
    TextView tv_sale_value;
    @BindView(R.id.tv_sale_notice)
    TextView tv_sale_notice;
    @BindView(R.id.tv_baoxiao_value)
    TextView tv_baoxiao_value;
    @BindView(R.id.tv_baoxiao_notice)
    TextView tv_baoxiao_notice;

    @BindView(R.id.my_transfer_tv)
    TextView my_transfer_tv;
    @BindView(R.id.tv_transfer_notice)
    TextView tv_transfer_notice;

    /**
     * These fields are shared by every instance. Each onCreate overwrites them from the "velmevik"
     * preferences before the request reads token and userName.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_complete);
        // Binding must follow setContentView, so that every required id exists in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setTitle("整钱账户");
        setupToolbar(toolbar);
        // loadUserInfo must run first, because the request built by loadData reads the static
        // credentials.
        loadUserInfo();
        loadData();
    }

    /**
     * setSupportActionBar must come before getSupportActionBar, or there is no action bar to
     * enable the up arrow on.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes this screen. Other items go to the superclass, whose result is
        // returned.
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Reads the user id, user name and token from the "velmevik" preferences into the shared
     * static fields.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        fetchCompleteData();
    }

    /**
     * All five clickable views arrive here and are told apart by id. Each case builds a fresh
     * Intent against the application context.
     */
    @OnClick({R.id.my_transfer_tv,R.id.tv_rebate_notice,R.id.tv_sale_notice,R.id.tv_transfer_notice,R.id.tv_baoxiao_notice})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_rebate_notice:
                //消费返利查询
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "zq_rebate");
                startActivity(intent);
                break;
            // This case puts no "type" extra on the Intent, unlike the rebate and baoxiao cases.
            case R.id.tv_sale_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_baoxiao_notice:
                //报销费查询
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "zq_baoxiao");
                startActivity(intent);
                break;
            // Opens CWithdrawActivity with the string "3" in the "type" extra.
            case R.id.my_transfer_tv:
                intent.setClass(getApplicationContext(), CWithdrawActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.tv_transfer_notice:
                //查询转账明细
                intent.setClass(getApplicationContext(), ComWithdrawActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the voucher balance for the current token and user name. The result arrives
     * asynchronously in the callback below.
     */
    private void fetchCompleteData() {
        ShopApi.getVoucherBalance(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast requires the callback to deliver a CompleteBean; any other type raises
                // ClassCastException.
                handleResult((CompleteBean) result);
            }

            public void handleResult(CompleteBean result) {
                // Code "1" fills the rebate and baoxiao labels with 元 appended, so a zqbaoxiao of
                // 30 reads "30元". Code "5" starts LoginActivity without finishing this screen.
                // Codes "37" and "38" toast the message, clear every "velmevik" preference and log
                // out. Any other code leaves the labels unchanged and shows nothing.
                if (result.getCode().equals("1")) {
                    tv_rebate_value.setText(result.getData().getZqxiaofeifanli() + "元");
                    tv_baoxiao_value.setText(result.getData().getZqbaoxiao() + "元");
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
                // A network failure shows a fixed retry notice and ignores the code and message it
                // receives.
                ToastUtils.showToast(CompleteActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


}
