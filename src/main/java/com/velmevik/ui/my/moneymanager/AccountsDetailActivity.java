/*
 * Shows the user's two account balances and lets each one open a detail list. onCreate reads the
 * stored user id, name and token from shared preferences into static fields, then asks
 * ShopApi.getCashLedger for the balances using that token and name. The callback hands the parsed
 * AccountsBean to showAccounts, which fills the two text views on code "1", logs the user out on
 * "37" or "38", and otherwise toasts the server message. Tapping either row starts
 * MyDetailListActivity with a "type" extra of "inside" or "external".
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.AccountsBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class AccountsDetailActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.my_inside_rl) RelativeLayout my_inside_rl;
    @BindView(R.id.my_external_rl) RelativeLayout my_external_rl;
    @BindView(R.id.tv_inside_value) TextView tv_inside_value;
    @BindView(R.id.tv_external_value) TextView tv_external_value;

    /**
     * Static, so these values are shared by every instance of this class and overwritten each time
     * one is created.
     */
    private static String   userId;
    private static String   userName;
    private static String   token;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_detail);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("明转账细");
        setupToolbar(toolbar);
        // loadUserInfo must run first, because fetchAccounts sends the token and userName it sets;
        // on a first launch they would still be null.
        loadUserInfo();
        loadAccounts();
    }

    public void setupToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadUserInfo(){
        // Reads from the "velmevik" prefs file, the same file that is cleared on codes 37 and 38.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadAccounts() {
        fetchAccounts();
    }

    @OnClick({R.id.my_inside_rl,R.id.my_external_rl})
    public void onClick(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.my_inside_rl:
                intent.setClass(getApplicationContext(),MyDetailListActivity.class);
                // Both rows open the same activity; only this extra tells it which list to show.
                intent.putExtra("type","inside");
                startActivity(intent);
                break;
            case R.id.my_external_rl:
                intent.setClass(getApplicationContext(),MyDetailListActivity.class);
                intent.putExtra("type","external");
                startActivity(intent);
                break;
        }
    }

    private void fetchAccounts(){
        ShopApi.getCashLedger(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast without a check, so the api must deliver an AccountsBean for
                // this request.
                showAccounts((AccountsBean) result);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Every transport failure shows the same fixed message; the code and msg passed in
                // are not shown.
                ToastUtils.showToast(AccountsDetailActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    public void showAccounts(AccountsBean accountsBean){
        // Codes are compared as strings, so getCode must be non-null here, and "1" matches only
        // that exact text.
        if(accountsBean.getCode().equals("1")){
            // Each text view shows the raw value with a fixed unit suffix appended, so a value of
            // 12.5 is shown as 12.5 followed by that suffix.
            tv_inside_value.setText(accountsBean.getData().getWaizhuanru()+"元");
            tv_external_value.setText(accountsBean.getData().getWaizhuan()+"元");
        }else if(accountsBean.getCode().equals("37") || accountsBean.getCode().equals("38")){
            ToastUtils.showToast(getApplicationContext(),accountsBean.getMessage());
            // The prefs are wiped before logout, so the next screen that reads them finds no user
            // id, name or token.
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(getApplicationContext());
        }else{
            ToastUtils.showToast(AccountsDetailActivity.this,accountsBean.getMessage());
        }
    }

}
