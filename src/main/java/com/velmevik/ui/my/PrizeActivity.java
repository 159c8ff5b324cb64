/*
 * Runs a lottery screen with two tappable egg images. Tapping an egg sends ShopApi.drawLottery
 * with the stored token, the user name and the "zuu" extra; on code "1" the returned text is shown
 * in a PrizePopupWindow centred on the prize view and the tapped egg's image changes. Codes "37"
 * and "38" clear the stored preferences and log out. The popup's ok button closes the screen
 * unless the first egg was the last one tapped.
 */
package com.velmevik.ui.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.UploadBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.PrizePopupWindow;

/**
 * 砸金蛋抽奖页面
 */
public class PrizeActivity extends BaseThemeSettingActivity {

    private String userId;
    private String userName;
    private String token;
    private String eggId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_egg1)
    ImageView iv_egg1;
    @BindView(R.id.iv_egg2)
    ImageView iv_egg2;
    private PrizePopupWindow prizeDialog;
    /**
     * Which egg was tapped last, 0 before any tap; written in onClick and read by dismissListener.
     */
    private int clickedEgg = 0;
    private boolean eggOpened = false;
    private boolean dialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        // bind must follow setContentView. initData then builds the popup with dismissListener,
        // which is already assigned because field initializers run at construction, before
        // onCreate.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("砸金蛋");
        setupToolbar(toolbar);
        initData();
    }

    /**
     * 支持Toolbar
     */
    public void setupToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void initData() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // Sent unchanged with every draw request.
        eggId = getIntent().getStringExtra("zuu");
        prizeDialog = new PrizePopupWindow(this, dismissListener);
    }

    @OnClick({R.id.iv_egg1, R.id.iv_egg2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_egg1:
                openEgg(1);
                // Set after openEgg sends the request; a later tap on the other egg overwrites it.
                clickedEgg = 1;
                break;
            case R.id.iv_egg2:
                openEgg(2);
                clickedEgg = 2;
                break;
        }
    }

    /**
     * 砸金蛋
     *
     * @param eggNumber 第几个蛋
     */
    private void openEgg(final int eggNumber) {
        ShopApi.drawLottery(token, userName, eggId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((UploadBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(getApplicationContext(), "网络异常,请稍后重试！");
            }

            public void handleResponse(UploadBean response) {
                if (response.getCode().equals("1")) {
                    String resumeText = response.getData();
                    prizeDialog.setResumeText(resumeText);
                    // Centred over the view with id prize, with no offset.
                    prizeDialog.showAtLocation((View) findViewById(R.id.prize), Gravity.CENTER, 0, 0);
                    // Only the tapped egg's image is changed; both eggs use the same R.mipmap.egg1
                    // drawable for this.
                    if (eggNumber == 1) {
                        iv_egg1.setImageResource(R.mipmap.egg1);
                    } else {
                        iv_egg2.setImageResource(R.mipmap.egg1);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    // Example: after tapping egg 2, clickedEgg is 2, so ok finishes the activity;
                    // after egg 1 the screen stays and only the popup closes.
                    if (clickedEgg != 1) {
                        finish();
                    }
                    // Still reached after finish(), which does not return early, so the popup is
                    // dismissed in both cases.
                    if (prizeDialog.isShowing()) {
                        prizeDialog.dismiss();
                    }
                    break;
            }
        }
    };

}
