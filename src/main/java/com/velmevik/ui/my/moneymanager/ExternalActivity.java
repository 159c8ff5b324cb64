/*
 * Screen for withdrawing money to an external account: the user enters an amount and an account,
 * picks a withdrawal method from a popup, and confirms before the request is sent. onCreate binds
 * the views, registers the activity with AppManager and sets up the toolbar, then loadUserInfo
 * reads the stored credentials and builds both popups, which must exist before any click reaches
 * onClick. Choosing a picker value can set payType. Save checks amount, account and payType in
 * that order and shows a confirmation popup only when all are present. Confirming calls
 * submitWithdraw, whose callback dismisses the popup, closes the screen on one result code, and
 * clears the stored preferences and logs out on two others.
 */
package com.velmevik.ui.my.moneymanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ConfirmPopupWindow;
import com.velmevik.widget.TypePickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

/*提现到外部账户*/
public class ExternalActivity extends BaseThemeSettingActivity {

    @BindView(R.id.wd_money_iv)
    EditText wd_money_iv;   //金额
    @BindView(R.id.wd_account_iv)
    EditText wd_account_iv;  //账户
    @BindView(R.id.wd_payType_rl)
    RelativeLayout wd_payType_rl;       //提现方式
    @BindView(R.id.wd_payType_tv)
    TextView wd_payType_tv;   //提现方式
    /**
     * Handed to the picker popup in loadUserInfo, which appends one entry per call.
     */
    private List<String> payTypes = new ArrayList<String>();
    @BindView(R.id.btn_wd_save)
    Button btn_wd_save;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_main)
    LinearLayout pop;
    /**
     * Both popups are built in loadUserInfo; onClick and the listeners assume they are non-null.
     */
    private TypePickerPopupWindow payTypePopup;
    private ConfirmPopupWindow savePopup;
    /**
     * Stays empty until the picker callback assigns it, and save refuses to continue while it is
     * empty.
     */
    private String payType = "";
    /**
     * Static, so every instance shares these values and each loadUserInfo call overwrites them.
     */
    private static String userId;   //用户ID
    private static String userName; //用户名
    private static String token;    //token


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external);
        // Binding must come before the toolbar is touched, because the toolbar field is filled by
        // the binder.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("");
        initToolbar(toolbar);
        // Runs last because it builds the popups that the click handlers use.
        loadUserInfo();

    }


    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen; any other item is passed to the superclass, whose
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
        // These keys live in the "velmevik" preferences, which handleResponse clears entirely on
        // codes "37" and "38".
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        // payTypeListener and popupListener are field initializers, so they are already assigned
        // when onCreate reaches this line.
        savePopup = new ConfirmPopupWindow(this, 3, popupListener);
        payTypes.add("");
        payTypePopup = new TypePickerPopupWindow(this, payTypes, payTypeListener);
        payTypePopup.setTitle("");

    }

    /*选择提现方式*/
    TypePickerPopupWindow.PickerCallback payTypeListener = new TypePickerPopupWindow.PickerCallback() {
        @Override
        public void onValueSelected(String value) {
            wd_payType_tv.setText(value);
            // payType becomes "1" only when the chosen value equals this literal; any other choice
            // leaves payType unchanged, so save can still be refused afterwards.
            if (value.equals("")) {
                payType = "1";
            }
            payTypePopup.dismiss();
        }
    };


    @OnClick({R.id.btn_wd_save, R.id.wd_payType_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wd_save:
                //申请提交提现
                if (wd_money_iv.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "");
                } else if (wd_account_iv.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "");
                } else if (payType.isEmpty()) {
                    ToastUtils.showToast(this, "");
                } else {
                    // The popup is anchored to the bottom center of the pop container, and its
                    // message is set after it is shown.
                    savePopup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    savePopup.setMessage("");
                }
                break;
            case R.id.wd_payType_rl:          //提现方式
                // The picker dims the window to half opacity, and the dismiss listener set next
                // restores it; the listener is attached after showing but still fires when the
                // popup later closes.
                payTypePopup.showAtLocation((View) findViewById(R.id.edit_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setWindowAlpha(0.5f);
                payTypePopup.setOnDismissListener(new PopupDismissListener());

                break;
        }
    }

    ConfirmPopupWindow.ConfirmListener popupListener = new ConfirmPopupWindow.ConfirmListener() {

        @Override
        public void onConfirm() {  //提交提现申请
            submitWithdraw();
        }

        @Override
        public void onCancel() {
            if (savePopup.isShowing()) {
                savePopup.dismiss();
            }
        }
    };

    /**
     * 弹窗关闭后恢复屏幕透明度
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * 设置popwindow弹起屏幕透明度，0为暗，1为明
     *
     * @param alpha
     */
    private void setWindowAlpha(float alpha) {
        // The window's layout params are changed and then passed back with setAttributes, which is
        // what applies the new alpha to the whole window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void submitWithdraw() {    //申请提现到外部账户
        // The account and amount are sent as the raw text of the two fields, without any parsing.
        ShopApi.transferCashToOthers(token, userName, "", wd_account_iv.getText().toString(), wd_money_iv.getText().toString(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((BaseBean) response);
                    }

                    public void handleResponse(BaseBean baseBean) {
                        // Code "24" closes the activity and dismisses the popup; any other code
                        // shows the server message and dismisses the popup.
                        if (baseBean.getCode().equals("24")) {
                            finish();
                            if (savePopup.isShowing()) {
                                savePopup.dismiss();
                            }
                        } else {
                            ToastUtils.showToast(ExternalActivity.this, baseBean.getMessage());
                            if (savePopup.isShowing()) {
                                savePopup.dismiss();
                            }
                        }
                        // This check is separate from the one above, so for "37" and "38" the
                        // message has already been shown once by the else branch and is shown
                        // again here.
                        if (baseBean.getCode().equals("37") || baseBean.getCode().equals("38")) {
                            ToastUtils.showToast(getApplicationContext(), baseBean.getMessage());
                            // Every stored preference, including the credentials read in
                            // loadUserInfo, is cleared before logging out.
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The failure code and message are ignored; the popup is dismissed only if
                        // it is still showing.
                        ToastUtils.showToast(ExternalActivity.this, "");
                        if (savePopup.isShowing()) {
                            savePopup.dismiss();
                        }
                    }

                });
    }
}
