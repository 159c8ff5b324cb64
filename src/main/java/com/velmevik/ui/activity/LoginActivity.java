/*
 * Login screen: the login button reads and checks the phone number and password, then sends them
 * through ShopApi.login, while the register button opens RegisterActivity. Two flags link the
 * steps: loginPending lets only the first failing check show a message, and canLogin, set false by
 * any failing check, stops login() from sending the request; each login click sets both back to
 * true. On code "1" the session fields are saved to preferences and MainActivity is started; other
 * codes and network failures hide the spinner and show a toast.
 */
package com.velmevik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.UserBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class LoginActivity extends BaseThemeSettingActivity {

    @BindView(R.id.et_login)
    EditText et_login;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_reg)
    Button btn_reg;

    /**
     * Spinner shown while the login request is in flight; it cannot be cancelled, so it stays
     * until a callback hides it.
     */
    private ProgressDialog progressDialog;

    private String phone;

    private String password;

    private boolean loginPending = false;

    private boolean canLogin = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请稍等");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.btn_reg, R.id.btn_login})
    public void clickBtn(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                loginPending = true;
                // Equivalent to setting canLogin true, so a failed attempt does not block the next
                // click.
                if (!canLogin) {
                    canLogin = true;
                }
                validateInput();
                return;
            case R.id.btn_reg:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                return;
        }
    }

    private void validateInput() {
        phone = et_login.getText().toString().trim();
        password = et_password.getText().toString().trim();
        // Example: an empty phone shows this toast and clears loginPending, so the format check
        // below, which an empty string would also fail, stays silent.
        if (phone.equals("") && loginPending) {
            Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            canLogin = false;
            loginPending = false;
        }
        if (!DateUtils.isMobileNumber(phone) && loginPending) {
            Toast.makeText(LoginActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            canLogin = false;
            loginPending = false;
        }
        if (password.equals("") && loginPending) {
            Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
            canLogin = false;
            loginPending = false;
        }
        // Runs even after a failed check; login() itself returns without a request when canLogin
        // is false.
        login();
    }

    private void login() {
        if (canLogin) {
            progressDialog.show();
            ShopApi.login(phone, password, new ResultCallback() {

                @Override
                public void onSuccess(Object t) {
                    // The callback's result is cast to UserBean; any other type would throw
                    // ClassCastException here.
                    UserBean userBean = (UserBean) t;
                    handleLoginResult(userBean);
                }

                public void handleLoginResult(UserBean userBean) {
                    // Code "1" means success; "6", "7" and "9" get specific messages and any other
                    // code a generic one, and every branch hides the spinner.
                    if (userBean.getCode().equals("1")) {
                        progressDialog.hide();
                        UserBean.Userinfo userinfo = userBean.getData();
                        // Session data is stored under the "velmevik" prefs name before
                        // MainActivity starts.
                        StringPrefs.putString("velmevik", "token", userBean.getData().getToken());
                        StringPrefs.putString("velmevik", "user_id", userinfo.getId());
                        StringPrefs.putString("velmevik", "user_name", userinfo.getUsername());
                        StringPrefs.putString("velmevik", "user_city", userinfo.getDishi());
                        StringPrefs.putString("velmevik", "user_dengji", userinfo.getDengji());
                        StringPrefs.putString("velmevik", "user_daixiao", userinfo.getDaixiao());
                        // Head and nickname are written only when present, so a null value leaves
                        // any earlier stored entry for that key untouched.
                        if (userinfo.getHead() != null) {
                            StringPrefs.putString("velmevik", "user_head", userinfo.getHead());
                        }
                        if (userinfo.getNickname() != null) {
                            StringPrefs.putString("velmevik", "user_nickname", userinfo.getNickname());
                        }
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), MainActivity.class);
                        // This activity is not finished here, so it stays on the back stack under
                        // MainActivity.
                        startActivity(intent);
                    } else if (userBean.getCode().equals("6")) {
                        progressDialog.hide();
                        ToastUtils.showToast(LoginActivity.this, "该用户不存在");
                    } else if (userBean.getCode().equals("7")) {
                        progressDialog.hide();
                        ToastUtils.showToast(LoginActivity.this, "此用户名已被禁用");
                    } else if (userBean.getCode().equals("9")) {
                        progressDialog.hide();
                        ToastUtils.showToast(LoginActivity.this, "用户名密码错误");
                    } else {
                        progressDialog.hide();
                        ToastUtils.showToast(LoginActivity.this, "登录失败");

                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    progressDialog.hide();
                    ToastUtils.showToast(LoginActivity.this, "网络异常,请稍后重试！");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without reaching super.onKeyDown, so the activity's default
        // back handling is not run from key-down.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
