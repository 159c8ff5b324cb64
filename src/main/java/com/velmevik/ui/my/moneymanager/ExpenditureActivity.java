/*
 * Shows the expenditure summary. After binding the layout it reads the stored user name and token,
 * requests the cash expenditure through ShopApi and writes the sale and system amounts. The two
 * notice views open MyDetailListActivity with a "type" extra of "Expenditure_sale" or
 * "Expenditure_system". Depending on the reply code, it may instead send the user to login or end
 * the session.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.ExpenditureBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class ExpenditureActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sale_value)
    TextView tv_sale_value;
    @BindView(R.id.tv_sale_notice)
    TextView tv_sale_notice;
    @BindView(R.id.tv_system_value)
    TextView tv_system_value;
    @BindView(R.id.tv_system_notice)
    TextView tv_system_notice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenditure);
        // Has to come after setContentView and before the toolbar is used, since the toolbar field
        // stays unset until this line.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("支出明细");
        initToolbar(toolbar);
        initData();
    }

    public void initToolbar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        // The up arrow enabled here arrives as android.R.id.home and finishes the screen.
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

    public void initData(){
        loadData();
    }

    /**
     * The stored name and token are read into locals on every call, so each load sends the current
     * values.
     */
    private void loadData(){
        String userName = StringPrefs.getString("velmevik", "user_name");
        String token = StringPrefs.getString("velmevik", "token");
        ShopApi.getCashExpenditure(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast assumes this call's response is an ExpenditureBean.
                handleResult((ExpenditureBean) response);
            }

            @Override
            public void onFailure(String error_code, String msg) {
                // Both failure arguments are ignored, and a fixed network-error toast is shown.
                ToastUtils.showToast(ExpenditureActivity.this, "网络异常,请稍后重试！");
            }

            // Code "1" fills the two amounts with a 元 suffix; 5 opens the login, 37 and 38 end the session.
            public void handleResult(ExpenditureBean result) {
                // For example, a getXiaoshou of 30 and a getXitong of 0 show as "30元" and "0元". A
                // code other than 1, 5, 37 or 38 changes nothing.
                if (result.getCode().equals("1")) {
                    tv_sale_value.setText(result.getData().getXiaoshou() + "元");
                    tv_system_value.setText(result.getData().getXitong() + "元");
                } else if (result.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.setClass(ExpenditureActivity.this.getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(ExpenditureActivity.this.getApplicationContext(), result.getMessage());
                    // The preferences are wiped before logout, so nothing reads the old token
                    // afterwards.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(ExpenditureActivity.this.getApplicationContext());
                }
            }
        });
    }


    @OnClick({R.id.tv_sale_notice, R.id.tv_system_notice})
    public void onClick(View view) {
        Intent intent = new Intent();
        // An id that matches neither case starts nothing.
        switch (view.getId()) {

            case R.id.tv_sale_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Expenditure_sale");
                startActivity(intent);
                break;

            case R.id.tv_system_notice:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "Expenditure_system");
                startActivity(intent);
                break;
        }
    }
}
