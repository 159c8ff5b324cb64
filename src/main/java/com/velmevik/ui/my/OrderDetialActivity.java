/*
 * Shows one order's details and runs the single action that the order's status allows. onCreate
 * binds the views, then reads the user id and token from prefs and the order id from the intent,
 * and then fetches the detail. The detail callback fills the views and stores the numeric status
 * in orderStatus. A tap on the submit row reads orderStatus to choose cancel, delete or confirm
 * receipt. Each is a server call that opens the order list on success. Every response treats code
 * "1" as success, clears the saved login and logs out on "37" or "38", and otherwise shows the
 * server message.
 */
package com.velmevik.ui.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.OrderDetialBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.DoubleFormatter;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderDetialActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_preferential)
    TextView tv_preferential;
    @BindView(R.id.tv_preferential_value)
    TextView tv_preferential_value;
    @BindView(R.id.tv_total_price_value)
    TextView tv_total_price_value;
    @BindView(R.id.tv_freight_value)
    TextView tv_freight_value;
    @BindView(R.id.tv_payments_value)
    TextView tv_payments_value;
    @BindView(R.id.tv_pay_type_value)
    TextView tv_pay_type_value;
    @BindView(R.id.tv_order_value)
    TextView tv_order_value;
    @BindView(R.id.tv_xiadan_time_value)
    TextView tv_xiadan_time_value;
    @BindView(R.id.tv_fukuan_time_value)
    TextView tv_fukuan_time_value;
    @BindView(R.id.tv_seller_name)
    TextView tv_seller_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_seller)
    ImageView img_seller;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    @BindView(R.id.rl_wuliu)
    RelativeLayout rl_wuliu;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_goods)
    LinearLayout rl_goods;
    @BindView(R.id.rl_preferential)
    RelativeLayout rl_preferential;
    @BindView(R.id.rl_total_price)
    RelativeLayout rl_total_price;
    @BindView(R.id.rl_freight)
    RelativeLayout rl_freight;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rl_pay_type;
    @BindView(R.id.rl_payments)
    RelativeLayout rl_payments;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_xiadan_time)
    RelativeLayout rl_xiadan_time;
    @BindView(R.id.rl_fukuan_time)
    RelativeLayout rl_fukuan_time;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    /**
     * The session values and orderId are read once in loadArguments and sent with the server
     * calls; they are not re-read if the prefs change while the activity is open.
     */
    private String userId;
    private String userName;
    private String token;
    /**
     * Taken from the launching intent's "orderid" extra; it is null if the extra is missing and is
     * passed to the API as is.
     */
    private String orderId;
    /**
     * Written only by the detail callback and read by handleSubmit, so it decides which action a
     * tap on the submit row runs.
     */
    private int orderStatus = -1; // 0待发货、1已购买、2待收货、3取消

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and throws if one is missing.
        setContentView(R.layout.activity_order_detial);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        toolbar.setTitle("订单明细");
        setupToolbar(toolbar);
        // loadArguments must run before initData because the fetch sends the token, user id and
        // order id that it fills in.
        loadArguments();
        initData();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Shows the up arrow; its taps arrive in onOptionsItemSelected as android.R.id.home and
        // finish the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the home case reports the item as handled; every other id takes the base
        // class's answer.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void loadArguments() {
        // The user id, name and token come from the "velmevik" prefs file, the same file that is
        // cleared when the server answers 37 or 38.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        orderId = getIntent().getStringExtra("orderid"); // 获得orderId;
    }

    /**
     * Called only from onCreate, so the detail is loaded once each time the activity is created.
     */
    public void initData() {
        fetchOrderDetail(); // 获取订单
    }

    /**
     * Reached through the ViewBinder's debouncing listener; rl_submit is the only id routed here.
     */
    @OnClick({R.id.rl_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_submit:
                handleSubmit();
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void fetchOrderDetail() {
        // Sends the token, user id and order id; onSuccess receives the parsed response and
        // onFailure an error code and message.
        ShopApi.getOrderDetail(token, userId, orderId, new ResultCallback() {
            // RequiresApi is only a lint marker; it adds no runtime version check to this
            // callback.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(Object result) {
                // The cast assumes the API hands this callback an OrderDetialBean for this
                // request.
                handleOrderDetail((OrderDetialBean) result);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            public void handleOrderDetail(OrderDetialBean result) {
                // Only code "1" fills the screen; the other branches below leave every view as the
                // layout set it.
                if (result.getCode().equals("1")) {
                    // parseInt throws NumberFormatException on a non-numeric status. A status
                    // outside 0 to 3 matches no case, leaves the layout's state and button text,
                    // and makes handleSubmit ignore taps.
                    orderStatus = Integer.parseInt(result.getData().getStatus());
                    switch (orderStatus) {
                        case 0:
                            tv_state.setText("待发货");
                            tv_submit.setText("取消订单");
                            break;
                        case 1:
                            tv_state.setText("已购买");
                            tv_submit.setText("删除订单");
                            break;
                        case 2:
                            tv_state.setText("待收货");
                            tv_submit.setText("确定收货");
                            break;
                        case 3:
                            tv_state.setText("取消");
                            tv_submit.setText("删除订单");
                            break;
                    }
                    // 收货人信息
                    if (result.getData().getName() != null)
                        tv_username.setText(result.getData().getName());
                    // Receiver name and phone are set only when present, so a null keeps the
                    // layout's text.
                    if (result.getData().getPhone() != null)
                        tv_phone.setText(result.getData().getPhone());
                    // The address is shown only when province, city and street are all non-null,
                    // and its parts are joined with no separator.
                    if (result.getData().getProv() != null && result.getData().getCity() != null && result.getData().getStreet() != null)
                        tv_address.setText(result.getData().getProv() + result.getData().getCity() + result.getData().getCount() + result.getData().getStreet());
                    // 优惠商品信息
                    Picasso.with(getApplicationContext()).load(result.getData().getPic1()).fit().centerCrop().placeholder(R.mipmap.default_img).into(img_seller); // 商品图片
                    tv_seller_name.setText(result.getData().getShopname());
                    // Price and quantity are shown as the server's strings behind a fixed prefix,
                    // with no number formatting.
                    tv_product_price.setText("￥" + result.getData().getShopmoney());
                    tv_number.setText("X " + result.getData().getShopnum());
                    // 优惠
                    if (result.getData().getMoney() != null && result.getData().getJiangli() != null) {
                        // Dots are removed before parsing. So "2" gives 2 and picks the second
                        // label, while "2.0" becomes 20, matches no case and leaves the label and
                        // amount unchanged. A non-numeric value throws NumberFormatException.
                        int jiangli = Integer.parseInt(result.getData().getJiangli().replace(".", ""));
                        switch (jiangli) {
                            case 1:
                                tv_preferential.setText("返利：");
                                tv_preferential_value.setText(result.getData().getMoney());
                                break;
                            case 2:
                                tv_preferential.setText("零钱返利：");
                                tv_preferential_value.setText(result.getData().getMoney());
                                break;
                            case 3:
                                tv_preferential.setText("整钱返利：");
                                tv_preferential_value.setText(result.getData().getMoney());
                                break;
                            case 4:
                                tv_preferential.setText("红包返利：");
                                tv_preferential_value.setText(result.getData().getMoney());
                                break;
                        }
                    } else {
                        // The whole reward row is hidden when either the money or the reward type
                        // is null.
                        rl_preferential.setVisibility(View.GONE);
                    }
                    // 总计金额
                    double yuanjia = Double.parseDouble(result.getData().getTotal())
                            + (result.getData().getYoufei() != null ? Double.parseDouble(result.getData().getYoufei()) : 0);
                    // Total and freight are added as doubles, and a missing freight counts as 0.
                    // For example, a total of "100" with freight "8.5" gives 108.5, which
                    // DoubleFormatter formats. The same sum is shown again as the amount paid.
                    tv_total_price_value.setText("￥" + DoubleFormatter.formatDouble(yuanjia));
                    // 运费
                    if (result.getData().getYoufei() != null)
                        tv_freight_value.setText("￥" + result.getData().getYoufei());
                    else
                        tv_freight_value.setText("￥0.00");
                    // 实付款
                    tv_payments_value.setText("￥" + DoubleFormatter.formatDouble(yuanjia));
                    // 支付方式
                    if (result.getData().getZhifufangshi() != null) {
                        // Payment types 1 to 4 each pick a label; any other number leaves the
                        // field unchanged, and a null type skips the parse entirely.
                        int zhifufangshi = Integer.parseInt(result.getData().getZhifufangshi());
                        switch (zhifufangshi) {
                            case 1:
                                tv_pay_type_value.setText("现金支付");
                                break;
                            case 2:
                                tv_pay_type_value.setText("零钱支付");
                                break;
                            case 3:
                                tv_pay_type_value.setText("支付宝支付");
                                break;
                            case 4:
                                tv_pay_type_value.setText("微信支付");
                                break;
                        }
                    }
                    // 订单信息
                    tv_order_value.setText(result.getData().getIndentid());
                    // 下单时间
                    if (result.getData().getStarttime() != null)
                        tv_xiadan_time_value.setText(DateUtils.formatDate(result.getData().getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                    else
                        rl_xiadan_time.setVisibility(View.GONE);
                    // 付款时间
                    if (result.getData().getEndtime() != null)
                        tv_fukuan_time_value.setText(DateUtils.formatDate(result.getData().getEndtime(), "yyyy-MM-dd HH:mm:ss"));
                    else
                        rl_fukuan_time.setVisibility(View.GONE);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    // Codes 37 and 38 clear the whole prefs file, dropping the stored token and
                    // ids, then hand off to AppManager's logout.
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // Any other code shows the server's message and fills no views, so orderStatus
                    // keeps its previous value.
                    ToastUtils.showToast(OrderDetialActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A network failure shows a fixed message; errorCode and errorMsg are not shown,
                // and orderStatus is not changed.
                ToastUtils.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Maps the status to an action: 0 cancels, 1 and 3 delete, 2 confirms receipt. The request is
     * sent at once, with no confirmation step.
     */
    private void handleSubmit() {
        // Until the detail response arrives, orderStatus keeps its default of -1, so a tap in that
        // window, or after the detail failed, does nothing.
        switch (orderStatus) {
            case 0: // 待发货
                cancelOrder();
                break;
            case 1: // 已购买
                deleteOrder();
                break;
            case 2: // 待收货
                comfirmReceipt();
                break;
            case 3: // 取消
                deleteOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Cancelling sends only the token and order id, without the user id.
        ShopApi.cancelOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleCancelResult((BaseBean) result);
            }

            public void handleCancelResult(BaseBean result) {
                if (result.getCode().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), OrderListActivity.class);
                    // On success the order list opens with the "yiquxiao" key; finish is not
                    // called, so this activity is not closed here.
                    intent.putExtra("order_type", "yiquxiao");
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(OrderDetialActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure only shows the fixed network message; the order state on screen is left
                // unchanged.
                ToastUtils.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Used for both status 1 and status 3 orders.
        ShopApi.deleteOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleDeleteResult((BaseBean) result);
            }

            public void handleDeleteResult(BaseBean result) {
                if (result.getCode().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), OrderListActivity.class);
                    // Success opens the order list with the "yigoumai" key, the same key that
                    // confirming receipt uses.
                    intent.putExtra("order_type", "yigoumai");
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(OrderDetialActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 确定收货
     */
    private void comfirmReceipt() {
        // Confirming receipt sends the same token and order id pair as cancel and delete.
        ShopApi.confirmOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleReceiptResult((BaseBean) result);
            }

            public void handleReceiptResult(BaseBean result) {
                if (result.getCode().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), OrderListActivity.class);
                    intent.putExtra("order_type", "yigoumai");
                    startActivity(intent);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    // Same logout path as the other handlers: the message is shown, the prefs file
                    // is cleared and logout is called.
                    ToastUtils.showToast(OrderDetialActivity.this, result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(OrderDetialActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The fixed message replaces whatever error the API reported.
                ToastUtils.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Adds no teardown beyond the base class.
        super.onDestroy();
    }
}
