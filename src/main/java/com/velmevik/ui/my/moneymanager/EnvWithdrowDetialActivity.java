/*
 * Shows red-packet transfer totals, in and out, and opens a detail list for either one. onCreate
 * inflates and binds the layout, registers with AppManager and sets up the toolbar. It then loads
 * the stored credentials into static fields and calls getRedPacketLedger with them. The reply
 * fills both labels on code "1", ends the session on "37" and "38", or else shows the server
 * message. Tapping a row starts MyDetailListActivity with a "hongbao_" type extra.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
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
import com.velmevik.bean.EnvWithdrowBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class EnvWithdrowDetialActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_inside_value)
    TextView tv_inside_value;
    @BindView(R.id.tv_external_value)
    TextView tv_external_value;
    @BindView(R.id.my_inside_rl)
    RelativeLayout my_inside_rl;
    @BindView(R.id.my_external_rl)
    RelativeLayout my_external_rl;

    /**
     * These are static and shared by every instance. Each onCreate reloads them from the "velmevik"
     * preferences before the request uses them.
     */
    private static String userId;
    private static String token;
    private static String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_withdrow_detial);
        // Binding follows setContentView, so the required ids are present in the inflated layout.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("转账明细");
        setupToolbar(toolbar);
        // Credentials must load before loadData, since the request reads the static token and
        // userName.
        loadUserInfo();
        loadData();
    }

    /**
     * The action bar exists only after setSupportActionBar, so the up arrow can only be enabled
     * afterwards. It reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes this screen and counts as handled. Any other item is delegated to the
        // superclass.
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
     * Overwrites the shared static fields with the current "velmevik" preference values.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        fetchEnvWithdrowData();
    }

    /**
     * The rows differ only in the "type" extra sent to MyDetailListActivity: "hongbao_inside" for
     * the inside row and "hongbao_external" for the external one. Any other id starts nothing.
     */
    @OnClick({R.id.my_inside_rl, R.id.my_external_rl})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_inside_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "hongbao_inside");
                startActivity(intent);
                break;
            case R.id.my_external_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "hongbao_external");
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the red-packet ledger for the current token and user name. The answer arrives
     * asynchronously in the callback.
     */
    private void fetchEnvWithdrowData() {
        ShopApi.getRedPacketLedger(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast requires the callback to deliver an EnvWithdrowBean; another type
                // raises ClassCastException.
                handleResult((EnvWithdrowBean) result);
            }

            public void handleResult(EnvWithdrowBean result) {
                // Code "1" shows both totals with 元 appended, so an hbzhuanchu of 8 reads "8元".
                // Codes "37" and "38" toast the message, clear all "velmevik" preferences and log
                // out. Every other code only toasts the server message.
                if (result.getCode().equals("1")) {
                    tv_inside_value.setText(result.getData().getHbzhuanru() + "元");
                    tv_external_value.setText(result.getData().getHbzhuanchu() + "元");
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(EnvWithdrowDetialActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On a transport failure, the passed code and message are ignored in favour of a
                // fixed retry notice.
                ToastUtils.showToast(EnvWithdrowDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
