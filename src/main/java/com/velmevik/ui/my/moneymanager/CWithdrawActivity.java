/*
 * Collects an amount and a member account for a transfer to another member and sends it after a
 * confirmation popup. onCreate loads the stored user name and token plus the intent's "type"
 * extra, and creates the popup wired to popupListener. Pressing save checks that both fields are
 * non-empty and shows the popup. Confirming calls ShopApi.transferCashToOthers, and handleResult
 * closes the screen on code "24", toasts the message otherwise, and also clears the prefs and logs
 * out on "37" or "38". Each outcome, network failure included, dismisses the popup if it is
 * showing.
 */
package com.velmevik.ui.my.moneymanager;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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

import java.util.ArrayList;
import java.util.List;

public class CWithdrawActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.wd_money_iv) EditText wd_money_iv;
    @BindView(R.id.wd_account_iv) EditText wd_account_iv;
    @BindView(R.id.btn_wd_save) Button btn_wd_save;
    @BindView(R.id.edit_main) LinearLayout pop;

    /**
     * Set in loadUserInfo, so it is null until onCreate has run; the listener and onClick both
     * depend on it.
     */
    private ConfirmPopupWindow  popup;

    private String              token;
    /**
     * Static, unlike token, so userName and userId are shared across instances and overwritten by
     * each new screen.
     */
    private static String       userName;
    private static String       userId;
    private String              withdrawType;

    private List<String> items = new ArrayList<>();

    private String                      remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_cwithdraw);
        ButterKnife.bind(this);
        toolbar.setTitle("外部转账");
        setupToolbar(toolbar);
        loadUserInfo();
        initData();
    }

    public void setupToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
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

    public void loadUserInfo(){
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // withdrawType is null when the starting intent has no "type" extra, and it is passed to
        // the transfer request unchanged.
        withdrawType = getIntent().getStringExtra("type");
        // popupListener is a field initializer, which runs before onCreate, so it is already
        // non-null when it is handed to the popup here.
        popup = new ConfirmPopupWindow(CWithdrawActivity.this, 3, popupListener);
    }

    public void initData(){

    }


    ConfirmPopupWindow.ConfirmListener popupListener = new ConfirmPopupWindow.ConfirmListener() {
        @Override
        public void onConfirm() {
            submitWithdraw();
        }

        @Override
        public void onCancel() {
            // isShowing guards dismiss, so a cancel after the popup has already closed does
            // nothing.
            if(popup.isShowing()){
                popup.dismiss();
            }
        }
    };

    @OnClick({R.id.btn_wd_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_wd_save:
                // Only emptiness is checked; the amount is sent as raw text without parsing, so
                // deciding whether it is a valid number is left to the server.
                if(wd_money_iv.getText().toString().isEmpty()){
                    ToastUtils.showToast(CWithdrawActivity.this,"请输入转账金额");
                }else if(wd_account_iv.getText().toString().isEmpty()){
                    ToastUtils.showToast(CWithdrawActivity.this,"请输入会员账号");
                }else{
                    // The popup is anchored at the bottom of the pop container and then given its
                    // message; it stays open until the request finishes or the user cancels.
                    popup.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    popup.setMessage("请认真核实你的会员账号，确保正确？");
                }
                break;
        }
    }

    private void submitWithdraw(){
        // Both fields are read when the user confirms, so any edit made while the popup is open is
        // what gets sent.
        ShopApi.transferCashToOthers(token, userName, withdrawType, wd_account_iv.getText().toString(), wd_money_iv.getText().toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((BaseBean) result);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showToast(CWithdrawActivity.this,"网络异常,请稍后重试！");
                if(popup.isShowing()){
                    popup.dismiss();
                }
            }
        });
    }

    public void handleResult(BaseBean baseBean){
        // Code "24" closes the screen without a toast of its own, while any other code shows the
        // server message.
        if(baseBean.getCode().equals("24")){
            finish();

            if(popup.isShowing()){
                popup.dismiss();
            }
        }else{
            ToastUtils.showToast(CWithdrawActivity.this,baseBean.getMessage());
            if(popup.isShowing()){
                popup.dismiss();
            }
        }
        // This check runs after the branch above, so codes 37 and 38 also wipe the "velmevik" prefs
        // and return to login.
        if(baseBean.getCode().equals("37") || baseBean.getCode().equals("38")){
            ToastUtils.showToast(getApplicationContext(),baseBean.getMessage());
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(getApplicationContext());
        }
    }

}
