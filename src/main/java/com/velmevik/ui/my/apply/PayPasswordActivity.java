/*
 * Screen that either sets a first payment password or changes an existing one. onCreate loads the
 * credentials from the "velmevik" prefs, then asks the server through ShopApi.setPaymentPassword
 * whether a payment password exists. Reply code "19" sets hasOldPassword and shows the
 * old-password row. Any other code clears the flag and hides that row. The ok button validates
 * entries against that flag, then sends either editPaymentPassword with the old and new passwords
 * or addPaymentPassword with the new one only. Each reply code decides whether the screen closes,
 * shows a toast, or clears prefs and logs out.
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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Class Note:
 * 支付密码设定
 * <p>
 * Class Detail:
 * 支付密码设定
 */

public class PayPasswordActivity extends BaseThemeSettingActivity {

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
  @BindView(R.id.rl_oldpassword)
  AutoRelativeLayout rl_oldpassword;

  /**
   * These are static, so they are shared by all instances of this screen and overwritten on each
   * onCreate.
   */
  private static String userName;
  private static String userId;
  private static String token;
  /**
   * Stays false until the status reply arrives. A tap before then, or after a failed check,
   * follows the no-old-password path and calls addPaymentPassword.
   */
  private boolean hasOldPassword = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_password);
    ButterKnife.bind(PayPasswordActivity.this);

    toolbar.setTitle("支付密码设定");
    initToolbar(toolbar);
    AppManager.getInstance().addActivity(PayPasswordActivity.this);
    // Credentials must be loaded before initData, because the status request reads token and
    // userName.
    loadUserInfo();
    initData();
  }

  public void initToolbar(Toolbar toolbar) {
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

  public void loadUserInfo() {
    userId = StringPrefs.getString("velmevik", "user_id");
    userName = StringPrefs.getString("velmevik", "user_name");
    token = StringPrefs.getString("velmevik", "token");
  }

  /**
   * 初始化数据
   */
  public void initData() {
    // Starts the asynchronous status check. The old-password row keeps its layout visibility until
    // the reply arrives.
    checkPasswordStatus();
  }

  @OnClick({R.id.ok_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ok_btn:

        // This flag is the same one submitPassword branches on, so validation and the request
        // chosen always agree.
        if (hasOldPassword) {
          //有旧密码

          if (oldpassword.getText().toString().isEmpty()) {
            // Only the first failing check shows its toast, and an entry of only spaces counts as
            // filled.
            ToastUtils.showToast(this, "请输入原密码");
          } else if (newpassword.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, "请输入新密码");
          } else if (password2.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, "请输入确认密码");
          } else if (!newpassword.getText().toString().equals(password2.getText().toString())) {
            ToastUtils.showToast(this, "两次密码不一致");
          } else {
            submitPassword();
          }
        } else {
          //无旧密码
          if (newpassword.getText().toString().isEmpty()) {
            // With no old password, the old field is hidden and ignored, so checking starts at the
            // new password.
            ToastUtils.showToast(this, "请输入新密码");
          } else if (password2.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, "请输入确认密码");
          } else if (!newpassword.getText().toString().equals(password2.getText().toString())) {
            // For example, new "1234" and confirm "1243" are both filled but differ, so this toast
            // shows and nothing is sent.
            ToastUtils.showToast(this, "两次密码不一致");
          } else {
            submitPassword();
          }
        }
        break;
    }
  }

  /**
   * 查看支付密码有无
   */

  private void checkPasswordStatus() {
    // The call gets only the token and user name. The reply code is read as the status answer.
    ShopApi.setPaymentPassword(token, userName, new ResultCallback() {
      @Override
      public void onSuccess(Object response) {
        handleResponse((BaseBean) response);
      }

      public void handleResponse(BaseBean resp) {
        // Only exactly "19" counts as having a payment password, and every other code, including
        // error codes, is treated as none.
        if (resp.getCode().equals("19")) {
          hasOldPassword = true;
          rl_oldpassword.setVisibility(View.VISIBLE);
        } else {
          hasOldPassword = false;
          // GONE hides the old-password row and also frees its space in the layout.
          rl_oldpassword.setVisibility(View.GONE);
        }

      }

      @Override
      public void onFailure(String errorCode, String errorMessage) {
        // On failure the flag and the row keep their previous state, which is false and the layout
        // default the first time.
        ToastUtils.showToast(PayPasswordActivity.this, "网络异常,请稍后重试！");

      }

    });
  }

    /**
     * 提交密码
     */

    private void submitPassword () {

      if (hasOldPassword) {

        // Changing an existing password sends both the old and new entries. The confirm entry is
        // only checked locally.
        ShopApi.editPaymentPassword(token, userName, oldpassword.getText().toString(),
                newpassword.getText().toString(), new ResultCallback() {
                  @Override
                  public void onSuccess(Object response) {
                    handleResponse((BaseBean) response);
                  }

                  public void handleResponse(BaseBean resp) {
                    // "17" closes the screen, "21" means the old password was wrong, and "37" or
                    // "38" clear the "velmevik" prefs and log out. Any other code shows the
                    // server's message.
                    if (resp.getCode().equals("17")) {
                      finish();
                    } else if (resp.getCode().equals("21")) {
                      ToastUtils.showToast(PayPasswordActivity.this, "原密码填写错误");
                    } else if (resp.getCode().equals("37") || resp.getCode().equals("38")) {
                      ToastUtils.showToast(getApplicationContext(), resp.getMessage());
                      StringPrefs.clearAll("velmevik");
                      AppManager.getInstance().logout(getApplicationContext());
                    } else {
                      ToastUtils.showToast(PayPasswordActivity.this, resp.getMessage());
                    }

                  }

                  @Override
                  public void onFailure(String errorCode, String errorMessage) {
                    ToastUtils.showToast(PayPasswordActivity.this, "网络异常,请稍后重试！");

                  }

                });

      } else {

        // Setting a first password sends only the new entry, so the hidden old field is never read
        // on this path.
        ShopApi.addPaymentPassword(token, userName, newpassword.getText().toString(), new ResultCallback() {
          @Override
          public void onSuccess(Object response) {
            handleResponse((BaseBean) response);
          }

          public void handleResponse(BaseBean resp) {
            // On this path "10" closes the screen and "18" shows the wrong-old-password toast.
            // "37" and "38" clear prefs and log out just as on the change path.
            if (resp.getCode().equals("10")) {
              finish();
            } else if (resp.getCode().equals("18")) {
              ToastUtils.showToast(PayPasswordActivity.this, "原密码填写错误");
            } else if (resp.getCode().equals("37") || resp.getCode().equals("38")) {
              ToastUtils.showToast(getApplicationContext(), resp.getMessage());
              StringPrefs.clearAll("velmevik");
              AppManager.getInstance().logout(getApplicationContext());
            } else {
              ToastUtils.showToast(PayPasswordActivity.this, resp.getMessage());
            }

          }

          @Override
          public void onFailure(String errorCode, String errorMessage) {
            // A transport failure only shows a toast, so the entries remain and the user can tap
            // ok again.
            ToastUtils.showToast(PayPasswordActivity.this, "网络异常,请稍后重试！");

          }

        });
      }


    }

  }
