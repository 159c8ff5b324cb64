/*
 * Shows two voucher transfer totals and lets the user open a detail list for either one. onCreate
 * registers the screen with AppManager, inflates and binds the layout, and sets up the toolbar. It
 * then loads the stored credentials into static fields and requests the ledger with them. The
 * asynchronous reply fills the two labels, ends the session on codes "37" and "38", or shows the
 * server message. Tapping a row starts MyDetailListActivity with a "type" extra naming that row.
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
import com.velmevik.bean.ZqWithdrawBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class ComWithdrawActivity extends BaseThemeSettingActivity {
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
     * These are static, so every instance of this screen shares them. Each onCreate reloads them
     * from the "velmevik" preferences before any request reads them.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_com_withdraw);
        // Binding must follow setContentView, because findRequiredView needs the ids to exist in
        // the inflated layout.
        ButterKnife.bind(this);
        toolbar.setTitle("转账明细");
        setupToolbar(toolbar);
        // Credentials are loaded before loadData, because the request reads the static token and
        // userName fields.
        loadUserInfo();
        loadData();
    }

    /**
     * getSupportActionBar is only set after setSupportActionBar, so these two calls must keep this
     * order. The up arrow enabled here is reported to onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen and reports the item as handled. Any other item is
        // passed to the superclass.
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
     * Reads three values from the "velmevik" preferences into the shared static fields, so each
     * new screen overwrites what an earlier one stored.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        fetchWithdrawData();
    }

    /**
     * Both rows open the same MyDetailListActivity and differ only in the "type" extra:
     * "zq_inside" or "zq_external". An id that matches neither case starts nothing.
     */
    @OnClick({R.id.my_inside_rl, R.id.my_external_rl})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_inside_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "zq_inside");
                startActivity(intent);
                break;
            case R.id.my_external_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "zq_external");
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks ShopApi for the voucher ledger of the current user. The reply arrives later through the
     * callback, after onCreate has returned.
     */
    private void fetchWithdrawData() {
        ShopApi.getVoucherLedger(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast requires the callback to deliver a ZqWithdrawBean; any other type
                // raises ClassCastException.
                handleResult((ZqWithdrawBean) result);
            }

            public void handleResult(ZqWithdrawBean result) {
                // Code "1" fills both totals with 元 appended, so a zqzhuanru of 12.5 shows as
                // "12.5元". Codes "37" and "38" show the message, wipe every "velmevik" preference
                // and log out. Any other code only shows the server message.
                if (result.getCode().equals("1")) {
                    tv_inside_value.setText(result.getData().getZqzhuanru() + "元");
                    tv_external_value.setText(result.getData().getZqzhuanchu() + "元");
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(ComWithdrawActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A transport failure ignores the given code and message and shows a fixed retry
                // notice.
                ToastUtils.showToast(ComWithdrawActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
