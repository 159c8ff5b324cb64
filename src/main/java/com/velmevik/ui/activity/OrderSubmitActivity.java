/*
 * Shows an order confirmation screen either for one product bought directly (payType "Submit") or
 * for selected cart items (payType "gouwuche"), then leads the user through choosing a pay method,
 * entering a pay password and settling the order. onCreate reads preferences and intent extras in
 * initData, loads the order summary from the server in loadOrderByType, and registers with
 * PayManager. Picking an address from AddressListActivity refreshes the freight and the payable
 * total. Paying runs: rl_pay click, then the pay method popup (which sets payChannelCode), then
 * the password popup, then verifyPayPassword, then submitOrder; channels "4" and "3" continue into
 * startPay, and any other channel is settled on the server alone. In the load, settle and password
 * callbacks, code "1" means success and codes "37"/"38" clear preferences and log the user out.
 */
package com.velmevik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.OrSubmitAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.app.App;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.CartBean;
import com.velmevik.bean.CartSubmitBean;
import com.velmevik.bean.GoodsDetialBean;
import com.velmevik.bean.OrSubmitBean;
import com.velmevik.bean.OrderSubmitBean;
import com.velmevik.bean.WeixinPayBean;
import com.velmevik.bean.changeAddressBean;
import com.velmevik.pay.PayCallback;
import com.velmevik.pay.PayManager;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.ui.my.apply.PayPasswordActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.LocationPopupWindow;
import com.velmevik.widget.PayOptionPopupWindow;
import com.velmevik.widget.PayPasswordPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitActivity extends BaseThemeSettingActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_youfei_value)
	TextView tv_youfei_value;
	@BindView(R.id.tv_rebate_xianjin_value)
	TextView tv_rebate_xianjin_value;
	@BindView(R.id.tv_rebate_zhengqian_value)
	TextView tv_rebate_zhengqian_value;
	@BindView(R.id.tv_payable_value)
	TextView tv_payable_value;
	@BindView(R.id.tv_address_value)
	TextView tv_address_value;
	@BindView(R.id.tv_hongbao_value)
	TextView tv_hongbao_value;
	@BindView(R.id.tv_xianjin_value)
	TextView tv_xianjin_value;
	@BindView(R.id.tv_lingqian_value)
	TextView tv_lingqian_value;
	@BindView(R.id.tv_zengqian_value)
	TextView tv_zengqian_value;
	@BindView(R.id.tv_jianglihongbao_value)
	TextView tv_jianglihongbao_value;
	@BindView(R.id.tv_canyu_lingqian_value)
	TextView tv_canyu_lingqian_value;
	@BindView(R.id.tv_canyu_xianjin_value)
	TextView tv_canyu_xianjin_value;
	@BindView(R.id.tv_canyu_zhengqian_value)
	TextView tv_canyu_zhengqian_value;
	@BindView(R.id.tv_rebate_lingqian)
	TextView tv_rebate_lingqian;
	@BindView(R.id.tv_rebate_lingqian_value)
	TextView tv_rebate_lingqian_value;
	@BindView(R.id.tv_payable)
	TextView tv_payable;
	@BindView(R.id.tv_rebate_xianjin)
	TextView tv_rebate_xianjin;
	@BindView(R.id.tv_rebate_zhengqian)
	TextView tv_rebate_zhengqian;

	@BindView(R.id.rv_order)
	EasyRecyclerView rv_order;

	@BindView(R.id.tv_leave_value)
	EditText tv_leave_value;

	@BindView(R.id.rl_address)
	RelativeLayout rl_address;
	@BindView(R.id.rl_pay)
	RelativeLayout rl_pay;
	@BindView(R.id.rl_hongbao)
	RelativeLayout rl_hongbao;
	@BindView(R.id.rl_youfei)
	RelativeLayout rl_youfei;
	@BindView(R.id.rl_rebate_zhengqian)
	RelativeLayout rl_rebate_zhengqian;
	@BindView(R.id.rl_rebate_xianjin)
	RelativeLayout rl_rebate_xianjin;
	@BindView(R.id.rl_xianjin)
	RelativeLayout rl_xianjin;
	@BindView(R.id.rl_lingqian)
	RelativeLayout rl_lingqian;
	@BindView(R.id.rl_zengqian)
	RelativeLayout rl_zengqian;
	@BindView(R.id.rl_jianglihongbao)
	RelativeLayout rl_jianglihongbao;
	@BindView(R.id.rl_canyu_lingqian)
	RelativeLayout rl_canyu_lingqian;
	@BindView(R.id.rl_canyu_xianjin)
	RelativeLayout rl_canyu_xianjin;
	@BindView(R.id.rl_canyu_zhengqian)
	RelativeLayout rl_canyu_zhengqian;
	@BindView(R.id.rl_rebate_lingqian)
	RelativeLayout rl_rebate_lingqian;

	private OrSubmitAdapter orderAdapter;

	private String userId;
	private String userName;
	/**
	 * Either "Submit" or "gouwuche", taken from the intent. It picks which load, refresh and
	 * settle branch runs, and initData calls equals on it, so the extra must be present.
	 */
	private String payType;
	private String requestNonce;
	/**
	 * Compared with "5" to pick the price refresh, and with "9" to hide pay buttons and to show
	 * the success popup. It stays empty in cart mode, so those comparisons are false there.
	 */
	private String goodsType = "";

	/**
	 * Filled from the WeixinPayBean in the two WeChat settle callbacks and handed to
	 * PayManager.pay. On the ALIPAY path it is passed as it was last filled, or empty.
	 */
	private PayReq payRequest;
	private PayOptionPopupWindow payMethodPopup; // 支付方式窗口
	private LocationPopupWindow paySuccessPopup; // 支付成功窗口
	private PayPasswordPopupWindow payPasswordPopup; // 支付密码窗口

	private GoodsDetialBean.GoodsDetialInfo.Chanpin goodsItem; // 商品信息
	private GoodsDetialBean.GoodsDetialInfo.Guige goodsSpec; // 商品规格
	List<CartSubmitBean.CartSubmitInfo.Chanpin> cartGoods = new ArrayList<CartSubmitBean.CartSubmitInfo.Chanpin>(); // 购物车结算商品

	/**
	 * Set from the first address returned by a load, or from the address picker. rl_pay will not
	 * open the pay popup while it is empty.
	 */
	private String addressId = ""; // 收货地址ID
	private String guigeId = ""; // 商品规格ID
	private String colorId = ""; // 商品颜色ID
	private String quantity = ""; // 购买数量
	private String extraText = "";
	private String colorName = ""; // 颜色名字
	/**
	 * Built once in loadCartOrder and reused for the cart price refresh and for every cart
	 * settlement call.
	 */
	private String cartIds = ""; // 需要结算的购物车ID
	private List<OrSubmitBean> orderItems = new ArrayList<OrSubmitBean>();
	private List<CartBean.Cartinfo> cartItems = new ArrayList<CartBean.Cartinfo>(); // 购物清单
	private String token; // 用户 TOKEN
	/**
	 * Empty when no freight applies; otherwise it holds the server's figure, which is sent back on
	 * price refresh and settlement.
	 */
	private String freightFee = ""; // 运费
	/**
	 * Set from the button pressed in the pay method popup: "2" for btn_change, "1" for btn_cash,
	 * "4" for btn_alipay, "3" for btn_weixin. It is read only after the password is verified.
	 * btn_UnionPay sets nothing, so the previous value stays.
	 */
	private String payChannelCode = ""; // 支付通道 code

	/**
	 * 支付成功
	 */
	private View.OnClickListener paySuccessClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn1: // 幸运转盘
				// btn1 dismisses the popup before starting XingyunActivity. btn2 sets App
				// retryCount to 0 before opening MainActivity, whereas the paths after a completed
				// payment set it to 3.
				if (paySuccessPopup.isShowing()) {
					paySuccessPopup.dismiss();
				}
				Intent intent = new Intent();
				intent.putExtra("type", "");
				intent.setClass(getApplicationContext(), XingyunActivity.class);
				OrderSubmitActivity.this.startActivity(intent);
				break;
			case R.id.btn2: // 返回首页
				Intent intent2 = new Intent();
				App.getInstance().retryCount = 0;
				intent2.setClass(getApplicationContext(), MainActivity.class);
				OrderSubmitActivity.this.startActivity(intent2);
				break;
			}
		}
	};

	/**
	 * 支付方式点击事件
	 */
	private View.OnClickListener payPopupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_change:
				if (payMethodPopup.isShowing()) {
					payMethodPopup.dismiss();
				}
				payChannelCode = "2";
				// Each channel button that proceeds shows the password popup over pay_main.
				// Payment starts only after the password is checked, so the channel code must
				// already be set at that point.
				payPasswordPopup.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
				break;
			case R.id.btn_cash: // 现金支付
				payChannelCode = "1";
				payPasswordPopup.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
				if (payMethodPopup.isShowing()) {
					payMethodPopup.dismiss();
				}
				break;
			case R.id.btn_alipay: // 支付宝支付
				if (payMethodPopup.isShowing()) {
					payMethodPopup.dismiss();
				}
				payChannelCode = "4";
				payPasswordPopup.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
				break;
			case R.id.btn_weixin: // 微信支付
				payChannelCode = "3";
				payPasswordPopup.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
				if (payMethodPopup.isShowing()) {
					payMethodPopup.dismiss();
				}
				break;
			case R.id.btn_UnionPay: // 银联支付
				if (payMethodPopup.isShowing()) {
					payMethodPopup.dismiss();
				}
				break;
			// An empty password only shows a toast. Otherwise the OK button is disabled until
			// verifyPayPassword's callback re-enables it, so repeated taps cannot send duplicate
			// checks.
			case R.id.btn_ok: // 确定支付
				String password = payPasswordPopup.getPassword();
				if (password.isEmpty()) {
					ToastUtils.showToast(OrderSubmitActivity.this, "");
				} else {
					payPasswordPopup.okButton.setClickable(false);
					verifyPayPassword(password);
				}
				break;
			case R.id.btn_canal: // 取消
				if (payPasswordPopup.isShowing()) {
					payPasswordPopup.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_submit);
		// Binding must come before setupToolbar and initData, which use toolbar, rv_order and
		// tv_leave_value.
		ButterKnife.bind(this);
		AppManager.getInstance().addActivity(this);

		toolbar.setTitle("");
		setupToolbar(toolbar);

		// initData must run before loadOrderByType. It sets payType, token, the goods or cart
		// list, and the popups that the load callbacks and later clicks use.
		initData();
		loadOrderByType();
		initPaySdk();
	}

	/**
	 * 标题栏
	 */
	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
		// 显示返回箭头
		ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just called. The
        // arrow's android.R.id.home item is handled in onOptionsItemSelected by finishing the
        // activity.
        ab.setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
	        finish();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
		}
	}

	public void initData() {
		payRequest = new PayReq();
		// User id, name and token come from shared preferences. Logout codes "37"/"38" clear that
		// same preference file.
		userId = StringPrefs.getString("velmevik", "user_id");
		userName = StringPrefs.getString("velmevik", "user_name");
		token = StringPrefs.getString("velmevik", "token");
		payType = getIntent().getStringExtra("payType");
		requestNonce = DateUtils.getTimestamp();

		// Direct-buy mode reads the product, spec, color id, goods type, spec id, color name and
		// count extras. quantity stays a string and is passed unchanged to the server.
		if (payType.equals("Submit")) {
			goodsItem = (GoodsDetialBean.GoodsDetialInfo.Chanpin) getIntent().getSerializableExtra("goods");
			goodsSpec = (GoodsDetialBean.GoodsDetialInfo.Guige) getIntent().getSerializableExtra("guige");
			colorId = getIntent().getStringExtra("yanseid");
			goodsType = getIntent().getStringExtra("goods_type");
			guigeId = getIntent().getStringExtra("guigeid");
			colorName = getIntent().getStringExtra("yanse");
			quantity = getIntent().getStringExtra("sum");
		}

		// Cart mode replaces the list with the serialized cart from the intent. loadCartOrder then
		// keeps only the items marked selected.
		if (payType.equals("gouwuche")) {
			if (cartItems.size() > 0) {
				cartItems.clear();
			}
			cartItems = (List<CartBean.Cartinfo>) getIntent().getSerializableExtra("cartlist");
		}
		LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
		rv_order.setLayoutManager(manager);
		// 不自动获取焦点
		tv_leave_value.clearFocus();
		// The pay method popup and the password popup share payPopupClickListener, which tells
		// their buttons apart by id.
		payMethodPopup = new PayOptionPopupWindow(this, payPopupClickListener);
		payPasswordPopup = new PayPasswordPopupWindow(this, payPopupClickListener);
		paySuccessPopup = new LocationPopupWindow(this, paySuccessClickListener);
	}

	@OnClick({ R.id.rl_address, R.id.rl_pay })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_address: // 提交订单选择收货地址
			Intent intent = new Intent();
			intent.setClass(OrderSubmitActivity.this, AddressListActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.rl_pay: // 去支付选择支付方式
			// An address is required before paying. It is set either from a load response's first
			// address or by onActivityResult.
			if (addressId.isEmpty()) {
				ToastUtils.showToast(OrderSubmitActivity.this, "请选择收货地址");
			} else {
				// For goodsType "9", hideButtons is called on the pay method popup before it is
				// shown.
				if (goodsType.equals("9")) {
					payMethodPopup.hideButtons();
				}
				payMethodPopup.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent leaves addressId and the shown address unchanged, and super is
		// called only when data is present.
		if (data != null) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			// Request code 1 matches the one used to start AddressListActivity in onClick.
			case 1: // 选择收货地址
				addressId = data.getStringExtra("id");
				String username = data.getStringExtra("username");
				data.getStringExtra("phone");
				String address = "" + username + ""
						+ data.getStringExtra("prov") + data.getStringExtra("city")
						+ data.getStringExtra("county") + "" + data.getStringExtra("detial")
						+ "\n";
				tv_address_value.setText(address);
				// A new address can change the freight, so the price is recomputed on the server
				// with the new addressId.
				refreshPrice();
				break;
			default:
				break;
			}
		}
	}

	public void refreshPrice() {
		// In direct-buy mode, goodsType "5" goes to refreshSpecialPrice and every other type goes
		// to refreshGoodsPrice. Cart mode always goes to refreshCartPrice.
		if (payType.equals("Submit")) {
			if (goodsType.equals("5")) {
				refreshSpecialPrice();
			} else {
				refreshGoodsPrice();
			}
		}
		if (payType.equals("gouwuche")) {
			refreshCartPrice();
		}
	}

	public void loadOrderByType() {
		if (payType.equals("Submit")) {
			loadGoodsOrder();
		}
		if (payType.equals("gouwuche")) {
			loadCartOrder();
		}
	}

	public void initPaySdk() {
		PayManager manager = PayManager.getInstance();
		manager.setDebug(true);
		manager.register(this);
	}

	/**
	 * 商品购买 （直接购买）内容界面
	 * 
	 */
	private void loadGoodsOrder() {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.show();
		ShopApi.buyNow(token, userName, goodsItem.getId(), goodsItem.getType(), colorId,
				quantity, new ResultCallback<OrderSubmitBean>() {

					@Override
					public void onSuccess(OrderSubmitBean bean) {
						// On code "1", builds the single order row from the response, shows the
						// rebate, payable total and freight, and takes the first returned address
						// as the default.
						if (bean.getCode().equals("1")) {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}

							OrSubmitBean orderBean = new OrSubmitBean();
							orderBean.setGoodsName(bean.getData().getChanpin().getName());
							orderBean.setImg(bean.getData().getChanpin().getPic1());
							orderBean.setNumber(bean.getData().getSum());
							orderBean.setPrice(bean.getData().getShichang());
							orderBean.setSpec(colorName); // 商品颜色
							// When the response carries a non-empty money value, the
							// rl_rebate_zhengqian row is shown with that amount.
							if (null != bean.getData().getMoney()
									&& !bean.getData().getMoney().isEmpty()) {
								if (goodsItem.getType().equals("3")) {
									rl_rebate_zhengqian.setVisibility(View.VISIBLE);
									tv_rebate_zhengqian.setText("");
									tv_rebate_zhengqian_value.setText(bean.getData().getMoney());
								} else {
									rl_rebate_zhengqian.setVisibility(View.VISIBLE);
									tv_rebate_zhengqian.setText("");
									tv_rebate_zhengqian_value.setText(bean.getData().getMoney());
								}
							}
							// The payable total starts as shichang, the same value used for the
							// row price and row total. A later address change replaces it with
							// shifukuan.
							tv_payable_value.setText(bean.getData().getShichang() + "");
							orderBean.setTotal_price(bean.getData().getShichang());
							// A null peisong hides the freight row and empties freightFee.
							// Otherwise its youfei becomes both freightFee and the shown freight.
							if (null == bean.getData().getPeisong()
									|| bean.getData().getPeisong().equals("0")) {
								rl_youfei.setVisibility(View.GONE);
								freightFee = "";
							} else {
								rl_youfei.setVisibility(View.VISIBLE);
								freightFee = bean.getData().getPeisong().getYoufei();
								tv_youfei_value.setText(bean.getData().getPeisong().getYoufei() + "");
							}
							// The list is cleared and refilled, and a new adapter is attached each
							// time, so a repeated load replaces the rows instead of appending to
							// them.
							if (orderItems.size() > 0) {
								orderItems.clear();
							}
							orderItems.add(orderBean);
							orderAdapter = new OrSubmitAdapter(getApplication());
							rv_order.setAdapterWithProgress(orderAdapter);
							orderAdapter.setData(orderItems);

							// Only index 0 of dizhi is read, so a non-null list must hold at least
							// one entry.
							if (bean.getData().getDizhi() != null) {
								String address = "" + bean.getData().getDizhi().get(0).getName()
										+ ""
										+ bean.getData().getDizhi().get(0).getProv()
										+ bean.getData().getDizhi().get(0)
												.getCity()
										+ bean.getData().getDizhi().get(0)
												.getCount()
										+ ""
										+ bean.getData().getDizhi().get(0)
												.getStreet() + "\n";
								tv_address_value.setText(address);
								addressId = bean.getData().getDizhi().get(0).getId();
							}
						} else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
							ToastUtils.showToast(getApplicationContext(), bean.getMessage());
							StringPrefs.clearAll("velmevik");
							AppManager.getInstance().logout(getApplicationContext());
						} else {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							ToastUtils.showToast(OrderSubmitActivity.this,
									bean.getMessage());
							finish();
						}
					}

					@Override
					public void onFailure(String errorCode, String errorMessage) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						ToastUtils.showToast(OrderSubmitActivity.this, "");
						finish();
					}
				});
	}

	/**
	 * 提交订单并支付
	 */
	private void submitOrder(String payChannel) {
		String actualPay = tv_payable_value.getText().toString().replace("", "");
		String hongbaoStr = tv_hongbao_value.getText().toString().replace("", "");

		// 购物车结算
		if (payType.equals("gouwuche")) {
			if (payChannel.equals("4")) {
				// Sends cartIds, addressId, the entered note, the shown payable total and the
				// hongbao text. data.getData().toString() becomes the token handed to the pay SDK.
				ShopApi.settleMultipleItems(token, userName, cartIds, payChannel, addressId,
						tv_leave_value.getText().toString(), actualPay, hongbaoStr,
						new ResultCallback<BaseBean>() {
							@Override
							public void onSuccess(BaseBean data) {
								if (data.getCode().equals("1")) {
									String payToken = data.getData().toString();
									startPay(PayManager.PayType.ALIPAY, payToken);
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});

			} else if (payChannel.equals("3")) {
				// The WeChat call sends userId instead of userName and adds freightFee.
				// packageValue is the fixed value the WeChat pay request expects.
				ShopApi.settleWeixinOrder(token, userId, cartIds, payChannel, addressId,
						tv_leave_value.getText().toString(), actualPay, hongbaoStr, freightFee,
						new ResultCallback<WeixinPayBean>() {
							@Override
							public void onSuccess(WeixinPayBean data) {
								if (data.getCode().equals("1")) {
									String payToken = data.getData().toString();
									payRequest.appId = data.getData().getAppid();
									payRequest.sign = data.getData().getSign();
									payRequest.nonceStr = data.getData().getNoncestr();
									payRequest.packageValue = "Sign=WXPay";
									payRequest.partnerId = data.getData().getPartnerid();
									payRequest.prepayId = data.getData().getPrepayid();
									payRequest.timeStamp = data.getData().getTimestamp();
									payRequest.extData = "app data";
									startPay(PayManager.PayType.WECHATPAY, payToken);
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});
			} else { // 其他支付方式
				// Channels other than "3" and "4" show a dialog and, on code "1", go straight to
				// MainActivity with retryCount 3, as a completed payment does in startPay.
				final ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.show();
				ShopApi.settleMultipleItems(token, userName, cartIds, payChannel, addressId,
						tv_leave_value.getText().toString(), actualPay, hongbaoStr,
						new ResultCallback<BaseBean>() {
							@Override
							public void onSuccess(BaseBean data) {
								if (data.getCode().equals("1")) {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									Intent intent = new Intent();
									App.getInstance().retryCount = 3;
									intent.setClass(getApplicationContext(), MainActivity.class);
									OrderSubmitActivity.this.startActivity(intent);
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});
			}
		}

		// 直接购买
		if (payType.equals("Submit")) {
			if (payChannel.equals("4")) {
				// 支付宝付款
				ShopApi.settleSingleItem(token, userName, goodsItem.getId().toString(), colorId,
						quantity, payChannel, addressId, tv_leave_value.getText().toString(),
						freightFee, goodsItem.getType().toString(),
						new ResultCallback<BaseBean>() {
							@Override
							public void onSuccess(BaseBean data) {
								if (data.getCode().equals("1")) {
									String payToken = data.getData().toString();
									startPay(PayManager.PayType.ALIPAY, payToken);
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});

			} else if (payChannel.equals("3")) {
				// 微信付款
				ShopApi.settleByWeixin(token, userId, goodsItem.getId().toString(), guigeId,
						colorId, quantity, payChannel, addressId,
						tv_leave_value.getText().toString(), freightFee,
						new ResultCallback<WeixinPayBean>() {
							@Override
							public void onSuccess(WeixinPayBean data) {
								if (data.getCode().equals("1")) {
									String payToken = data.getData().toString();
									payRequest.appId = data.getData().getAppid();
									payRequest.sign = data.getData().getSign();
									payRequest.nonceStr = data.getData().getNoncestr();
									payRequest.packageValue = "Sign=WXPay";
									payRequest.partnerId = data.getData().getPartnerid();
									payRequest.prepayId = data.getData().getPrepayid();
									payRequest.timeStamp = data.getData().getTimestamp();
									payRequest.extData = "app data";
									startPay(PayManager.PayType.WECHATPAY, payToken);
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});
			} else {
				final ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.show();
				// 其他支付方式
				ShopApi.settleSingleItem(token, userName, goodsItem.getId().toString(), colorId,
						quantity, payChannel, addressId, tv_leave_value.getText().toString(),
						freightFee, goodsItem.getType().toString(),
						new ResultCallback<BaseBean>() {
							@Override
							public void onSuccess(BaseBean data) {
								if (data.getCode().equals("1")) {
									// On success, goodsType "9" shows the pay success popup with
									// its two buttons instead of going to MainActivity.
									if (goodsType.equals("9")) {
										paySuccessPopup.showAtLocation((View) findViewById(R.id.pay_main),
												Gravity.CENTER, 0, 0);
									} else {
										Intent intent = new Intent();
										App.getInstance().retryCount = 3;
										intent.setClass(getApplicationContext(), MainActivity.class);
										OrderSubmitActivity.this.startActivity(intent);
									}

									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
								} else if (data.getCode().equals("37")
										|| data.getCode().equals("38")) {
									ToastUtils.showToast(getApplicationContext(),
											data.getMessage());
									StringPrefs.clearAll("velmevik");
									AppManager.getInstance().logout(getApplicationContext());
								} else {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
								}
							}

							@Override
							public void onFailure(String errorCode, String errorMessage) {
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
								ToastUtils.showToast(OrderSubmitActivity.this, "");
							}
						});
			}

		}
	}

	/**
	 * 购物车商品清单
	 */
	private void loadCartOrder() {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.show();
		// Appends each selected item's id followed by a comma, then drops the trailing comma. For
		// example, selected ids 12 and 15 give "12,15," and then "12,15".
		for (int i = 0; i < cartItems.size(); i++) {
			CartBean.Cartinfo item = cartItems.get(i);
			if (item.isSelected()) {
				cartIds = cartIds + item.getId() + ",";
			}
		}
		cartIds = cartIds.substring(0, cartIds.length() - 1);
		ShopApi.selectCartItem(token, userName, cartIds, new ResultCallback<CartSubmitBean>() {
			@Override
			public void onSuccess(CartSubmitBean data) {
				if (data.getCode().equals("1")) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					if (cartGoods.size() > 0) {
						cartGoods.clear();
					}
					// cartGoods is replaced by the server's list, not merged. Each non-null entry
					// becomes one order row, with both spec and type set from yanse.
					cartGoods = data.getData().getChanpin();
					if (orderItems.size() > 0) {
						orderItems.clear();
					}
					for (int i = 0; i < cartGoods.size(); i++) {
						CartSubmitBean.CartSubmitInfo.Chanpin bean = cartGoods.get(i);
						if (null != bean) {
							OrSubmitBean orBean = new OrSubmitBean();
							orBean.setGoodsName(bean.getShopname()); // 商品名字
							orBean.setImg(bean.getPic1()); // 商品图片
							orBean.setNumber(bean.getShopnum()); // 商品数量
							orBean.setPrice(bean.getShopmoney()); // 商品价格
							orBean.setSpec(bean.getYanse()); // 商品颜色
							orBean.setType(bean.getYanse());
							orBean.setTotal_price(bean.getShoptotal()); // 商品总额
							orderItems.add(orBean);
						}
					}

					// Rebate rows are considered only when fanli is "1", and each row is hidden
					// when its amount is "0". When fanli is anything else, those rows keep their
					// current visibility.
					if (data.getData().getFanli().equals("1")) {
						if (!data.getData().getFanxianjinmoney().equals("0")) {
							rl_rebate_xianjin.setVisibility(View.VISIBLE);
							tv_rebate_xianjin.setText("");
							tv_rebate_xianjin_value.setText(data.getData().getFanxianjinmoney() + "");
						} else {
							rl_rebate_xianjin.setVisibility(View.GONE);
						}
						if (!data.getData().getFanzhengqianmoney().equals("0")) {
							rl_rebate_zhengqian.setVisibility(View.VISIBLE);
							tv_rebate_zhengqian.setText("");
							tv_rebate_zhengqian_value.setText(data.getData().getFanzhengqianmoney() + "");
						} else {
							rl_rebate_zhengqian.setVisibility(View.GONE);
						}
						if (!data.getData().getFanlingqianmoney().equals("0")) {
							rl_rebate_lingqian.setVisibility(View.VISIBLE);
							tv_rebate_lingqian.setText("");
							tv_rebate_lingqian_value.setText(data.getData().getFanlingqianmoney() + "");
						} else {
							rl_rebate_lingqian.setVisibility(View.GONE);
						}
					}

					// rl_jianglihongbao shows fanhongbaomoney unless hongbao is "0". rl_hongbao's
					// text is what submitOrder later sends as the hongbao amount.
					if (!data.getData().getHongbao().equals("0")) {
						rl_jianglihongbao.setVisibility(View.VISIBLE);
						tv_jianglihongbao_value.setText(data.getData().getFanhongbaomoney() + "");
					} else {
						rl_jianglihongbao.setVisibility(View.GONE);
					}
					if (data.getData().getDapeihongbao().equals("1")) {
						rl_hongbao.setVisibility(View.VISIBLE);
						tv_hongbao_value.setText(data.getData().getDapeihongbaomoney() + "");
					} else {
						rl_hongbao.setVisibility(View.GONE);
					}
					tv_payable_value.setText(data.getData().getZongjia() + "");
					orderAdapter = new OrSubmitAdapter(getApplication());
					rv_order.setAdapterWithProgress(orderAdapter);
					orderAdapter.setData(orderItems);

					// Here peisong is a string, and it becomes freightFee directly.
					if (null == data.getData().getPeisong()
							|| data.getData().getPeisong().equals("0")) {
						rl_youfei.setVisibility(View.GONE);
						freightFee = "";
					} else {
						rl_youfei.setVisibility(View.VISIBLE);
						freightFee = data.getData().getPeisong();
						tv_youfei_value.setText(data.getData().getPeisong() + "");
					}

					if (data.getData().getDizhi() != null) {
						String address = "" + data.getData().getDizhi().get(0).getName()
								+ ""
								+ data.getData().getDizhi().get(0).getProv()
								+ data.getData().getDizhi().get(0).getCity()
								+ data.getData().getDizhi().get(0).getCount() + ""
								+ data.getData().getDizhi().get(0).getStreet() + "\n";
						tv_address_value.setText(address);
						// The returned address is only a default; the user can still replace it
						// through onActivityResult.
						addressId = data.getData().getDizhi().get(0).getId();
					}

				} else if (data.getCode().equals("37") || data.getCode().equals("38")) {
					ToastUtils.showToast(getApplicationContext(), data.getMessage());
					StringPrefs.clearAll("velmevik");
					AppManager.getInstance().logout(getApplicationContext());
				} else {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
					finish();
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMessage) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				finish();
				ToastUtils.showToast(OrderSubmitActivity.this, "");
			}
		});
	}

	/**
	 * 验证用户支付密码
	 */
	private void verifyPayPassword(final String password) {
		ShopApi.payOrderDetail(token, userName, password, new ResultCallback<BaseBean>() {
			@Override
			public void onSuccess(BaseBean data) {
				// The OK button is re-enabled on every response so the user can try again.
				payPasswordPopup.okButton.setClickable(true);
				// Only a verified password leads to submitOrder, using the channel chosen earlier.
				// Code "39" opens PayPasswordActivity instead of paying.
				if (data.getCode().equals("1")) {
					submitOrder(payChannelCode);
					if (payPasswordPopup.isShowing()) {
						payPasswordPopup.dismiss();
					}
				} else if (data.getCode().equals("37") || data.getCode().equals("38")) {
					ToastUtils.showToast(getApplicationContext(), data.getMessage());
					StringPrefs.clearAll("velmevik");
					AppManager.getInstance().logout(getApplicationContext());
				} else if (data.getCode().equals("39")) {
					Intent intent = new Intent();
					intent.setClass(OrderSubmitActivity.this, PayPasswordActivity.class);
					startActivity(intent);
				} else {
					ToastUtils.showToast(OrderSubmitActivity.this, data.getMessage());
				}
			}

			@Override
			public void onFailure(String errorCode, String errorMessage) {
				payPasswordPopup.okButton.setClickable(true);
				ToastUtils.showToast(OrderSubmitActivity.this, "");
			}
		});
	}

	/**
	 * 调用支付
	 */
	private void startPay(PayManager.PayType payType, String token) {
		// The token parameter is the pay token from the server, and it shadows the user token
		// field. payRequest is passed for both pay types. On success the screen goes to
		// MainActivity with retryCount 3; errors are only printed and a cancel does nothing, so
		// the user stays here.
		PayManager.getInstance().pay(payType, this, token, payRequest, new PayCallback() {
			@Override
			public void onSuccess() {
				System.out.println("微信支付成功");
				Intent intent = new Intent();
				App.getInstance().retryCount = 3;
				intent.setClass(getApplicationContext(), MainActivity.class);
				OrderSubmitActivity.this.startActivity(intent);
			}

			@Override
			public void onError(String code, String msg) {
				System.out.println("" + code);
			}

			@Override
			public void onCancel() {

			}
		});
	}

	/**
	 * 切换地址，更新价格（直接购买）
	 */
	private void refreshGoodsPrice() {
		String actualPay = tv_payable_value.getText().toString().replaceAll("", "");
		// Sends the current address, goods type, quantity, shown total and freight. The response's
		// youfei decides the freight, and shifukuan replaces the payable total.
		ShopApi.buyNowWithAddress(token, goodsItem.getId(), addressId, goodsType, quantity,
				actualPay, freightFee, new ResultCallback<changeAddressBean>() {
					@Override
					public void onSuccess(changeAddressBean bean) {
						if (bean.getCode().equals("1")) {
							if (null != bean.getData().getYoufei()) {
								// youfei is compared as a number, so "0" and "0.00" both hide the
								// freight row and empty freightFee.
								if (Double.parseDouble(bean.getData().getYoufei()) != 0) {
									rl_youfei.setVisibility(View.VISIBLE);
									freightFee = bean.getData().getYoufei();
									tv_youfei_value.setText(bean.getData().getYoufei() + "");
								} else {
									rl_youfei.setVisibility(View.GONE);
									freightFee = "";
								}
							}
							tv_payable_value.setText(bean.getData().getShifukuan() + "");
						} else {
							payPasswordPopup.okButton.setClickable(true);
							ToastUtils.showToast(OrderSubmitActivity.this, bean.getMessage());
						}
					}

					@Override
					public void onFailure(String errorCode, String errorMessage) {
						payPasswordPopup.okButton.setClickable(true);
						ToastUtils.showToast(OrderSubmitActivity.this, "");
					}
				});
	}

	/**
	 * 切换地址，更新价格
	 */
	private void refreshSpecialPrice() {
		String payableStr = tv_payable_value.getText().toString().replaceAll("", "");

	}

	/**
	 * 切换地址，更新价格
	 */
	private void refreshCartPrice() {
		String actualPay = tv_payable_value.getText().toString().replaceAll("", "");
		// Same handling as refreshGoodsPrice, but keyed by cartIds.
		ShopApi.submitCartOrderWithAddress(token, cartIds, addressId, actualPay, freightFee,
				new ResultCallback<changeAddressBean>() {
					@Override
					public void onSuccess(changeAddressBean bean) {
						if (bean.getCode().equals("1")) {
							if (null != bean.getData().getYoufei()) {
								if (Double.parseDouble(bean.getData().getYoufei()) != 0) {
									rl_youfei.setVisibility(View.VISIBLE);
									freightFee = bean.getData().getYoufei();
									tv_youfei_value.setText(bean.getData().getYoufei() + "");
								} else {
									rl_youfei.setVisibility(View.GONE);
									freightFee = "";
								}
							}
							tv_payable_value.setText(bean.getData().getShifukuan() + "");
						} else {
							payPasswordPopup.okButton.setClickable(true);
							ToastUtils.showToast(OrderSubmitActivity.this, bean.getMessage());
						}
					}

					@Override
					public void onFailure(String errorCode, String errorMessage) {
						payPasswordPopup.okButton.setClickable(true);
						ToastUtils.showToast(OrderSubmitActivity.this, "");
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each list is checked for null, since cartItems holds whatever list the intent supplied.
		if (orderItems != null) {
			orderItems.clear();
			orderItems = null;
		}
		if (cartGoods != null) {
			cartGoods.clear();
			cartGoods = null;
		}
		if (cartItems != null) {
			cartItems.clear();
			cartItems = null;
		}
	}

}
