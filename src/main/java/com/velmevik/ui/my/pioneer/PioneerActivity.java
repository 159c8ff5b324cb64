/*
 * Shows the user's recharge-account balance and opens PioneerInfoActivity when the row is tapped.
 * In onCreate, views are bound before the toolbar is set up. loadUserInfo then fills the static
 * credentials before loadData passes token and userName to ShopApi.getAgentMerchants. The callback
 * hands the result to handleRechargeResult. That method writes the balance, or on codes 37 and 38
 * clears the stored prefs and logs out, or otherwise toasts the server message.
 */
package com.velmevik.ui.my.pioneer;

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
import com.velmevik.bean.PioneerBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class PioneerActivity extends BaseThemeSettingActivity {

    /**
     * Static, so every instance shares these; each onCreate overwrites them from the "velmevik"
     * prefs.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_recharge_value)
    TextView tv_recharge_value;
    @BindView(R.id.my_recharge_rl)
    RelativeLayout my_recharge_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pioneer);
        // Must run before the toolbar is used on the next lines, since the @BindView fields stay
        // null until then.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        toolbar.setTitle("代销商");
        setupToolbar(toolbar);

        loadUserInfo();
        loadData();
    }

    //设置actionbar
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Follows setSupportActionBar, so the action bar returned here is the toolbar. The up
        // arrow it shows arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //点击事件：返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow only closes this screen. Any other item falls to the superclass, whose
            // boolean is returned unchanged.
            case android.R.id.home:
                PioneerActivity.this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Runs before loadData in onCreate, so fetchRechargeInfo sends the token and userName read
     * here.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        fetchRechargeInfo();
    }

    @OnClick({R.id.my_recharge_rl})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_recharge_rl:
                intent.setClass(getApplicationContext(), PioneerInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void fetchRechargeInfo() {
        // Results come back through the callback. onSuccess casts the response to PioneerBean, so
        // this call must deliver that type. onFailure ignores the code and message and shows a
        // fixed toast.
        ShopApi.getAgentMerchants(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                PioneerBean data = (PioneerBean) response;
                handleRechargeResult(data);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
            }
        });
    }

    public void handleRechargeResult(PioneerBean data) {
        // Code "1" is success, and the balance is shown with the 元 suffix; for example, a
        // getDxszhanghu() value of 12.5 shows as "12.5元".
        if (data.getCode().equals("1")) {
            tv_recharge_value.setText(data.getData().getDxszhanghu() + "元");
        } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
            ToastUtils.showToast(PioneerActivity.this.getApplicationContext(), data.getMessage());
            //清除本地用户数据
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(PioneerActivity.this.getApplicationContext());
        } else {
            // Any other code, including an unknown one, shows the server's message as is and
            // leaves the balance text untouched.
            ToastUtils.showToast(getApplicationContext(), data.getMessage());
        }
    }

}
