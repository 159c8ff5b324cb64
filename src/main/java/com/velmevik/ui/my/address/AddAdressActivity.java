/*
 * Collects a name, phone, region and street detail for an address and sends it to the server as a
 * new or edited entry. onCreate binds the views, then initData reads the stored session values and
 * intent extras, pre-fills the form from an AddressInfo if one was passed, and sets up the
 * three-level region picker. Region choices land in province, city and district, which the save
 * path sends alongside the edit texts. onClick validates the form and routes to saveAddress or
 * updateAddress by editType; both handle codes 37 and 38 the same way.
 */
package com.velmevik.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.AddressBean;
import com.velmevik.bean.BaseBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class AddAdressActivity extends BaseThemeSettingActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.add_address)
	TextView add_address;
	@BindView(R.id.add_phone)
	EditText add_phone;
	@BindView(R.id.add_username)
	EditText add_username;
	@BindView(R.id.add_address_detial)
	EditText add_address_detial;
	@BindView(R.id.add_address_code)
	EditText add_address_code;
	@BindView(R.id.rl_add_address)
	RelativeLayout rl_add_address;
	@BindView(R.id.btn_save_address)
	Button btn_save_address;

	private String province, city, district;
	private CityPickerView cityPicker;
	private int addressType = 0;
	private int editType = 0;//是否是编辑地址 1编辑
	private String addressStatus = "1";
	private String userName;
	private String token;
	private String userId;
	private AddressBean.AddressInfo addressInfo;//地址数据
	private boolean initialized = false;
	private String fullAddress = "";//存储地址的全部字符串，用来向添加地址页面动态改变
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_adress);
		// Binding must come first: the toolbar setup and fillForm both write into the bound
		// fields, which are null until this call.
		ButterKnife.bind(this);
		toolbar.setTitle("添加地址");
		setupToolbar(toolbar);
		AppManager.getInstance().addActivity(this);
		initData();
		initViews();
	}

	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void initData() {
		userId = StringPrefs.getString("velmevik", "user_id");
		userName = StringPrefs.getString("velmevik", "user_name");
		token = StringPrefs.getString("velmevik", "token");
		//获取上个activity传过来的数据
		Intent intent = getIntent();
		// Only 1 selects updateAddress on save; a missing extra gives 0, which takes the add path.
		editType = intent.getIntExtra("edittype", 0);
		addressType = intent.getIntExtra("address_type", 1);
		addressInfo = (AddressBean.AddressInfo) intent.getSerializableExtra("CommonAddressBean");
		if (addressInfo != null) {
			// Runs only when an AddressInfo extra is present; without it the fields stay empty and
			// province, city and district stay null until the picker reports a choice.
			fillForm(addressInfo);
			initialized = false;
		}
		/**
		 *  三级联动效果
		 *
		 */
		cityPicker = new CityPickerView();
		cityPicker.init(this);
		//使用默认配置
		CityConfig cityConfig = new CityConfig.Builder().build();
		cityPicker.setConfig(cityConfig);
		//监听选择点
		cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
				//返回结果
//                ProvinceBean 省份信息
//                CityBean     城市信息
//                DistrictBean 区县信息
				if (!fullAddress.isEmpty())
					fullAddress = "";
				if (province != null) {
					AddAdressActivity.this.province = province.getName();
					fullAddress += AddAdressActivity.this.province + " ";
				}
				if (city != null) {
					AddAdressActivity.this.city = city.getName();
					fullAddress += AddAdressActivity.this.city + " ";
				}
				if (district != null) {
					AddAdressActivity.this.district = district.getName();
					fullAddress += AddAdressActivity.this.district + " ";
				}
				add_address.setText(fullAddress);
			}

			@Override
			public void onCancel() {
				// Cancelling changes nothing: the earlier region text and fields stay as they
				// were.
				ToastUtils.showToast(AddAdressActivity.this, "已取消");
			}
		});
	}


	public void initViews() {

	}

	@OnClick({R.id.rl_add_address, R.id.btn_save_address})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_add_address:
				// The soft keyboard is hidden before the picker opens; the null check covers a
				// missing input service.
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE); //软键盘关闭
				if (imm != null) {
					imm.hideSoftInputFromWindow(getWindow().getDecorView()
							.getWindowToken(), 0);
				}
				cityPicker.showCityPicker();
				break;
			case R.id.btn_save_address:
				//检查输入内容
				if (add_username.getText().toString().isEmpty()) {
					ToastUtils.showToast(this, "用户名不能为空!");
				} else if (add_phone.getText().toString().isEmpty()) {
					ToastUtils.showToast(this, "手机号不能为空!");
				} else if (!DateUtils.isMobileNumber(add_phone.getText().toString())) {
					ToastUtils.showToast(this, "请输入正确手机号!");
				} else if (add_address.getText().toString().isEmpty()) {
					ToastUtils.showToast(this, "地址不能为空!");
				} else {
					if (editType == 1) {
						updateAddress();
					} else {
						saveAddress();
					}
				}
				break;
			default:
				break;
		}
	}

	//保存地址信息
	public void saveAddress() {
		// Disabled so repeated taps cannot send a second request while one is pending. It is
		// re-enabled on network failure and on unrecognised codes, but stays off when the screen
		// closes or logs out.
		btn_save_address.setClickable(false);
		ShopApi.addAddress(
				token, userName, add_username.getText().toString(), add_phone.getText().toString(), province, city, district
				, add_address_detial.getText().toString(), add_address_code.getText().toString(), new ResultCallback() {

					@Override
					public void onSuccess(Object response) {
						// The cast assumes the API hands back a BaseBean for this call.
						handleResult((BaseBean) response);
					}
					public void handleResult(BaseBean result) {
						// "10" closes the screen. "37" or "38" wipes every "velmevik" pref and
						// exits the app. Any other code toasts and keeps the form open.
						if (result.getCode().equals("10")) {
							ToastUtils.showToast(AddAdressActivity.this, result.getMessage());
							finish();
						} else if (result.getCode().equals("37") || result.getCode().equals("38")) {
							ToastUtils.showToast(getApplicationContext(), result.getMessage());
							// Clearing the prefs removes the stored token and user values that
							// initData reads, before logout runs.
							StringPrefs.clearAll("velmevik");
							AppManager.getInstance().logout(getApplicationContext());
						} else {
							btn_save_address.setClickable(true);
							ToastUtils.showToast(AddAdressActivity.this, result.getMessage());
						}
					}

					@Override
					public void onFailure(String code, String message) {
						btn_save_address.setClickable(true);
					}
				});
	}

	//更新地址信息
	public void updateAddress() {
		// Here the button is re-enabled only in onFailure, since every server reply either
		// navigates, logs out or finishes.
		btn_save_address.setClickable(false);
		ShopApi.editAddress(
				token, addressInfo.getId(), add_username.getText().toString(), add_phone.getText().toString(), province, city, district
				, add_address_detial.getText().toString(), add_address_code.getText().toString(), new ResultCallback() {

					@Override
					public void onSuccess(Object response) {
						handleResult((BaseBean) response);
					}
					public void handleResult(BaseBean result) {
						// "17" returns to the AddressListActivity below, which closes this screen
						// and reloads the list. Other codes besides "37"/"38" finish it.
						if (result.getCode().equals("17")) {
							Intent i = new Intent();
							i.setClass(getApplicationContext(), AddressListActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(i);
						} else if (result.getCode().equals("37") || result.getCode().equals("38")) {
							ToastUtils.showToast(getApplicationContext(), result.getMessage());
							StringPrefs.clearAll("velmevik");
							AppManager.getInstance().logout(getApplicationContext());
						}else{
							ToastUtils.showToast(AddAdressActivity.this, result.getMessage());
							finish();
						}
					}

					@Override
					public void onFailure(String code, String message) {
						btn_save_address.setClickable(true);
					}
				});
	}

	//对编辑地址状态填充原地址
	public void fillForm(AddressBean.AddressInfo addressInfo) {
		add_username.setText(addressInfo.getName());
		add_phone.setText(addressInfo.getPhone());
		// The region text joins the three parts with single spaces: P, C and D give "P C D". This
		// matches the picker's format apart from the picker's trailing space.
		add_address.setText(addressInfo.getProv() + " " + addressInfo.getCity() + " " + addressInfo.getCount());
		add_address_detial.setText(addressInfo.getStreet());
		add_address_code.setText(addressInfo.getYoubian());
		province = addressInfo.getProv();//保存地址信息，如果自己不修改，用原地址，如果修改，使用cityPicker获取的地址
		city = addressInfo.getCity();
		district = addressInfo.getCount();
	}


}
