/*
 * Screen where a logged-in user asks to withdraw money; the kind of withdrawal, "cash" or
 * "pioneer", comes from the "type" intent extra. onCreate binds the views, reads the session
 * values from preferences, builds the pay-type picker for that kind and starts the ShopApi
 * verification check, which runs again on every onResume. Picking a pay type sets withdrawType and
 * shows or hides the Alipay rows. The save button checks the form and shows a confirm popup, and
 * the popup's confirm callback posts the request. A successful Alipay request passes the returned
 * order info to PayManager, and a successful payment closes the screen.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.velmevik.bean.AuthBean;
import com.velmevik.bean.BaseBean;
import com.velmevik.pay.PayCallback;
import com.velmevik.pay.PayManager;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.apply.AuthActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ConfirmPopupWindow;
import com.velmevik.widget.TypePickerPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wd_money_iv)
    EditText wd_money_iv;
    @BindView(R.id.wd_beizhu_iv)
    EditText wd_beizhu_iv;
    @BindView(R.id.wd_alipay_iv)
    EditText wd_alipay_iv;
    @BindView(R.id.edit_main)
    LinearLayout pop;
    @BindView(R.id.wd_payType_rl)
    RelativeLayout wd_payType_rl;
    @BindView(R.id.wd_beizhu_rl)
    RelativeLayout wd_beizhu_rl;
    @BindView(R.id.wd_alipay_rl)
    RelativeLayout wd_alipay_rl;
    @BindView(R.id.wd_payType_iv)
    TextView wd_payType_iv;
    /**
     * Options shown by the pay-type picker. Only initData fills this list: two entries for "cash"
     * and one for "pioneer".
     */
    private List<String> payTypes = new ArrayList<>();
    private String withdrawType = ""; //提现方式 1:客服手工提现,2:支付宝 3:微信
    /**
     * Copied from the "type" extra in initData. It chooses both the picker options and which
     * ShopApi endpoint submitWithdraw calls.
     */
    private String withdrawKind = ""; //提现种类
    /**
     * These fields are static, so every instance of this activity shares them. initData overwrites
     * them from the velmevik preferences each time an instance is created.
     */
    private static String userId;
    private static String userName;
    private static String token;
    private ConfirmPopupWindow confirmPopup;
    private PayReq payReq;
    private TypePickerPopupWindow selectPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("提现");
        setupToolbar(toolbar);
        // initData must run before loadData, because checkAuth sends the token and userName that
        // initData loads.
        initData();
        loadData();
        // PayManager registration happens here in onCreate. startPay can only be reached later,
        // after a confirmed submit gets a success reply.
        initPayManager();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        // The check runs on every resume, so returning from AuthActivity queries the server again.
        // On first launch it runs twice, because loadData already called it in onCreate.
        checkAuth();
        super.onResume();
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
        payReq = new PayReq();
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        withdrawKind = getIntent().getStringExtra("type");
        confirmPopup = new ConfirmPopupWindow(this, 3, confirmListener);
        // For "cash" the picker offers Alipay and manual service withdrawal; for "pioneer" it
        // offers Alipay only. Each branch builds its own picker over the shared payTypes list.
        if (withdrawKind.equals("cash")) {
            payTypes.add("提现到支付宝");
            payTypes.add("客服手工提现");
            selectPopup = new TypePickerPopupWindow(this, payTypes, payTypeListener);
            selectPopup.setTitle("选择提现类型");
        }
        if (withdrawKind.equals("pioneer")) {
            payTypes.add("提现到支付宝");
            selectPopup = new TypePickerPopupWindow(this, payTypes, payTypeListener);
            selectPopup.setTitle("选择提现类型");
        }
    }

    public void loadData() {
        checkAuth();

    }

    @OnClick({R.id.btn_wd_save, R.id.wd_payType_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wd_save:
                if (wd_money_iv.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入提现金额");
                    break;
                } else if (!DateUtils.isValidAmount(wd_money_iv.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的金额（以百为单位）");
                    break;
                } else {
                    if (withdrawType.equals("2")) {
                        if (wd_alipay_iv.getText().toString().isEmpty()) {
                            ToastUtils.showToast(this, "请输入支付宝账号");
                            break;
                        } else if (wd_beizhu_iv.getText().toString().isEmpty()) {
                            ToastUtils.showToast(this, "根据支付宝要求，需要输入备注信息");
                            break;
                        } else {
                            confirmPopup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            confirmPopup.setMessage("请认真核实你的提现金额，确保正确？");
                            break;
                        }
                    } else {
                        confirmPopup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        confirmPopup.setMessage("请认真核实你的提现金额，确保正确？");
                        break;
                    }

                }

            case R.id.wd_payType_rl:
                ///显示选择
                selectPopup.showAtLocation((View) findViewById(R.id.edit_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the whole window while the picker is open. The dismiss listener set next
                // restores full opacity however the picker closes.
                setWindowAlpha(0.5f);
                selectPopup.setOnDismissListener(new PopupDismissListener());

                break;
            default:
                break;
        }

    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Confirm closes the popup before submitting, so a second tap cannot post the withdrawal
     * again.
     */
    ConfirmPopupWindow.ConfirmListener confirmListener = new ConfirmPopupWindow.ConfirmListener() {
        @Override
        public void onConfirm() {
            if (confirmPopup.isShowing()) {
                confirmPopup.dismiss();
                submitWithdraw();
            }
        }

        @Override
        public void onCancel() {
            if (confirmPopup.isShowing()) {
                confirmPopup.dismiss();
            }
        }
    };
    /**
     * Asks the server about the user's verification state, using the stored token and user name.
     * The reply code decides what happens: "14" opens AuthActivity; "37" or "38" shows the
     * message, clears the velmevik preferences and logs out; "13" does nothing; any other code
     * shows the message. A request failure only shows a network-error toast.
     */
    public void checkAuth() {
        ShopApi.getRealNameVerification(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleAuthResult((AuthBean) response);
            }

            public void handleAuthResult(AuthBean bean) {
                if (bean.getCode().equals("14")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), AuthActivity.class);
                    startActivity(intent);
                } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                    //清除本地用户信息并退出
                    ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else if (bean.getCode().equals("13")) {
                    //不提示
                }else {
                    ToastUtils.showToast(WithdrawActivity.this, bean.getMessage());                    }

            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showToast(WithdrawActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        // The LayoutParams are read, changed and written back. Changing alpha on the object has no
        // effect on the window until setAttributes applies it.
        WindowManager.LayoutParams params = WithdrawActivity.this.getWindow().getAttributes();
        params.alpha = alpha;
        WithdrawActivity.this.getWindow().setAttributes(params);
    }
    /**
     * 微信/支付宝支付
     */
    public void initPayManager() {
        // PayManager is a singleton, so the debug flag and the registration set here apply to
        // later pay calls, including the one in startPay.
        PayManager manager = PayManager.getInstance();
        manager.setDebug(true);
        manager.register(this);
    }

    /**
     * 提交提现申请
     */
    private void submitWithdraw() {
        // Posts the form to the endpoint for withdrawKind: "cash" goes to applyCashWithdrawal and
        // "pioneer" to applyAgentWithdrawal. Both get the same arguments: token, user name,
        // withdrawType, amount, Alipay account and note. The account and note texts are sent even
        // when their rows are hidden.
        if (withdrawKind.equals("cash")) {
            ShopApi.applyCashWithdrawal(token, userName, withdrawType, wd_money_iv.getText().toString(), wd_alipay_iv.getText().toString(), wd_beizhu_iv.getText().toString(), new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((BaseBean) response);
                }

                public void handleResult(BaseBean bean) {
                    // On code "1" with type "2", the response data must be non-null, because its
                    // string form becomes the order info for the Alipay flow. The confirm popup was
                    // already dismissed on confirm.
                    if (bean.getCode().equals("1")) {
                        if (withdrawType.equals("2")) {//支付宝支付
                            String orderInfo = bean.getData().toString();
                            startPay(PayManager.PayType.ALIPAY, orderInfo);
                        }

                        if (confirmPopup.isShowing()) {
                            confirmPopup.dismiss();
                        }
                    } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                        //清除本地用户信息并退出
                        ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                        // Clears every velmevik preference, including the token and user name that
                        // initData reads, before handing off to AppManager.logout.
                        StringPrefs.clearAll("velmevik");
                        AppManager.getInstance().logout(getApplicationContext());
                    } else {
                        ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                        if (confirmPopup.isShowing()) {
                            confirmPopup.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(String code, String msg) {
                    ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                }
            });
        }

    // This is a separate if, not an else. Because withdrawKind cannot equal both "cash" and
    // "pioneer", one confirm sends at most one request.
    if (withdrawKind.equals("pioneer")) {
        ShopApi.applyAgentWithdrawal(token, userName, withdrawType, wd_money_iv.getText().toString(), wd_alipay_iv.getText().toString(), wd_beizhu_iv.getText().toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((BaseBean) response);
            }

            public void handleResult(BaseBean bean) {
                // Same handling as the cash branch. On "1" with type "2", the string form of the
                // response data goes to startPay as the order info. "37" or "38" logs out, and any
                // other code shows the server message.
                if (bean.getCode().equals("1")) {
                    if (withdrawType.equals("2")) {
                        String orderInfo = bean.getData().toString();
                        startPay(PayManager.PayType.ALIPAY, orderInfo);
                    }

                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                    //清除本地用户信息并退出
                    ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(getApplicationContext(), bean.getMessage());
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
                if (confirmPopup.isShowing()) {
                    confirmPopup.dismiss();
                }
            }
        });
    }
    }

    /**
     * Maps the picked label to withdrawType and to the visibility of the rows. The manual option
     * sets "1" and hides the account and note rows. The Alipay option sets "2" and shows them. The
     * WeChat label sets "3" and hides them. A label that matches none of these keeps the previous
     * withdrawType, but the text is still updated and the picker still closes.
     */
    TypePickerPopupWindow.PickerCallback payTypeListener = new TypePickerPopupWindow.PickerCallback() {
        @Override
        public void onValueSelected(String value) {
            wd_payType_iv.setText(value);
            if (value.equals("客服手工提现")) {
                wd_beizhu_rl.setVisibility(View.GONE);
                wd_alipay_rl.setVisibility(View.GONE);
                withdrawType = "1";
            }

            if (value.equals("提现到支付宝")) {
                withdrawType = "2";
                wd_beizhu_rl.setVisibility(View.VISIBLE);
                wd_alipay_rl.setVisibility(View.VISIBLE);
            }
            if (value.equals("提现到微信")) {
                wd_beizhu_rl.setVisibility(View.GONE);
                wd_alipay_rl.setVisibility(View.GONE);
                withdrawType = "3";
            }

            // Dismissing the picker fires PopupDismissListener, which restores the window alpha.
            selectPopup.dismiss();
        }
    };
    /**
     * Starts the payment with the order info from the server and the shared payReq. Only success
     * has a visible effect: a toast, then finish() closes the screen. Errors are only printed to
     * standard output, and a cancel does nothing, so the user stays on the form.
     */
    private void startPay(PayManager.PayType payType, String orderInfo) {
        PayManager.getInstance().pay(payType, WithdrawActivity.this, orderInfo, payReq, new PayCallback() {
            @Override
            public void onSuccess() {
                System.out.println("微信支付成功");
                ToastUtils.showToast(getApplicationContext(), "提现成功");
                finish();
            }

            @Override
            public void onError(String error_code, String msg) {
                System.out.println("微信支付" + error_code);
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
