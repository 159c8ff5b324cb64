/*
 * Fills a screen titled 零钱账户 with amounts fetched through ShopApi.getRewardBalance and routes taps
 * on its detail links to other screens. onCreate binds the views, reads the stored token and user
 * name into static fields, then requests the balance. The reply's code decides whether three
 * amounts are shown, login is opened, or the stored preferences are cleared and the user logged
 * out. onClick picks the destination by view id, reusing MyDetailListActivity for several lists
 * with a "type" extra. The flow follows CashActivity's, with different fields, request and
 * destinations.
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
import com.velmevik.bean.ChangeBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class ChangeActivity extends BaseThemeSettingActivity {

    /**
     * Written by ChangeActivity$$ViewBinder inside ButterKnife.bind, so null until onCreate
     * reaches that call; the binder assigns them directly, so they cannot be private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_consumption_value)
    TextView tv_consumption_value;//消费
    @BindView(R.id.tv_consumption_notice)
    TextView tv_consumption_notice;//消费明细
    @BindView(R.id.tv_rebate_value)
    TextView tv_rebate_value;//返利
    @BindView(R.id.tv_rebate_notice)
    TextView tv_rebate_notice;//返利明细
    @BindView(R.id.tv_sale_value)
    TextView tv_sale_value;//销售奖励
    @BindView(R.id.tv_sale_notice)
    TextView tv_sale_notice;//销售奖励明细
    @BindView(R.id.tv_reward_value)
    TextView tv_reward_value;//激励奖励
    @BindView(R.id.tv_reward_notice)
    TextView tv_reward_notice;//激励奖励明细
    @BindView(R.id.my_transfer_tv)
    TextView my_transfer_tv;//划账
    @BindView(R.id.tv_transfer_notice)
    TextView tv_transfer_notice;//划账明细


    //这里从本地获取到用户id,账户名，token(数据的获取)
    private static String userId;
    /**
     * Static and shared by every instance; loadUserInfo overwrites them on each onCreate and
     * fetchBalance reads token and userName.
     */
    private static String token;
    private static String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // setContentView precedes ButterKnife.bind because the binder's lookups require every id
        // to be in the inflated layout.
        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);
        toolbar.setTitle("零钱账户");
        setupToolbar(toolbar);

        // loadUserInfo must precede loadData, which sends the static token and userName in the
        // request.
        loadUserInfo();
        loadData();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The up arrow enabled here is delivered as android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // Home finishes the screen and reports the item handled; other items go to the superclass
        // and its result is returned.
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

        // These reads run on each onCreate, so values stored after a new login replace those left
        // by an earlier instance.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {


        fetchBalance();
    }

    @OnClick({R.id.tv_consumption_notice, R.id.my_transfer_tv, R.id.tv_rebate_notice,
            R.id.tv_sale_notice,R.id.tv_reward_notice, R.id.tv_transfer_notice})
    public void onClick(View v) {

        Intent intent = new Intent();
        // Only the six ids given listeners by the binder reach here; an unmatched id starts
        // nothing.
        switch (v.getId()) {
            case R.id.tv_consumption_notice://消费明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                // The "type" values sent to MyDetailListActivity from this screen carry a
                // "Change_" prefix, unlike CashActivity's plain "consumption".
                intent.putExtra("type", "Change_consumption");
                startActivity(intent);
                break;
            case R.id.my_transfer_tv://划账
                intent.setClass(getApplicationContext(), CWithdrawActivity.class);
                // CWithdrawActivity receives the type "2" as a string.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

            case R.id.tv_rebate_notice://返利明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Change_rebate");
                startActivity(intent);
                break;
            case R.id.tv_sale_notice://限量奖励明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reward_notice://积分奖励明细
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Change_reward");
                startActivity(intent);
                break;
            case R.id.tv_transfer_notice://划账明细
                intent.setClass(getApplicationContext(), WithdrawDetialActivity.class);
                startActivity(intent);
                break;

        }
    }

    private void fetchBalance() {
        ShopApi.getRewardBalance(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Assumes getRewardBalance delivers a ChangeBean; any other object fails the cast
                // before handleBalance runs.
                handleBalance((ChangeBean) response);
            }

            public void handleBalance(ChangeBean response) {

                 // Code "1" shows three amounts, each as its value followed by "元", so 35 becomes
                 // 35元; any code other than "1", "5", "37" or "38" leaves the screen unchanged.
                 if (response.getCode().equals("1")) {
                    tv_consumption_value.setText(response.getData().getLqxiaofei() + "元");
                    tv_rebate_value.setText(response.getData().getLqfanli() + "元");
                    tv_reward_value.setText(response.getData().getLqjiangli() + "元");
                }else if(response.getCode().equals("5")){
                     Intent intent =new Intent();
                     intent.setClass(getApplicationContext(), LoginActivity.class);
                     // Login is opened on top of this screen, which is not finished.
                     startActivity(intent);
                 }
                 else if (response.getCode().equals("37")||response.getCode().equals("38")) {
                       ToastUtils.showToast(getApplicationContext(), response.getMessage());
                       // The whole "velmevik" store, including the token and user name read in
                       // loadUserInfo, is cleared before AppManager's logout runs.
                       StringPrefs.clearAll("velmevik");
                       AppManager.getInstance().logout(getApplicationContext());
                 }


            }

            @Override
            public void onFailure(String code, String msg) {
                // Any failure gives the same fixed toast; the code and message passed in are not
                // shown.
                ToastUtils.showToast(ChangeActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
