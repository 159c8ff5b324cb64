/*
 * Shows three amounts for the account (leiji, daiqueren and put-forward) and links two of the rows
 * to other screens. In onCreate, views are bound and the toolbar is set up. loadUserInfo then
 * fills the static credentials that loadData passes to ShopApi.getAgentLedger.
 * handlePioneerInfoResult writes the three amounts on code 1, clears the stored prefs and logs out
 * on code 37 or 38, and otherwise toasts the server message. A tap on the put-forward row opens
 * WithdrawActivity and one on the leiji row opens MyDetailListActivity, each with a "type" extra.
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
import com.velmevik.bean.PioneerInfoBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.ui.my.moneymanager.WithdrawActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class PioneerInfoActivity extends BaseThemeSettingActivity {

    /**
     * Static and shared across instances; refreshed from the "velmevik" prefs on every onCreate.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_leiji_value)
    TextView tv_leiji_value;
    @BindView(R.id.tv_daiqueren_value)
    TextView tv_daiqueren_value;
    @BindView(R.id.tv_put_forward_value)
    TextView tv_put_forward_value;
    @BindView(R.id.my_leiji_rl)
    RelativeLayout my_leiji_rl;
    @BindView(R.id.my_daiqueren_rl)
    RelativeLayout my_daiqueren_rl;
    @BindView(R.id.my_put_forward_rl)
    RelativeLayout my_put_forward_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pioneer_info);
        // Views are null until this runs, so it must come before toolbar.setTitle.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        toolbar.setTitle("账户明细");
        setupToolbar(toolbar);

        loadUserInfo();
        loadData();
    }

    //设置actionbar
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Depends on setSupportActionBar above. The up arrow it enables arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //点击事件：返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow only finishes this screen. Other items go to the superclass and its
            // result is returned.
            case android.R.id.home:
                PioneerInfoActivity.this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Called before loadData in onCreate, so fetchPioneerInfo sends the token and userName read
     * here.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        fetchPioneerInfo();
    }

    /**
     * my_daiqueren_rl is not listed, so a tap on that row reaches no handler.
     */
    @OnClick({R.id.my_put_forward_rl, R.id.my_leiji_rl})
    public void onClick(View v) {
        // Each case sets a different "type" extra on this fresh Intent: "pioneer" for the withdraw
        // screen and "leiji" for the detail list.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_put_forward_rl:
                intent.setClass(getApplicationContext(), WithdrawActivity.class);
                intent.putExtra("type","pioneer");
                startActivity(intent);
                break;
            case R.id.my_leiji_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type","leiji");
                startActivity(intent);
                break;
        }
    }

    private void fetchPioneerInfo() {
        // On failure, the code and message are ignored and a fixed toast is shown. On success, the
        // response is cast to PioneerInfoBean, so this call must deliver that type.
        ShopApi.getAgentLedger(token,userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                PioneerInfoBean data = (PioneerInfoBean) response;
                handlePioneerInfoResult(data);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
            }
        });
    }

    public void handlePioneerInfoResult(PioneerInfoBean data){
        // On "1", each amount gets the 元 suffix; for example, a getDxsleiji() of 300 shows "300元".
        // The three getters fill tv_leiji_value, tv_daiqueren_value and tv_put_forward_value in
        // that order.
        if (data.getCode().equals("1")) {
            tv_leiji_value.setText(data.getData().getDxsleiji()+"元");
            tv_daiqueren_value.setText(data.getData().getDxsdaiqueren()+"元");
            tv_put_forward_value.setText(data.getData().getDxsyitixian()+"元");
        } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
            ToastUtils.showToast(PioneerInfoActivity.this.getApplicationContext(), data.getMessage());
            //清除本地用户数据
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(PioneerInfoActivity.this.getApplicationContext());
        } else {
            // Any other code shows the server's message as is and leaves the three amounts
            // untouched.
            ToastUtils.showToast(getApplicationContext(), data.getMessage());
        }
    }
}
