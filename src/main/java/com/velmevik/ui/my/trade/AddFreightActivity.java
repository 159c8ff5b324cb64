/*
 * Form screen for creating or editing a shipping-fee template. onCreate binds the views, reads the
 * user's credentials and the intent extras, sets up a city picker for the origin city and, in edit
 * mode, fills the form from the passed template. onClick handles every button: it opens the origin
 * picker, launches a multi-select city list for each of up to three delivery-area rows (the result
 * comes back in onActivityResult and is routed by addressIndex), shows or hides the optional rows
 * with num as the counter, and on save validates and hands all fields to ShopApi. A success code
 * from the server opens FreightActivity and closes this screen, and any other outcome shows a
 * toast.
 */
package com.velmevik.ui.my.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.MobanBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.CityListMultiSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加、编辑运费模板*/

public class AddFreightActivity extends BaseThemeSettingActivity {
	/**
	 * These fields are filled by ButterKnife.bind in onCreate and must not be read before it runs.
	 */
	@BindView(R.id.toolbar)Toolbar toolbar;
	@BindView(R.id.rl_add_address) RelativeLayout rl_add_address;
	@BindView(R.id.rl_list_address) RelativeLayout rl_list_address;
	@BindView(R.id.rl_list_address1) RelativeLayout rl_list_address1;
	@BindView(R.id.rl_list_address2) RelativeLayout rl_list_address2;
	@BindView(R.id.rl_btn) RelativeLayout rl_btn;
	@BindView(R.id.rl_zdy) LinearLayout rl_zdy;
	@BindView(R.id.rl_zdy1) LinearLayout rl_zdy1;
	@BindView(R.id.rl_zdy2) LinearLayout rl_zdy2;
	@BindView(R.id.btn_zdy) Button btn_zdy;
	@BindView(R.id.btn_baoyou) Button btn_baoyou;
	@BindView(R.id.btn_save) Button btn_save;
	@BindView(R.id.btn_add) Button btn_add;
	@BindView(R.id.btn_del) Button btn_del;
	@BindView(R.id.add_model) EditText add_model;
	@BindView(R.id.et_fahuotime) EditText et_fahuotime;
	@BindView(R.id.et_moren_number) EditText et_moren_number;
	@BindView(R.id.et_moren_money) EditText et_moren_money;
	@BindView(R.id.et_add_number) EditText et_add_number;
	@BindView(R.id.et_add_money) EditText et_add_money;
	@BindView(R.id.et_first_number) EditText et_first_number;
	@BindView(R.id.et_first_money) EditText et_first_money;
	@BindView(R.id.et_tow_number) EditText et_tow_number;
	@BindView(R.id.et_tow_money) EditText et_tow_money;
	@BindView(R.id.et_first_number1) EditText et_first_number1;
	@BindView(R.id.et_first_money1) EditText et_first_money1;
	@BindView(R.id.et_tow_number1) EditText et_tow_number1;
	@BindView(R.id.et_tow_money1) EditText et_tow_money1;
	@BindView(R.id.et_first_number2) EditText et_first_number2;
	@BindView(R.id.et_first_money2) EditText et_first_money2;
	@BindView(R.id.et_tow_number2) EditText et_tow_number2;
	@BindView(R.id.et_tow_money2) EditText et_tow_money2;
	@BindView(R.id.add_address) TextView add_address;
	@BindView(R.id.add_list_address) TextView add_list_address;
	@BindView(R.id.add_list_address1) TextView add_list_address1;
	@BindView(R.id.add_list_address2) TextView add_list_address2;
	/**
	 * Origin city text from the picker; each selection resets it, so it holds only the latest
	 * pick.
	 */
	private String address="";
	/**
	 * Replaced wholesale by the list returned from the city list screen; only read inside
	 * onActivityResult.
	 */
	private List<CityInfoBean> cityInfos = new ArrayList<CityInfoBean>();
	private CityPickerView cityPicker;
	private String token;
	private String userId;
	private String userName;
	/**
	 * Read from the "edittype" extra with default 0, so a launch without that extra opens a blank
	 * form for a new template.
	 */
	private int editType;//0：新增，1：修改
	/**
	 * Template passed under "Bean"; fillForm reads all its fields and save passes its id to
	 * submitEdit, so edit mode needs it present.
	 */
	private MobanBean.MobanInfo template;
	/**
	 * Sent as the shipping type; save runs the full fee and area validation only when it equals
	 * "1", otherwise it submits after the name, origin and time checks.
	 */
	private String shippingType="";
	private String selectedCity;
	/**
	 * Dash-joined city names for delivery rows 1 to 3, as built in onActivityResult or taken from
	 * the template; removing a row resets its string to empty.
	 */
	private String listAddress="";
	private String listAddress1="";
	private String listAddress2="";
	/**
	 * Number of optional rows the add/delete buttons have opened, kept in the range 0 to 2.
	 */
	private int num=0;
	// which delivery address row (1-3) the city list result belongs to
	private int addressIndex=0;

	/**
	 * Layout must be set before bind so every required view exists; initData must run before
	 * checkEditMode because fillForm needs editType and template.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_freight);
		ButterKnife.bind(this);
		AppManager.getInstance().addActivity(this);
		toolbar.setTitle("");
		setupToolbar(toolbar);
		initData();
		checkEditMode();
	}

	/**
	 * setSupportActionBar installs the toolbar first, so getSupportActionBar returns it and the up
	 * arrow can be enabled; that arrow arrives as android.R.id.home below.
	 */
	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
		/**
		 * The up arrow just finishes this screen; any other item goes to the superclass, whose
		 * result is returned.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean handled = true;
			int itemId = item.getItemId();
			if (itemId == android.R.id.home) {
				finish();
			} else {
				handled = super.onOptionsItemSelected(item);
			}
			return handled;
		}

	/**
	 * Credentials come from StringPrefs; token and userName are passed to the API calls, and
	 * submitEdit sends token with the template id.
	 */
	public void initData(){
		userId=StringPrefs.getString("velmevik","user_id");
		userName=StringPrefs.getString("velmevik","user_name");
		token=StringPrefs.getString("velmevik","token");
		editType=getIntent().getIntExtra("edittype",0);
		template = (MobanBean.MobanInfo)getIntent().getSerializableExtra("Bean");
		cityPicker = new CityPickerView();
		cityPicker.init(this);
		CityConfig cityConfig = new CityConfig.Builder().build();
		cityPicker.setConfig(cityConfig);
		// Only the city level of the pick is used; province and district are ignored, and a null
		// city leaves the origin label empty instead of showing the previous pick.
		cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

				// Clearing first is what drops the earlier choice when this pick has no city.
				if (!address.isEmpty()) {
					address = "";
				}
				//城市
				if (city != null) {
					selectedCity = city.getName();
					address = selectedCity;
				}

				//返回结果
				add_address.setText(address);
			}

			// Cancelling only shows a toast; the origin label keeps its last value.
			@Override
			public void onCancel() {
				ToastUtils.showToast(AddFreightActivity.this,"");
			}
		});
	}

	/**
	 * Only editType 1 fills the form; any other value leaves it blank.
	 */
	public  void checkEditMode(){
		if(editType==1){
			fillForm();
		}
	}

	/**
	 * The city list intent is built on every click but used only by the three delivery-row cases,
	 * which all share request code 50.
	 */
	@OnClick({R.id.rl_add_address , R.id.btn_save , R.id.btn_zdy , R.id.rl_list_address ,R.id.btn_baoyou ,R.id.btn_add ,R.id.btn_del ,R.id.rl_list_address1 ,R.id.rl_list_address2})
	public void onClick(View v) {
		Intent intent = new Intent(getApplicationContext(), CityListMultiSelectActivity.class);
		switch (v.getId()) {
			case R.id.rl_add_address://点击选区
				// Toggles the soft input before showing the picker so a keyboard raised by an edit
				// field does not sit over it.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
				cityPicker.showCityPicker();//弹出
				break;
			// Shows the fee section and the add/delete bar; the section's fields are submitted
			// whether it is visible or not.
			case R.id.btn_zdy://自定义
				shippingType="";
				rl_zdy.setVisibility(View.VISIBLE);
				rl_btn.setVisibility(View.VISIBLE);
				break;
			// Hides the fee section and add/delete bar; their current values are still read by
			// submitNew and submitEdit.
			case  R.id.btn_baoyou://包邮
				shippingType="";
				rl_zdy.setVisibility(View.GONE);
				rl_btn.setVisibility(View.GONE);
				break;
			case R.id.rl_list_address://点击配送城市
				// Set before launching because every row uses request code 50, and
				// onActivityResult needs this index to know which row the cities belong to.
				addressIndex=1;
				startActivityForResult(intent, 50);
				break;
			case R.id.rl_list_address1://点击配送城市1
				addressIndex=2;
				startActivityForResult(intent, 50);
				break;
			case R.id.rl_list_address2://点击配送城市2
				addressIndex=3;
				startActivityForResult(intent, 50);
				break;
			// Trace: num 0 with row 1 hidden gives num 1 and shows row 1; the next press gives num
			// 2 and shows row 2; later presses leave num at 2 and change nothing. If num is 0 but
			// row 1 is already shown, num stays 0.
			case R.id.btn_add://加1
				if(num==0){
					if(!rl_zdy1.isShown()){
						num=1;
						rl_zdy1.setVisibility(View.VISIBLE);
					}
				}else {
					num=2;
				}
				if(num==2){
					if(!rl_zdy2.isShown()){
						rl_zdy2.setVisibility(View.VISIBLE);
					}
				}
				break;
			// Trace: num 2 with row 2 shown hides row 2, resets its fields to "1" and "0", clears
			// its area and gives num 1; the next press gives num 0 and does the same for row 1.
			// The reset values are what a hidden row sends on save.
			case R.id.btn_del://减1
				if(num==2){
					if(rl_zdy2.isShown()){
						num=1;
						rl_zdy2.setVisibility(View.GONE);
						et_first_number2.setText("1");
						et_first_money2.setText("0");
						et_tow_number2.setText("1");
						et_tow_money2.setText("0");
						listAddress2="";
					}
				}else {
					num=0;
				}
				if(num==0){
					if(rl_zdy1.isShown()){
						rl_zdy1.setVisibility(View.GONE);
						et_first_number1.setText("1");
						et_first_money1.setText("0");
						et_tow_number1.setText("1");
						et_tow_money1.setText("0");
						listAddress1="";
					}
				}
				break;
			// Checks run in order and the first empty one shows a toast and stops; only the main
			// fee fields and row 1's area are checked, never the optional rows 2 and 3. editType 1
			// then updates the template by id, and any other value creates a new one.
			case R.id.btn_save://点击保存
				//验证
				if(add_model.getText().toString().isEmpty()){
					ToastUtils.showToast(this,"");
				}else {
					if(add_address.getText().toString().isEmpty()){
						ToastUtils.showToast(this,"请输入宝贝地址");
					}else {
						if (et_fahuotime.getText().toString().isEmpty()) {
							ToastUtils.showToast(this, "请输入发货时间");
						} else {
							if(shippingType.equals("1")){
								if (et_moren_number.getText().toString().isEmpty()) {
									ToastUtils.showToast(this, "");
								}else {
									if (et_moren_money.getText().toString().isEmpty()) {
										ToastUtils.showToast(this, "");
									}else {
										if (et_add_number.getText().toString().isEmpty()) {
											ToastUtils.showToast(this, "");
										}else {
											if (et_add_money.getText().toString().isEmpty()) {
												ToastUtils.showToast(this, "");
											}else {
												if (et_first_number.getText().toString().isEmpty()) {
													ToastUtils.showToast(this, "");
												}else {
													if (et_first_money.getText().toString().isEmpty()) {
														ToastUtils.showToast(this, "");
													}else {
														if (et_tow_number.getText().toString().isEmpty()) {
															ToastUtils.showToast(this, "");
														}else {
															if (et_tow_money.getText().toString().isEmpty()) {
																ToastUtils.showToast(this, "");
															}else {
																if(listAddress.isEmpty()){
																	ToastUtils.showToast(this, "请输入选择地址");
																}else {
																	if(editType == 1){
																		submitEdit(template.getId());
																	}else {
																		submitNew();
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}else {
								if(editType == 1){
									submitEdit(template.getId());
								}else {
									submitNew();
								}
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Only request 50 with RESULT_OK is handled; an empty city list leaves the chosen row
	 * unchanged. Example: picking cities A and B for row 1 sets listAddress to "A-B-", with a
	 * trailing dash, and shows it as is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 50 && resultCode == RESULT_OK) {
			if(data != null) {
				// Unchecked cast of the "citylist" extra; whatever is stored under that key is
				// taken as a list of CityInfoBean.
				cityInfos = (List<CityInfoBean>) data.getExtras().getSerializable("citylist");
				if (cityInfos.size() > 0) {
					switch (addressIndex){
						case 1:
							listAddress="";
							for (int i = 0; i < cityInfos.size(); i++) {
								CityInfoBean bean = cityInfos.get(i);
								listAddress += bean.getName() + "-";
							}
							add_list_address.setText(listAddress);
							break;
						case 2:
							listAddress1="";
							for (int i = 0; i < cityInfos.size(); i++) {
								CityInfoBean bean = cityInfos.get(i);
								listAddress1 += bean.getName() + "-";
							}
							add_list_address1.setText(listAddress1);
							break;
						case 3:
							listAddress2="";
							for (int i = 0; i < cityInfos.size(); i++) {
								CityInfoBean bean = cityInfos.get(i);
								listAddress2 += bean.getName() + "-";
							}
							add_list_address2.setText(listAddress2);
							break;
						default:
							break;
					}

				}
			}
		}
	}


	/**
	 * A baoyou value of "2" fills only name, origin and ship time and hides the fee section; any
	 * other value fills every main fee field and opens optional rows whose area is not "0". num
	 * ends as the last row opened, so a template with only row 2 gives num 2 with row 1 hidden.
	 */
	private void fillForm(){
		if(template.getBaoyou().equals("2")){
			add_model.setText(template.getMoban());
			add_address.setText(template.getScity());
			et_fahuotime.setText(template.getFahuotime());
			shippingType=template.getBaoyou();
			rl_zdy.setVisibility(View.GONE);
		}else {
			shippingType=template.getBaoyou();
			rl_zdy.setVisibility(View.VISIBLE);
			rl_btn.setVisibility(View.VISIBLE);
			add_model.setText(template.getMoban());
			add_address.setText(template.getScity());
			et_fahuotime.setText(template.getFahuotime());
			et_moren_number.setText(template.getMorennum());
			et_moren_money.setText(template.getMorenmoney());
			et_add_number.setText(template.getMorenzeng());
			et_add_money.setText(template.getMorenzmoney());
			et_first_number.setText(template.getZhidingnum());
			et_first_money.setText(template.getZhidingmoney());
			et_tow_number.setText(template.getZhidingzeng());
			et_tow_money.setText(template.getZhidingzmoney());
			add_list_address.setText(template.getYcity());
			listAddress=template.getYcity();
			if(!template.getAcity().equals("0")){
				rl_zdy1.setVisibility(View.VISIBLE);
				num=1;
				et_first_number1.setText(template.getDiernum());
				et_first_money1.setText(template.getDiermoney());
				et_tow_number1.setText(template.getDierzeng());
				et_tow_money1.setText(template.getDierzmoney());
				add_list_address1.setText(template.getAcity());
				listAddress1=template.getAcity();
			}
			if(!template.getBcity().equals("0")){
				rl_zdy2.setVisibility(View.VISIBLE);
				num=2;
				et_first_number2.setText(template.getDisannum());
				et_first_money2.setText(template.getDisanmoney());
				et_tow_number2.setText(template.getDisanzeng());
				et_tow_money2.setText(template.getDisanzmoney());
				add_list_address2.setText(template.getBcity());
				listAddress2=template.getBcity();
			}
			btn_save.setText("");
		}
	}

	/**
	 * Arguments are positional and must match the order ShopApi.addShippingTemplate expects; all
	 * three rows are sent, including hidden ones carrying their reset values.
	 */
	private void submitNew(){
		ShopApi.addShippingTemplate(token, userName,
				add_model.getText().toString(),
				add_address.getText().toString(),
				shippingType,
				et_fahuotime.getText().toString(),
				et_moren_number.getText().toString(),
				et_moren_money.getText().toString(),
				et_add_number.getText().toString(),
				et_add_money.getText().toString(),
				et_first_number.getText().toString(),
				et_first_money.getText().toString(),
				et_tow_number.getText().toString(),
				et_tow_money.getText().toString(),
				listAddress,
				et_first_number1.getText().toString(),
				et_first_money1.getText().toString(),
				et_tow_number1.getText().toString(),
				et_tow_money1.getText().toString(),
				listAddress1,
				et_first_number2.getText().toString(),
				et_first_money2.getText().toString(),
				et_tow_number2.getText().toString(),
				et_tow_money2.getText().toString(),
				listAddress2,
				new ResultCallback() {
					@Override
					public void onSuccess(Object response) {
						// Assumes the callback delivers a BaseBean; any other response type fails
						// at this cast.
						handleResponse((BaseBean) response);
					}

					public void handleResponse(BaseBean addResult) {

						//10新增成功
						if (addResult.getCode().equals("10")) {
							// Opens FreightActivity as a new screen and finishes this one, rather
							// than returning a result to the caller.
							Intent intent = new Intent();
							intent.setClass(AddFreightActivity.this, FreightActivity.class);
							AddFreightActivity.this.startActivity(intent);
							AddFreightActivity.this.finish();
						} else {
							ToastUtils.showToast(AddFreightActivity.this.getApplicationContext(), addResult.getMessage());
						}
					}

					@Override
					public void onFailure(String errCode, String msg) {
						// A transport failure ignores errCode and msg and shows a fixed toast; the
						// form stays filled.
						ToastUtils.showToast(AddFreightActivity.this.getApplicationContext(), "");
					}
				});
	}

	/**
	 * Sends the same fields in the same order as submitNew, but with the template id in place of
	 * the user name.
	 */
	private void submitEdit(String id){
		ShopApi.editShippingTemplate(token,id,
				add_model.getText().toString(),
				add_address.getText().toString(),
				shippingType,
				et_fahuotime.getText().toString(),
				et_moren_number.getText().toString(),
				et_moren_money.getText().toString(),
				et_add_number.getText().toString(),
				et_add_money.getText().toString(),
				et_first_number.getText().toString(),
				et_first_money.getText().toString(),
				et_tow_number.getText().toString(),
				et_tow_money.getText().toString(),
				listAddress,
				et_first_number1.getText().toString(),
				et_first_money1.getText().toString(),
				et_tow_number1.getText().toString(),
				et_tow_money1.getText().toString(),
				listAddress1,
				et_first_number2.getText().toString(),
				et_first_money2.getText().toString(),
				et_tow_number2.getText().toString(),
				et_tow_money2.getText().toString(),
				listAddress2,
				new ResultCallback() {
					@Override
					public void onSuccess(Object response) {
						handleResponse((BaseBean) response);
					}

					public void handleResponse(BaseBean editResult) {

						//17修改成功，其他修改失败
						if (editResult.getCode().equals("17")) {
							Intent intent = new Intent();
							intent.setClass(AddFreightActivity.this, FreightActivity.class);
							AddFreightActivity.this.startActivity(intent);
							AddFreightActivity.this.finish();
						} else {
							ToastUtils.showToast(AddFreightActivity.this.getApplicationContext(), editResult.getMessage());
						}
					}

					@Override
					public void onFailure(String errCode, String msg) {
						// Same handling as a failed creation: a fixed toast with the form kept as
						// entered.
						ToastUtils.showToast(AddFreightActivity.this.getApplicationContext(), "");
					}
				});
	}
}
