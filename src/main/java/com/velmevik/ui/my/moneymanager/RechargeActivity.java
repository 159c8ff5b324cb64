/*
 * Drives a recharge in several steps. onCreate binds the views, reads the token and user id, and
 * builds the confirm and pay-type popups. Picking a pay type stores the code "1" or "2" in
 * payType. Save checks that the amount and type are set, then shows the confirm popup, whose
 * confirm runs submitRecharge. submitRecharge calls the API that matches payType and, when the
 * response code is "1", hands the order data and the shared payReq to PayManager, whose success
 * callback closes the screen.
 */
package com.velmevik.ui.my.moneymanager;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.WeixinPayBean;
import com.velmevik.pay.PayCallback;
import com.velmevik.pay.PayManager;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ConfirmPopupWindow;
import com.velmevik.widget.TypePickerPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge screen: the user enters an amount, picks a pay type, confirms in a popup, and the
 * server's order data is then handed to PayManager. The token and user id come from the "velmevik"
 * prefs.
 */
public class RechargeActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wd_money_iv)
    EditText wd_money_iv;
    @BindView(R.id.wd_payType_rl)
    RelativeLayout wd_payType_rl;
    @BindView(R.id.wd_payType_iv)
    TextView wd_payType_iv;
    @BindView(R.id.edit_main)
    LinearLayout pop;
    @BindView(R.id.btn_wd_save)
    Button btn_wd_save;
    /**
     * onValueSelected compares the labels added here literally, so renaming a label breaks the
     * mapping to a payType code.
     */
    private List<String> payTypes = new ArrayList<>();  //选择框的待选值
    private PayReq payReq;

    private String token;
    private String userId;
    private String deviceId;
    /**
     * It stays empty until a picker choice is made, and the save button's emptiness check depends
     * on that.
     */
    private String payType = "";//支付方式 1== 微信支付，2==支付宝支付
    ConfirmPopupWindow.ConfirmListener confirmListener = new ConfirmPopupWindow.ConfirmListener() {
        @Override
        public void onConfirm() {
            submitRecharge();
        }

        @Override
        public void onCancel() {
            if (confirmPopup.isShowing()) {
                confirmPopup.dismiss();
            }
        }
    };
    private ConfirmPopupWindow confirmPopup;
    private TypePickerPopupWindow payTypePopup;
    TypePickerPopupWindow.PickerCallback payTypeListener = new TypePickerPopupWindow.PickerCallback() {

        @Override
        public void onValueSelected(String value){
            wd_payType_iv.setText(value);
            // A "微信" label becomes "1" and a "支付宝" label becomes "2". Any other label is still
            // shown, but the previous payType is kept.
            if (value.equals("微信")) {
                payType = "1";
            }
            if (value.equals("支付宝")) {
                payType = "2";
            }
            payTypePopup.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // This must run before the toolbar is used on the next lines, because the bound fields are
        // null until it does.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("充值");
        initToolbar(toolbar);
        // initData builds payTypePopup and confirmPopup, which onClick and the listeners reference
        // without null checks, so it has to run before any click.
        initData();
        setupViews();
        initPayManager();
    }


    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow, enabled in initToolbar, closes the screen.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    public void initData() {
        payReq = new PayReq();
        // Both values are read once at creation and reused for every submit made while this screen
        // is open.
        token = StringPrefs.getString("velmevik", "token");
        userId = StringPrefs.getString("velmevik", "user_id");
        deviceId = DateUtils.getDeviceId();
        confirmPopup = new ConfirmPopupWindow(this, 3, confirmListener);
        payTypes.add("微信");
        payTypes.add("支付宝");
        // The picker is built only after payTypes holds its two labels.
        payTypePopup = new TypePickerPopupWindow(RechargeActivity.this, payTypes, payTypeListener);
        payTypePopup.setTitle("选择支付类型");


    }

    public void setupViews() {
    }


    @OnClick({R.id.wd_payType_rl, R.id.btn_wd_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wd_payType_rl:
                // The popup is anchored at the bottom of the edit_main view and the window is
                // dimmed to half alpha. The dismiss listener set just after restores full alpha,
                // and it is set again on each click.
                payTypePopup.showAtLocation((View) findViewById(R.id.edit_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setWindowAlpha(0.5f);
                payTypePopup.setOnDismissListener(new PayTypeDismissListener());
                break;
            case R.id.btn_wd_save:
                // The amount text is sent as it is; the only check here is that it is not empty.
                String rechargeMoney = wd_money_iv.getText().toString();
                if (rechargeMoney.isEmpty()) {
                    ToastUtils.showToast(this, "请输入充值金额");
                } else {
                    if (payType.isEmpty()) {
                        ToastUtils.showToast(this, "请输入充值方式");
                    } else {
                        // Only when both the amount and the pay type are set does the confirm
                        // popup appear; the actual request waits for onConfirm.
                        confirmPopup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        confirmPopup.setMessage("请认真核实你的充值金额，确保正确？");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha
     */
    private void setWindowAlpha(float alpha) {
        // Changing alpha on the window attributes fades the whole activity window, not only the
        // popup's background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 选择栏消失的监听事件
     */
    class PayTypeDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    public void initPayManager() {
        PayManager manager = PayManager.getInstance();
        manager.setDebug(true);
        // The activity registers itself with the PayManager singleton before any pay call is made
        // through it.
        manager.register(this);
    }

    private void submitRecharge() {
        // "1" selects the WeChat request. Every other value, including "2", goes to
        // rechargeByPayment.
        if (payType.equals("1")) {
            ShopApi.rechargeByWeixin(token, userId, wd_money_iv.getText().toString(), new ResultCallback<WeixinPayBean>() {
                @Override
                public void onSuccess(WeixinPayBean response) {
                    if (response.getCode().equals("1")) {
                        // The string form of the data is passed to PayManager, while the fields
                        // below fill the shared payReq that goes along with it.
                        String payData = response.getData().toString();
                        payReq.appId = response.getData().getAppid();
                        payReq.sign = response.getData().getSign();
                        payReq.nonceStr = response.getData().getNoncestr();
                        // packageValue and extData are fixed strings; only the remaining fields
                        // come from the server response.
                        payReq.packageValue = "Sign=WXPay";
                        payReq.partnerId = response.getData().getPartnerid();
                        payReq.prepayId = response.getData().getPrepayid();
                        payReq.timeStamp = response.getData().getTimestamp();
                        payReq.extData = "app data";
                        startPay(PayManager.PayType.WECHATPAY, payData);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    }
                }

                @Override
                public void onFailure(String code, String errMsg) {
                    ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
                }
            });
        } else {
            ShopApi.rechargeByPayment(token, userId, wd_money_iv.getText().toString(), new ResultCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {
                    if (response.getCode().equals("1")) {
                        // A success code only leads to payment when payType is still "2"; with any
                        // other value nothing further happens.
                        if (payType.equals("2")) {
                            String payData = response.getData().toString();
                            startPay(PayManager.PayType.ALIPAY, payData);
                        }
                    } else {
                        // Codes 37 and 38 also clear every "velmevik" pref and log out through
                        // AppManager. Other codes only show the server message.
                        if (response.getCode().equals("37") || response.getCode().equals("38")) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String errMsg) {
                    ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
                }
            });
        }
    }

    /**
     * The same payReq instance is passed for both pay types. For Alipay it is still the empty
     * PayReq made in initData. Pay success closes the activity, cancel does nothing, and an error
     * only prints its code.
     */
    private void startPay(PayManager.PayType payType, String payData) {
        PayManager.getInstance().pay(payType, this, payData, payReq, new PayCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess() {
                System.out.println("微信支付成功");
                finish();
            }

            @Override
            public void onError(String code, String message) {
                System.out.println("微信支付" + code);
            }
        });
    }
}
