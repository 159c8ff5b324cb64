/*
 * Menu screen that opens either the login-password screen or the payment-password screen. onCreate
 * binds the layout, sets up the toolbar with an up arrow and registers the screen with AppManager.
 * A tap on either row starts the matching activity, and this screen stays underneath.
 */
package com.velmevik.ui.my.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;

/**
 * Class Note:
 * 修改登陆密码、支付密码
 * <p>
 * Class Detail:
 * 修改登陆密码、支付密码
 */

public class PasswordActivity extends BaseThemeSettingActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.my_login_rl)
  RelativeLayout my_login_rl;
  @BindView(R.id.my_pay_rl)
  RelativeLayout my_pay_rl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_password);
    // Binding has to come before the toolbar title is set, since toolbar is null until then.
    ButterKnife.bind(PasswordActivity.this);

    toolbar.setTitle("密码修改");
    initToolbar(toolbar);
    // Registers this screen with AppManager alongside the two password screens it opens.
    AppManager.getInstance().addActivity(PasswordActivity.this);
    prepareData();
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
        // The up arrow closes this menu and returns to the previous screen.
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }


  public void prepareData() {

  }

  /**
   * 初始化数据
   */
  public void initData() {

  }

  @OnClick({R.id.my_login_rl, R.id.my_pay_rl})
  public void onClick(View view) {
    // One Intent is built up front, and only the matching case gives it a target class before
    // starting it.
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.my_login_rl:
        // The application context is passed to setClass, but startActivity is still called on this
        // activity.
        intent.setClass(getApplicationContext(), LoginPasswordActivity.class);
        startActivity(intent);
        break;
      // The pay row opens PayPasswordActivity, which itself decides whether an old payment
      // password must be entered.
      case R.id.my_pay_rl:
        intent.setClass(getApplicationContext(), PayPasswordActivity.class);
        startActivity(intent);
        break;
    }
  }
}
