/*
 * Shows the user's three referral commission totals and opens a detail list for each category.
 * onCreate binds the views, registers the activity with AppManager and sets up the toolbar, then
 * reads the stored credentials and requests the totals. The order matters because the request
 * sends the token and userName that loadUserInfo has just read. Tapping one of the notice labels
 * opens MyDetailListActivity with a "type" extra naming the category. Result code "1" fills the
 * three value views, and codes "37" and "38" clear the stored preferences and log the user out.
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
import com.velmevik.bean.ExtractDetialBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

/**
 * 提现详单
 */
public class ExtractDetialActivity extends BaseThemeSettingActivity {

    @BindView(R.id.tv_factory_value)
    TextView tv_factory_value;  //厂提成
    @BindView(R.id.tv_factory_notice)
    TextView tv_factory_notice;
    @BindView(R.id.tv_business_value)
    TextView tv_business_value; //商提成
    @BindView(R.id.tv_business_notice)
    TextView tv_business_notice;
    @BindView(R.id.tv_member_value)
    TextView tv_member_value;    //联购会员提成
    @BindView(R.id.tv_member_notice)
    TextView tv_member_notice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Static, so every instance shares these values and each loadUserInfo call overwrites them.
     */
    private static String userId;
    private static String token;
    private static String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_detial);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        AppManager.getInstance().addActivity(this);
        initToolbar(toolbar);
        loadUserInfo();
        // Must follow loadUserInfo, because the request reads the static token and userName.
        loadData();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar has to run first, otherwise getSupportActionBar would return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen; any other item is handled by the superclass and its
        // result is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:        //返回上一级
                finish();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

    }

    public void loadData() {

        requestDetail();

    }

    @OnClick({R.id.tv_factory_notice, R.id.tv_business_notice, R.id.tv_member_notice})
    public void onClick(View view) {
        // A new intent is built on every click, and the three cases differ only in the "type"
        // extra they attach.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_factory_notice:  //厂提成详单
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "ExtractDetial_factory");
                startActivity(intent);
                break;
            case R.id.tv_business_notice:  //商提成详单
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "ExtractDetial_business");
                startActivity(intent);
                break;
            case R.id.tv_member_notice:  //联购会员提成详单
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type", "ExtractDetial_member");
                startActivity(intent);
                break;

        }
    }
    private void requestDetail() {    //请求提现详单
        // The request goes out on every onCreate, so the totals are fetched again each time the
        // screen is created.
        ShopApi.getIncomeReferrals(token, userName,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((ExtractDetialBean) response);
                    }

                    public void handleResponse(final ExtractDetialBean extractDetialBean) {
                        if (extractDetialBean.getCode().equals("1")) {
                            // Appending "" turns whatever each getter returns into text, so a
                            // number is shown as digits and a null as "null".
                            tv_factory_value.setText(extractDetialBean.getData().getTuijianchang() + "");
                            tv_business_value.setText(extractDetialBean.getData().getTuijianshang() + "");
                            tv_member_value.setText(extractDetialBean.getData().getTuijianhui() + "");
                        }
                        // This check is separate from the code "1" branch; any code other than
                        // these three leaves the views unchanged without any message.
                        if (extractDetialBean.getCode().equals("37") || extractDetialBean.getCode().equals("38")) {
                            ToastUtils.showToast(getApplicationContext(), extractDetialBean.getMessage());
                            // Every stored preference, including the credentials, is cleared
                            // before AppManager logs the user out.
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure only the message is shown, and the value views keep whatever
                        // text they already had.
                        ToastUtils.showToast(getApplicationContext(), msg);
                    }

                });
    }

}
