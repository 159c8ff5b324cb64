/*
 * Lets the user transfer cash internally by entering an amount, picking one of two transfer types
 * and confirming. onCreate binds the views, sets up the toolbar, reads the user id, name and token
 * from the "velmevik" prefs into static fields, and builds the type picker and confirm popups.
 * Choosing a type sets payType to "1" or "2". Tapping save checks that both amount and type are
 * filled, then shows the confirm popup, whose confirm button sends the request. The response
 * finishes the screen on code "24" and otherwise shows the server message. On "37" or "38" it also
 * clears the prefs and logs out.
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
import com.velmevik.bean.BaseBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ConfirmPopupWindow;
import com.velmevik.widget.TypePickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部转账
 */

public class InsideActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wd_payType_rl)//选择现金类型
    RelativeLayout wd_payType_rl;
    @BindView(R.id.wd_money_iv)
    EditText wd_money_iv;
    @BindView(R.id.wd_payType_tv)
    TextView wd_payType_tv;
    @BindView(R.id.btn_wd_save)
    Button btn_wd_save;
    @BindView(R.id.edit_main)
    LinearLayout pop;
    /**
     * Static, so every instance shares these; loadUserInfo overwrites them with the current
     * "velmevik" prefs on each create.
     */
    private static String userId;
    private static String userName;
    private static String token;
    /**
     * Both popups are created in loadUserInfo, so they stay null until onCreate has run it.
     */
    private TypePickerPopupWindow selectTypePopup;
    private ConfirmPopupWindow confirmPopup;
    private List<String> payTypes = new ArrayList<String>();
    /**
     * Stays empty until a type is picked. onClick uses isEmpty to detect that no type was chosen,
     * and the picker sets it to "1" or "2".
     */
    private String payType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside);
        AppManager.getInstance().addActivity(this);
        // Binding comes after setContentView so the ids resolve, and before toolbar.setTitle,
        // which needs the bound toolbar.
        ButterKnife.bind(this);
        toolbar.setTitle("内部转账");
        setupToolbar(toolbar);
        // loadUserInfo also builds the popups, so it must run before any click can reach onClick.
        loadUserInfo();
        initViews();
    }

    /**
     * 获取初始数据
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // The listener fields are initialised when the instance is constructed, before onCreate,
        // so they are already set when passed here.
        confirmPopup = new ConfirmPopupWindow(this, 3, confirmPopupListener);
        // These labels must match the strings tested in selectTypeListener, which maps them to
        // payType "1" and "2".
        payTypes.add("现金转整钱");
        payTypes.add("现金转零钱");
        selectTypePopup = new TypePickerPopupWindow(this, payTypes, selectTypeListener);
        selectTypePopup.setTitle("选择转账类型");

    }




    public void initViews() {
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_wd_save, R.id.wd_payType_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wd_save://确认提交
                // The amount is only checked for being empty. Any non-empty text goes to the
                // server exactly as typed.
                if (wd_money_iv.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入转账金额");
                } else if (payType.isEmpty()) {
                    ToastUtils.showToast(this, "请输入转账类型");
                } else {
                    // The popup is anchored to the edit_main layout (pop) at bottom centre, and
                    // its message is set after it is shown.
                    confirmPopup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    confirmPopup.setMessage("请认真核实你的转账金额，确保正确？");
                }
                break;

            case R.id.wd_payType_rl://选择转账类型
                // Uses the same anchor, found again by id. The window is dimmed to half alpha
                // while the picker is open, and a new dismiss listener restores it.
                selectTypePopup.showAtLocation((View) findViewById(R.id.edit_main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setWindowAlpha(0.5f);
                selectTypePopup.setOnDismissListener(new PopupDismissListener());
                break;
        }
    }

    /**
     * Applies alpha to the whole activity window through its layout params: 0.5f dims the window
     * and 1.0f restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //恢复透明度
            setWindowAlpha(1.0f);
        }
    }

    TypePickerPopupWindow.PickerCallback selectTypeListener = new TypePickerPopupWindow
            .PickerCallback() {
        @Override
        public void onValueSelected(String value) {
            // The label shows whatever value was picked, but payType only changes for the two
            // known strings. Any other value keeps the previous payType.
            wd_payType_tv.setText(value);
            //判断选择的是现金转整钱还是现金转零钱
            if (value.equals("现金转整钱")) {
                payType = "1";
            }
            if (value.equals("现金转零钱")) {
                payType = "2";
            }
            selectTypePopup.dismiss();
        }
    };


    ConfirmPopupWindow.ConfirmListener confirmPopupListener = new ConfirmPopupWindow
            .ConfirmListener() {
        @Override
        public void onConfirm() {
            // Confirm does not dismiss the popup here. The request callback dismisses it when a
            // response or a failure arrives.
            submitTransfer();
        }

        @Override
        public void onCancel() {
            if (confirmPopup.isShowing()) {
                confirmPopup.dismiss();
            }
        }
    };

    /**
     * 现金内部转账
     */
    private void submitTransfer() {
        // Sends the static token and userName, the payType code and the raw amount text.
        ShopApi.transferCashInternal(token, userName, payType, wd_money_iv.getText().toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((BaseBean) response);
            }

            @Override
            public void onFailure(String error_code, String msg) {
                ToastUtils.showToast(InsideActivity.this, "网络异常,请稍后重试！");
                // isShowing guards each dismiss, since the popup may already be gone.
                if (confirmPopup.isShowing()) {
                    confirmPopup.dismiss();
                }
            }

            public void handleResult(BaseBean result) {
                // Code "24" is the only success path. The activity finishes first, and the popup
                // is dismissed afterwards.
                if (result.getCode().equals("24")) {
                    finish();
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                } else {
                    ToastUtils.showToast(InsideActivity.this, result.getMessage());
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                }
                // For 37 and 38 the message above has already been shown once. These codes then
                // also wipe all "velmevik" prefs.
                if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(InsideActivity.this.getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(InsideActivity.this.getApplicationContext());
                }
            }

        });


    }

}
