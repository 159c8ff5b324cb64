/*
 * Shows the signed-in user's saved addresses and opens the add screen from a button. initData
 * reads the session values from the "velmevik" prefs and attaches a linear layout manager.
 * loadAddresses then fetches a page and puts it into a fresh adapter. The list reloads in
 * onResume, so returning from the add or edit screen shows the server's current data. Codes 37 and
 * 38 clear the prefs and log out, as on the add screen.
 */
package com.velmevik.ui.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.CommonAddressAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.AddressBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.List;

public class AddressListActivity extends BaseThemeSettingActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.common_address_list)
	EasyRecyclerView common_address_list;
	/**
	 * page and pageSize are never changed here, so only the first page of at most 10 entries is
	 * requested.
	 */
	private int page = 1;
	private int pageSize = 10;
	private LinearLayoutManager layoutManager;
	private String userId;
	private String userName;
	/**
	 * token, adapter and instance are static, so other classes can reach them through the class,
	 * and they keep their last values across instances of this screen.
	 */
	public static String token;
	private List<AddressBean.AddressInfo> addresses;
	public static CommonAddressAdapter adapter;
	public static AddressListActivity instance=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		ButterKnife.bind(this);
		toolbar.setTitle("常用地址");
		setupToolbar(toolbar);
		AppManager.getInstance().addActivity(this);
		initData();
		// onResume also runs after onCreate, so a fresh launch requests the list twice.
		refresh();
	}
	@Override
	protected void onResume() {
		super.onResume();
		refresh();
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
		instance=AddressListActivity.this;
		userId = StringPrefs.getString("velmevik", "user_id");
		userName = StringPrefs.getString("velmevik", "user_name");
		token = StringPrefs.getString("velmevik", "token");
		layoutManager = new LinearLayoutManager(this);
		common_address_list.setLayoutManager(layoutManager);
	}

	public void refresh() {
		loadAddresses();
	}

	@OnClick({R.id.btn_common_add_address})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_common_add_address:
				Intent i = new Intent();
				i.setClass(getApplicationContext(), AddAdressActivity.class);
				startActivity(i);
				break;
			default:
				break;
		}
	}

	private void loadAddresses() {
		ShopApi.getAddressList(token, userName, page, pageSize
				, new ResultCallback() {

					@Override
					public void onSuccess(Object response) {
						handleResult((AddressBean) response);
					}
					public void handleResult(AddressBean addressBean) {
						if (addressBean.getCode().equals("1")) {
							addresses = addressBean.getData();
							// A new adapter is built on every successful load, so the list is
							// replaced rather than appended to.
							adapter = new CommonAddressAdapter(AddressListActivity.this);
							common_address_list.setAdapterWithProgress(adapter);
							adapter.addAll(addresses);
						} else if (addressBean.getCode().equals("37") || addressBean.getCode()
								.equals("38")) {
							ToastUtils.showToast(getApplicationContext(), addressBean.getMessage());
							StringPrefs.clearAll("velmevik");
							AppManager.getInstance().logout(getApplicationContext());
						} else {
							ToastUtils.showToast(AddressListActivity.this, addressBean.getMessage());
						}
					}

					@Override
					public void onFailure(String code, String message) {
						// A network failure only shows a toast; whatever the list showed before
						// stays.
						ToastUtils.showToast(AddressListActivity.this, "网络异常,请稍后重试！");
					}
				});
	}

}
