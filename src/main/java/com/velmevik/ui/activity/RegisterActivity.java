/*
 * Registration screen: it collects a phone number, a password entered twice, a referral code and a
 * city from a province/city picker, checks them locally, then sends them with ShopApi.register.
 * onCreate binds the views, requests a referral code to prefill tv_code, and sets up the picker,
 * the result popup and the progress dialog. Clicks arrive through clickBtn; the register button
 * sets submitted and resets inputValid before validateInput, which runs the checks and always ends
 * by calling register, and register sends only if inputValid is still true. Result code "2" shows
 * a popup over a dimmed window that leads to login, while the other handled codes and network
 * failures hide the dialog and show a toast.
 */
package com.velmevik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.app.App;
import com.velmevik.bean.TuijanBean;
import com.velmevik.bean.UploadBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.RewardPopupWindow;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity  extends BaseThemeSettingActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.btn_reg)
    Button btn_reg;
    //推荐码
    @BindView(R.id.tv_code)
    EditText tv_code;
    /**
     * Trimmed snapshots of the input fields, taken by validateInput and then sent by register.
     */
    private String phone;
    private String password;
    private String confirmPassword;
    @BindView(R.id.add_address)
    TextView    add_address;
    @BindView(R.id.rl_add_address)
    RelativeLayout             rl_add_address;

    private CityPickerView cityPicker;
    /**
     * Display text built by the picker callback; city, below, holds the name sent on register and
     * stays null until a city is picked.
     */
    private String         address = "";

    private String city, province;

    private ProgressDialog progressDialog;

    @BindView(R.id.go_main)
    TextView        go_main;
    @BindView(R.id.go_login)
    TextView        go_login;
    /**
     * Set by the register button; the first failed check in validateInput clears it, so the checks
     * after it show no toast.
     */
    private boolean submitted   = false;
    List<TuijanBean.City> cities=new ArrayList<>();
    /**
     * Gate read by register; a failed check sets it false and the next register tap resets it to
     * true.
     */
    private boolean inputValid = true;
    @BindView(R.id.reg)
    LinearLayout reg;
    private List<String> cityNames = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    /**
     * Shown after a successful registration; its click handler is loginClickListener.
     */
    private RewardPopupWindow resultPopup;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        AppManager.getInstance().addActivity(this);

        // Starts the referral request before the picker is built; its callback fills tv_code when
        // the code is "1".
        loadReferralCode();
        cityPicker = new CityPickerView();
        cityPicker.init(this);
        //添加默认的配置，不需要自己定义
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Cleared before appending, so each selection replaces the previous text instead
                // of adding to it.
                if (!address.isEmpty()) {
                    address = "";
                }
                // A null province or city is skipped. For example, province "A" and city "B" give
                // address "A B ", with a trailing space.
                if (province != null) {
                    RegisterActivity.this.province = province.getName();
                    address += RegisterActivity.this.province + " ";

                }

                if (city != null) {
                    RegisterActivity.this.city = city.getName();
                    address += RegisterActivity.this.city + " ";
                }


                add_address.setText(address);


            }

            @Override
            public void onCancel() {

                ToastUtils.showToast(RegisterActivity.this, "已取消");
            }
        });

        // loginClickListener is a field initializer, so it is already set when onCreate runs.
        resultPopup = new RewardPopupWindow(this, loginClickListener);

        // Non-cancelable spinner shown while register runs; the failure callback and each handled
        // result code hide it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("请稍等");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    /**
     * The checks run in order: empty phone, phone format, empty password, then a confirmation that
     * is empty or different. Each check needs submitted, and the first failure clears it, so one
     * tap shows at most one toast. For example, an empty phone fails the empty check, which clears
     * submitted, so the format check stays silent.
     */
    private void validateInput() {
        phone = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();
        confirmPassword = et_password1.getText().toString().trim();

        if (phone.equals("") && submitted) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            inputValid = false;
            submitted = false;
        }
        if (!DateUtils.isMobileNumber(phone) && submitted) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            inputValid = false;
            submitted = false;
        }

        if (password.equals("") && submitted) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            inputValid = false;
            submitted = false;
        }
        if ((confirmPassword.equals("") || !password.equals(confirmPassword)) && submitted) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            inputValid = false;
            submitted = false;
        }

        // Called whatever the checks found; register itself decides by inputValid.
        register();
    }

    private void register() {
        if (inputValid) {
            progressDialog.show();


            // Sends the referral text untrimmed, the trimmed phone and password, and the picked
            // city, which is null if the picker was never used.
            ShopApi.register(tv_code.getText().toString(), phone, city, password, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleUploadResult((UploadBean) response);
                }

                public void handleUploadResult(UploadBean data) {
                    if (data.getCode().equals("2")) {
                        // Centres the popup over the reg layout and dims the window to half alpha;
                        // DismissListener restores it when the popup closes.
                        resultPopup.showAtLocation(reg, Gravity.CENTER, 0, 0);
                        setWindowAlpha(0.5f);
                        resultPopup.setOnDismissListener(new RegisterActivity.DismissListener());
                        progressDialog.hide();
                    } else if (data.getCode().equals("5")) {
                        progressDialog.hide();
                        ToastUtils.showToast(RegisterActivity.this, "注册失败");
                    } else if (data.getCode().equals("4")) {

                        progressDialog.hide();
                        ToastUtils.showToast(RegisterActivity.this, "该用户名已存在");
                    } else if (data.getCode().equals("3")) {

                        progressDialog.hide();
                        ToastUtils.showToast(RegisterActivity.this, "该推荐人不存在");
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    progressDialog.hide();
                    ToastUtils.showToast(RegisterActivity.this, "网络异常,请稍后重试！");
                }
            });
        }
    }


    /**
     * Both the binder's listeners and this annotation target this method; the switch picks the
     * action by view id.
     */
    @OnClick({R.id.rl_add_address,R.id.btn_reg,R.id.go_main,R.id.go_login})
    public void clickBtn(View view) {
        switch (view.getId()) {
            case R.id.rl_add_address:
                cityPicker.showCityPicker();
                break;
            case R.id.btn_reg:
                // Starts a fresh attempt: submitted lets the checks show toasts, and inputValid is
                // reset because an earlier failed attempt left it false.
                submitted = true;

                if (!inputValid) {
                    inputValid = true;
                }
                validateInput();
                break;

            case R.id.go_main:
                // Resets the app-wide retryCount before opening MainActivity.
                App.getInstance().retryCount=0;
                 startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;

            case R.id.go_login:
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Click handler passed to the result popup; only a click on img_jiangli reacts, and it opens
     * LoginActivity.
     */
    private View.OnClickListener loginClickListener = (view) -> {
        switch (view.getId()) {

            case R.id.img_jiangli:
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                break;
        }
    };

    /**
     * Fetches a referral code from ShopApi; with code "1" it prefills tv_code, and otherwise it
     * shows the server's message.
     */
    private void loadReferralCode() {

        ShopApi.getReferrals(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleReferralResult((TuijanBean) response);
            }

            public void handleReferralResult(TuijanBean data) {
                if (data.getCode().equals("1")) {
                    String tuijian = data.getData().getTuijian();
                    tv_code.setText(tuijian);
                } else {
                    ToastUtils.showToast(RegisterActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtils.showToast(RegisterActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is not passed to super.onKeyDown, so the default handling that super would begin
        // does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Restores full opacity when the result popup, which dimmed the window, is dismissed.
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }

    }

    /**
     * setAttributes pushes the changed alpha back to the window; setting the field alone would not
     * apply it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

}
