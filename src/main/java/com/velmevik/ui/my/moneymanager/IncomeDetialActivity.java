/*
 * Shows a summary of the user's income figures under four headings and opens a detail screen when
 * one heading's notice is tapped. onCreate binds the views, sets up the toolbar with an up button
 * and copies the user id, name and token from the "velmevik" prefs into static fields. It then
 * sends one income request with the token and name. The callback fills the four value views on
 * code "1" and opens the login screen on "5". On "37" or "38" it shows the server message, clears
 * the prefs and logs out through AppManager. onClick picks the screen to open by view id.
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
import com.velmevik.bean.IncomeDetialBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

/**
 * 收入明细
 */

public class IncomeDetialActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_trade_value)
    TextView tv_trade_value;//交易
    @BindView(R.id.tv_trade_notice)
    TextView tv_trade_notice;//交易
    @BindView(R.id.tv_rebate_value)
    TextView tv_rebate_value;//消费返利
    @BindView(R.id.tv_rebate_notice)
    TextView tv_rebate_notice;//消费返利
    @BindView(R.id.tv_extract_value)
    TextView tv_extract_value;//提现
    @BindView(R.id.tv_extract_notice)
    TextView tv_extract_notice;//提现
    @BindView(R.id.tv_zqbaoxiao_value)
    TextView tv_zqbaoxiao_value;
    @BindView(R.id.tv_zqbaoxiao_notice)
    TextView tv_zqbaoxiao_notice;
    /**
     * Static, so every instance shares these; loadUserInfo overwrites them with the current
     * "velmevik" prefs on each create.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids resolve. Binding must come
        // before toolbar.setTitle because toolbar is null until it is bound.
        setContentView(R.layout.activity_income_detial);
        ButterKnife.bind(this);
        toolbar.setTitle("收入明细");
        AppManager.getInstance().addActivity(this);
        setupToolbar(toolbar);
        // loadUserInfo must run before loadData, since the request reads the static token and
        // userName that it fills.
        loadUserInfo();
        loadData();
    }


    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button only finishes this activity. Every other item falls through to
            // the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取初始数据
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        requestIncomeDetail();
    }

    @OnClick({R.id.tv_zqbaoxiao_notice, R.id.tv_rebate_notice, R.id.tv_trade_notice, R.id.tv_extract_notice})
    public void onClick(View view) {
        // One Intent is built per click. Only the branch matching the id gives it a class, so an
        // id outside the four cases starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_trade_notice://交易
                intent.setClass(this.getApplicationContext(), MyDetailListActivity.class);
                // The trade, rebate and zqbaoxiao notices all open MyDetailListActivity and differ
                // only in the "type" extra they pass.
                intent.putExtra("type", "IncomeDetial_trade");
                startActivity(intent);
                break;
            case R.id.tv_rebate_notice://消费返利
                intent.setClass(this.getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "IncomeDetial_rebate");
                startActivity(intent);
                break;
            case R.id.tv_extract_notice://提现
                // The extract notice opens ExtractDetialActivity with no extras.
                intent.setClass(this.getApplicationContext(), ExtractDetialActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_zqbaoxiao_notice:
                intent.setClass(this.getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "zqbaoxiao");
                startActivity(intent);
                break;
        }
    }

    private void requestIncomeDetail() {

        // Sends the static token and userName. The result comes back through the ResultCallback,
        // and onSuccess casts the response to IncomeDetialBean.
        ShopApi.getCashIncome(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((IncomeDetialBean) response);
            }

            @Override
            public void onFailure(String error_code, String msg) {
                // Every failure shows the same fixed network error toast, and error_code and msg
                // are not displayed.
                ToastUtils.showToast(IncomeDetialActivity.this, "网络异常,请稍后重试！");
            }

            public void handleResult(IncomeDetialBean result) {
                // Codes are compared as strings. A code other than "1", "5", "37" or "38" leaves
                // the screen unchanged.
                if (result.getCode().equals("1")) {
                    // Each amount is shown with "元" appended to it, so a value of 12.5 displays as
                    // "12.5元". The mapping is zimao to trade, xiaofeifanli to rebate, tuijian to
                    // extract and baoxiao to zqbaoxiao.
                    tv_trade_value.setText(result.getData().getZimao() + "元");
                    tv_rebate_value.setText(result.getData().getXiaofeifanli() + "元");
                    tv_extract_value.setText(result.getData().getTuijian() + "元");
                    tv_zqbaoxiao_value.setText(result.getData().getBaoxiao() + "元");
                } else if (result.getCode().equals("5")) {
                    // Code "5" opens LoginActivity but leaves this screen open and the prefs
                    // untouched.
                    Intent intent = new Intent();
                    intent.setClass(IncomeDetialActivity.this.getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    // Codes "37" and "38" show the server message, wipe every "velmevik" pref and
                    // then log out through AppManager, in that order.
                    ToastUtils.showToast(IncomeDetialActivity.this.getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(IncomeDetialActivity.this.getApplicationContext());
                }
            }

        });


    }
}
