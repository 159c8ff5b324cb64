/*
 * Fills a screen titled 现金账户 with five amounts fetched through ShopApi.getCashBalance and routes
 * taps on its labels, amounts and detail links to other screens. onCreate binds the views, reads
 * the stored token and user name into static fields, then requests the balance. The reply's code
 * decides whether the amounts are shown, login is opened, or the stored preferences are cleared
 * and the user logged out. onClick picks the destination by view id, reusing MyDetailListActivity
 * for several lists and passing a "type" extra to tell them apart.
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
import com.velmevik.bean.XianjingBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

/**
 * 现金账户
 */
public class CashActivity extends BaseThemeSettingActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_recharge_tv)
    TextView my_recharge_tv;//充值
    @BindView(R.id.my_put_forward_tv)
    TextView my_put_forward_tv;//提现
    @BindView(R.id.my_transfer_rl)
    RelativeLayout my_transfer_rl;//划账
    @BindView(R.id.my_accounts_tv)
    TextView my_accounts_tv;//换帐
    @BindView(R.id.tv_recharge_value)
    TextView tv_recharge_value;//充值金额
    @BindView(R.id.tv_recharge_notice)
    TextView tv_recharge_notice;//充值明细
    @BindView(R.id.tv_change_value)
    TextView tv_change_value;//提现金额
    @BindView(R.id.tv_put_forward_notice)
    TextView tv_put_forward_notice;//提现明细
    @BindView(R.id.tv_income_value)
    TextView tv_income_value;//收入金额
    @BindView(R.id.tv_income_notice)
    TextView tv_income_notice;//收入明细
    @BindView(R.id.tv_expenditure_value)
    TextView tv_expenditure_value;//支出
    @BindView(R.id.tv_expenditure_notice)
    TextView tv_expenditure_notice;//支出明细
    @BindView(R.id.tv_consumption_value)
    TextView tv_consumption_value;//消费
    @BindView(R.id.tv_consumption_notice)
    TextView tv_consumption_notice;//消费明细
    @BindView(R.id.tv_accounts_notice)
    TextView tv_accounts_notice;//账户明细


    //这里从本地获取到用户id,账户名，token(数据的获取)
    private static String userId;
    /**
     * Static, so every CashActivity instance shares these values and each onCreate overwrites
     * them; fetchBalance reads token and userName when it builds the request.
     */
    private static String token;
    private static String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder's required lookups
        // fail on any id not yet in the view hierarchy.
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        // Registered with AppManager, whose logout the balance handler calls on codes "37" and
        // "38".
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("现金账户");
        setupToolbar(toolbar);

        // loadUserInfo has to run first: fetchBalance sends the static token and userName, which
        // on a first launch would otherwise still be null.
        loadUserInfo();
        loadData();

    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the previous line; the up arrow enabled
        // here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // Home closes this screen and reports the item handled; any other item is passed to the
        // superclass and its result returned.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    public void loadUserInfo() {
        // All three values are read from the "velmevik" preference store, but only token and
        // userName are passed to the balance request.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {


        fetchBalance();
    }

    /**
     * One handler serves all twelve views that the binder gives listeners; a new clickable view
     * needs its id both here and in the binder.
     */
    @OnClick({R.id.my_recharge_tv, R.id.tv_recharge_value, R.id.tv_recharge_notice, R.id.my_put_forward_tv,
            R.id.tv_change_value, R.id.tv_put_forward_notice, R.id.tv_income_notice, R.id.tv_expenditure_notice,
            R.id.tv_consumption_notice, R.id.my_accounts_tv, R.id.tv_accounts_notice, R.id.my_transfer_rl})
    public void onClick(View v) {

        // One Intent is built per click and only given a target class inside the matching case; an
        // id with no case falls through the switch and nothing is started.
        Intent intent = new Intent();
        switch (v.getId()) {

            // The label and the amount share a case, so tapping either opens RechargeActivity.
            case R.id.my_recharge_tv://充值
            case R.id.tv_recharge_value:
                intent.setClass(getApplicationContext(), RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recharge_notice://充值明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                // MyDetailListActivity serves the recharge, consumption and transfer lists from
                // this screen; the "type" extra, "recharge" here, is what differs between them.
                intent.putExtra("type", "recharge");
                startActivity(intent);
                break;
            case R.id.my_put_forward_tv://提现
            case R.id.tv_change_value:
                intent.setClass(getApplicationContext(), WithdrawActivity.class);
                // WithdrawActivity receives the type "cash"; ChangeActivity opens
                // CWithdrawActivity with its own type value instead.
                intent.putExtra("type", "cash");
                startActivity(intent);
                break;
            case R.id.tv_put_forward_notice://提现明细
                intent.setClass(getApplicationContext(), PutforwardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_income_notice://收入明细
                intent.setClass(getApplicationContext(), IncomeDetialActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_expenditure_notice://支出明细
                intent.setClass(getApplicationContext(), ExpenditureActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_consumption_notice://消费明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "consumption");
                startActivity(intent);
                break;
            case R.id.my_accounts_tv://换账
                intent.setClass(getApplicationContext(), AccountsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_accounts_notice://账户明细
                intent.setClass(getApplicationContext(), AccountsDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.my_transfer_rl://划账
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "transfer");
                startActivity(intent);
                break;

        }
    }

    private void fetchBalance() {
        // The anonymous callback holds a reference to this activity and its handlers update its
        // views, so it must be invoked on the main thread.
        ShopApi.getCashBalance(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // onSuccess assumes getCashBalance delivers a XianjingBean; any other object fails
                // the cast before handleBalance runs.
                handleBalance((XianjingBean) response);
            }

            public void handleBalance(XianjingBean response) {

                // Code "1" fills all five amounts by appending "元" to each value's string form, so
                // a value of 200 shows as 200元. Codes other than "1", "5", "37" and "38" change
                // nothing on screen.
                if (response.getCode().equals("1")) {
                    tv_recharge_value.setText(response.getData().getChongzhi() + "元");
                    tv_change_value.setText(response.getData().getTixian() + "元");
                    tv_income_value.setText(response.getData().getShouru() + "元");
                    tv_expenditure_value.setText(response.getData().getZhichu() + "元");
                    tv_consumption_value.setText(response.getData().getXiaofei() + "元");
                } else if (response.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    // LoginActivity is started on top of this screen, which is not finished.
                    startActivity(intent);
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    // The server's own message is shown before the stored data is cleared.
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    // The whole "velmevik" store is cleared, including user id, name and token,
                    // before AppManager logs out.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                }


            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure code and message are ignored; every failure shows the same fixed
                // toast.
                ToastUtils.showToast(CashActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
