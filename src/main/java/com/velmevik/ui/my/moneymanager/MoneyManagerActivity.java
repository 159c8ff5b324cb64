/*
 * Shows the user's wallet balances and routes taps on each wallet row to its detail screen.
 * onCreate binds the views, registers the activity with AppManager and sets up the toolbar.
 * initData then reads credentials from StringPrefs and wires the pull-to-refresh listeners, and
 * refresh starts the first loadWalletData. The ShopApi.getWallet callback either writes balances
 * into four value labels or acts on the response code by opening login or logging out. initData
 * must run before refresh, because the request uses token and userName, which initData loads.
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
import com.velmevik.bean.QianbaoBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的钱包
 */
public class MoneyManagerActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_cash_rl)
    RelativeLayout my_cash_rl;               //我的现金
    @BindView(R.id.tv_cash_value)
    TextView tv_cash_value;
    @BindView(R.id.my_change_rl)
    RelativeLayout my_change_rl;             //我的零钱
    @BindView(R.id.tv_change_value)
    TextView tv_change_value;
    @BindView(R.id.my_envelopes_rl)
    RelativeLayout my_envelopes_rl;          //我的红包
    @BindView(R.id.tv_envelopes_value)
    TextView tv_envelopes_value;
    @BindView(R.id.my_complete_rl)
    RelativeLayout my_complete_rl;
    @BindView(R.id.tv_complete_value)
    TextView tv_complete_value;
    @BindView(R.id.my_shengling_rl)
    RelativeLayout my_shengling_rl;
    @BindView(R.id.tv_shengling_value)
    TextView tv_shengling_value;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * These are static, so every instance shares them and they outlive the activity. Each initData
     * call overwrites them from preferences.
     */
    private static String userId;
    private static String userName;
    private static String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_manager);
        // This must follow setContentView, because binding looks up views in the inflated layout;
        // the bound fields stay null until this call.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("我的钱包");
        // Inside initToolbar, getSupportActionBar only returns the bar after setSupportActionBar,
        // so those two calls must stay in that order.
        initToolbar(toolbar);
        initData();
        refresh();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 监听Toolbar 的返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in initToolbar closes this screen rather than navigating to
                // a parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initData() {
        // All three values are read from the "velmevik" preferences file, the same file that
        // response codes 37 and 38 clear.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed after a 100 ms delay set here, whether or not
                // the wallet callback has arrived yet.
                loadWalletData();
                refreshlayout.finishRefresh(100);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing. It only closes the footer after 100 ms so the gesture
                // does not stay stuck.
                refreshlayout.finishLoadmore(100);
            }
        });
    }

    public void refresh() {
        loadWalletData();
    }

    @OnClick({R.id.my_cash_rl, R.id.my_change_rl, R.id.my_envelopes_rl, R.id.my_complete_rl, R.id.my_shengling_rl})
    public void onClick(View view) {
        // One Intent is built per tap and gets its target class in the matching case. An id
        // outside the five listed starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.my_cash_rl:   //我的现金
                intent.setClass(getApplicationContext(), CashActivity.class);
                startActivity(intent);
                break;
            case R.id.my_change_rl:  //我的零钱
                intent.setClass(getApplicationContext(), ChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_envelopes_rl:  //我的红包
                intent.setClass(getApplicationContext(), EnvelopesActivity.class);
                startActivity(intent);
                break;
            case R.id.my_complete_rl:
                intent.setClass(getApplicationContext(), CompleteActivity.class);
                startActivity(intent);
                break;
            case R.id.my_shengling_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                // This row reuses the generic detail list and selects its content through the
                // "type" extra rather than a dedicated activity.
                intent.putExtra("type", "shengling");
                startActivity(intent);
                break;

        }
    }

    /****************** 加载钱包数据 *******************/
    private void loadWalletData() {
        ShopApi.getWallet(token, userName, new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                // The cast expects getWallet to deliver a QianbaoBean; any other type throws
                // ClassCastException here.
                QianbaoBean qianbaoBean = (QianbaoBean) response;
                handleBalance(qianbaoBean);
            }

            public void handleBalance(QianbaoBean qianbaoBean) {
                // Code "1" fills four labels: cash, change, red envelopes and complete.
                // tv_shengling_value is not set anywhere in this activity, and codes other than 1,
                // 5, 37 and 38 change nothing.
                if (qianbaoBean.getCode().equals("1")) {
                    // Each label shows the server value as given with 元 appended, so "12.50" is
                    // shown as "12.50元".
                    tv_cash_value.setText(qianbaoBean.getData().getXianjin() + "元");
                    tv_change_value.setText(qianbaoBean.getData().getLingqian() + "元");
                    tv_envelopes_value.setText(qianbaoBean.getData().getHongbao() + "元");
                    tv_complete_value.setText(qianbaoBean.getData().getZhengqian() + "元");
                } else if (qianbaoBean.getCode().equals("5")) {         //跳转登录
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (qianbaoBean.getCode().equals("37") || qianbaoBean.getCode().equals("38")) {  //清除登录信息并退出
                    // The server's message is shown first, then the whole preferences file is
                    // wiped before AppManager logs out.
                    ToastUtils.showToast(getApplicationContext(), qianbaoBean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // code and msg are ignored; every failure shows the same generic network-error
                // toast.
                ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
