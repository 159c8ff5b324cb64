/*
 * Screen for changing the login password. After the layout is bound, onCreate reads user id, user
 * name and token from the "velmevik" prefs. Tapping ok checks the three entries in order and, only
 * if all pass, sends the token, user name, old password and new password to
 * ShopApi.editLoginPassword. The reply code then decides whether the screen closes, shows a
 * message, or clears prefs and logs out.
 */
package com.velmevik.ui.my.apply;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

/**
 * Class Note:
 * 登陆密码设定
 * <p>
 * Class Detail:
 * 登陆密码设定
 */

public class LoginPasswordActivity extends BaseThemeSettingActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.oldpassword)
  EditText oldpassword;
  @BindView(R.id.newpassword)
  EditText newpassword;
  @BindView(R.id.password2)
  EditText password2;
  @BindView(R.id.ok_btn)
  Button ok_btn;

  /**
   * These are static, so they are shared by every instance of this screen. Each onCreate
   * overwrites them with the current prefs values.
   */
  private static String userName;
  private static String userId;
  private static String token;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_password);
    // Binding must come before any use of toolbar or the password fields, since they stay null
    // until then.
    ButterKnife.bind(LoginPasswordActivity.this);

    // The title is set before setSupportActionBar runs in initToolbar, so the action bar picks it
    // up.
    toolbar.setTitle("修改登录密码");
    initToolbar(toolbar);
    // Registers this screen with AppManager, which logout in the reply handler is later called on.
    AppManager.getInstance().addActivity(LoginPasswordActivity.this);
    // Loads the credentials before any tap can reach submitPassword, which reads token and
    // userName.
    loadUserInfo();
    initData();
  }

  public void initToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here only because setSupportActionBar has just been given
    // the toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // The up arrow enabled in initToolbar arrives as android.R.id.home and simply closes the
      // screen.
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void loadUserInfo(){
    userId=StringPrefs.getString("velmevik","user_id");
    userName=StringPrefs.getString("velmevik","user_name");
    token=StringPrefs.getString("velmevik","token");
  }

  /**
   * 初始化数据
   */
  public void initData() {

  }

  @OnClick({R.id.ok_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ok_btn:

        // Only the first failing check shows its toast. For example, old "a", new "abc" and
        // confirm "abd" are all non-empty, so the mismatch toast shows and nothing is sent. A
        // field of only spaces counts as filled.
        if (oldpassword.getText().toString().isEmpty()){
          ToastUtils.showToast(this, "请输入原密码");
        }else if (newpassword.getText().toString().isEmpty()){
          ToastUtils.showToast(this, "请输入新密码");
        }else if (password2.getText().toString().isEmpty()){
          ToastUtils.showToast(this, "请输入确认密码");
        }else if (!newpassword.getText().toString().equals(password2.getText().toString())){
          ToastUtils.showToast(this, "两次密码不一致");
        }else {
          submitPassword();
        }

        break;
    }
  }

  /**
   * 提交密码
   */

  private void submitPassword(){
    // Only the old and new passwords go to the server. The confirm entry is used solely for the
    // local match check.
    ShopApi.editLoginPassword(token, userName, oldpassword.getText().toString(),
            newpassword.getText().toString(), new ResultCallback() {
              @Override
              public void onSuccess(Object response) {
                // The reply object is assumed to be a BaseBean. Any other type throws
                // ClassCastException here.
                handleResponse((BaseBean) response);
              }

              public void handleResponse(BaseBean resp){
                // Only code "17" closes the screen. "21" shows a fixed message. "37" or "38" clear
                // every "velmevik" pref and log out. Any other code shows the server's message.
                if (resp.getCode().equals("17")){
                  finish();
                }else if (resp.getCode().equals("21")){
                  ToastUtils.showToast(LoginPasswordActivity.this, "原密码填写错误");
                }else if (resp.getCode().equals("37")||resp.getCode().equals("38")){
                  ToastUtils.showToast(getApplicationContext(), resp.getMessage());
                  StringPrefs.clearAll("velmevik");
                  AppManager.getInstance().logout(getApplicationContext());
                }else {
                  ToastUtils.showToast(LoginPasswordActivity.this, resp.getMessage());
                }

              }

              @Override
              public void onFailure(String errorCode, String errorMessage) {
                // Any transport failure shows the same fixed toast and leaves the screen open with
                // the entries intact for another try.
                ToastUtils.showToast(LoginPasswordActivity.this, "网络异常,请稍后重试！");

              }

            });
  }

}
