/*
 * Screen that shows the user's two transfer totals and links to their detail lists. onCreate binds
 * the views, loads the session values from preferences and requests the reward ledger. A success
 * reply fills the inside and external labels with their amounts followed by a currency unit.
 * Tapping either row opens MyDetailListActivity with a "type" extra that names the list for that
 * row.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import com.velmevik.bean.WithdrawDetialBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class WithdrawDetialActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_external_rl)
    RelativeLayout my_external_rl;
    @BindView(R.id.my_inside_rl)
    RelativeLayout my_inside_rl;
    @BindView(R.id.tv_inside_value)
    TextView tv_inside_value;
    @BindView(R.id.tv_external_value)
    TextView tv_external_value;
    /**
     * These fields are static, so all instances share them. initData refreshes them each time an
     * instance is created, and loadBalance sends the token and userName.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detial);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("转账明细");
        setupToolbar(toolbar);
        // initData must come before loadData, because loadBalance sends the token and user name
        // that initData sets.
        initData();
        loadData();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initData() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        loadBalance();
    }

    @OnClick({R.id.my_external_rl, R.id.my_inside_rl})
    public void onClick(View view) {
        // A single Intent serves both rows; only the "type" extra differs, "lq_inside" for the
        // inside row and "lq_external" for the external row.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.my_inside_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "lq_inside");
                startActivity(intent);
                break;
            case R.id.my_external_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "lq_external");
                startActivity(intent);

                break;
            default:
                break;
        }
    }


    /**
     * Fetches the ledger once per creation. Code "1" fills the inside label from lqzhuanru and the
     * external label from lqzhuanchu; for example, a value of 120 shows as 120 followed by 元. "37"
     * or "38" clears the velmevik preferences and logs out. Any other code shows the server
     * message, and a request failure shows a network-error toast.
     */
    private void loadBalance() {
        ShopApi.getRewardLedger(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleBalance((WithdrawDetialBean) response);
            }

            public void handleBalance(WithdrawDetialBean bean) {
                if (bean.getCode().equals("1")) {
                    tv_inside_value.setText(bean.getData().getLqzhuanru() + "元");
                    tv_external_value.setText(bean.getData().getLqzhuanchu() + "元");
                } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                    //清除本地用户信息并退出
                    ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(WithdrawDetialActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showToast(WithdrawDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

}
