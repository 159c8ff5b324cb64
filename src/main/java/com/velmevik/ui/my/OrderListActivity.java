/*
 * Shows one category of the signed-in user's orders in a paged list, chosen by the "order_type"
 * intent extra. onCreate binds the views, then initData reads the stored credentials and wires the
 * adapter and the refresh and load-more listeners, and loadData fetches page 1. loadOrders maps
 * the type to a title, to orderStatus and to one of four ShopApi list requests whose callbacks
 * fill the adapter. A row button sends a cancel, delete or confirm request picked by orderStatus,
 * and a success reloads from page 1. Server codes "37" and "38" on any of these requests clear the
 * stored preferences and log out.
 */
package com.velmevik.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.adapter.OrderRVAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.orderBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseThemeSettingActivity {

    /**
     * These are static, so every instance shares them. Each initData call overwrites them from the
     * "velmevik" preferences.
     */
    private static String userId;
    private static String userName;
    private static String token;
    /**
     * Reassigned to each page the server returns, so after a load-more it holds only that page,
     * not every row the adapter shows.
     */
    private List<orderBean.orderinfo> orders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * The click handlers index adapter.getOrders(), and a row action disables
     * adapter.currentButton while its request is pending.
     */
    private OrderRVAdapter adapter;
    /**
     * Pages start at 1. A refresh or a row action resets this to 1, and each load-more pull raises
     * it by one before the request and takes it back when the request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "order_type" extra; loadOrders calls equals on it, so it must be non-null
     * before the first load.
     */
    private String orderType;
    /**
     * Set by loadOrders (0 to 3) and read by handleOrderAction to pick the row action; it stays 0
     * when orderType matches none of the four values.
     */
    private int orderStatus;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_order_fra)
    RecyclerView rvOrderFra;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids resolve, and bind before
        // initData, which uses rvOrderFra and refreshLayout; initData must run before loadData
        // because loadOrders needs orderType, token and the adapter.
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // A general title that loadOrders replaces with the type's own title when orderType is one
        // of the four known values.
        toolbar.setTitle("订单列表");
        setupToolbar(toolbar);
        initData();
        loadData();
    }

    /**
     * 支持Toolbar
     */
    public void setupToolbar(Toolbar mToolbar){
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the up arrow it shows arrives as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            // The up arrow finishes this activity rather than starting a parent screen.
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

    public void initData(){
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        orderType = getIntent().getStringExtra("order_type");

        layoutManager = new LinearLayoutManager(this);
        rvOrderFra.setLayoutManager(layoutManager);
        adapter = new OrderRVAdapter(this);
        // One listener serves every row; the id of the clicked child view decides between opening
        // the detail screen and running the row action.
        adapter.setOnItemClickListener(new OrderRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()){
                    case R.id.item:
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(),OrderDetialActivity.class);
                        // position indexes adapter.getOrders(), not the orders field, which may
                        // hold only the latest page.
                        intent.putExtra("orderid", adapter.getOrders().get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.button:
                        // Disabled before the request so further taps are ignored while it is
                        // pending; the action callbacks turn it back on only on failure, while a
                        // success reloads the list instead.
                        adapter.currentButton.setClickable(false);
                        handleOrderAction(adapter.getOrders().get(position).getId());
                        break;
                }
            }
        });
        rvOrderFra.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and replaces the adapter's rows, since
                // loadMore is false.
                pageNum = 1;
                loadOrders(false, pageNum, pageSize);

                // Ends the refresh animation after 100 ms without waiting for the response, which
                // is handled later in the request callback.
                refreshLayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: at pageNum 3 the pull requests page 4; if that request fails the
                // callback sets pageNum back to 3, so the next pull asks for page 4 again.
                pageNum++;
                loadOrders(true, pageNum, pageSize);

                // As with refresh, the load-more indicator closes after 100 ms whatever the
                // request's result.
                refreshLayout.finishLoadmore(100);
            }
        });
    }

    public void loadData(){
        // pageNum is still 1 on this first call, so it fetches the first page and replaces the
        // list.
        loadOrders(false, pageNum, pageSize);
    }

    @OnClick({

    })
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * The pageNum parameter shadows the field; the callbacks change the field through
     * OrderListActivity.this. The four checks are separate ifs, but the type strings differ, so at
     * most one branch runs, and an unknown type sends nothing and leaves title and orderStatus
     * unchanged.
     */
    public void loadOrders(final boolean loadMore, final int pageNum, int pageSize){
        if (orderType.equals("yigoumai")){
            toolbar.setTitle("已购买");
            orderStatus = 1;
            loadPurchasedOrders(loadMore, pageNum, pageSize);
        }
        if (orderType.equals("daifahuo")){
            toolbar.setTitle("待发货");
            orderStatus = 0;
            loadUnshippedOrders(loadMore, pageNum, pageSize);
        }
        if (orderType.equals("daishouhuo")){
            toolbar.setTitle("待收货");
            orderStatus = 2;
            loadReceivingOrders(loadMore, pageNum, pageSize);
        }
        if (orderType.equals("yiquxiao")){
            toolbar.setTitle("已取消");
            orderStatus = 3;
            loadCancelledOrders(loadMore, pageNum, pageSize);
        }
    }

    private void loadPurchasedOrders(final boolean loadMore, int pageNum, int pageSize) {
        ShopApi.getPurchasedGoods(token, userName, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleOrders((orderBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Takes back the page that onLoadmore raised; after a refresh, pageNum stays at 1.
                if (loadMore) OrderListActivity.this.pageNum--;
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            // Code "1" means success: a load-more appends this page, and any other load replaces
            // the list. Codes "37" and "38" clear every stored "velmevik" value and exit the app.
            // Any other code shows the server message and takes back a load-more's page.
            public void handleOrders(orderBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore) {
                        orders = response.getData();
                        adapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        adapter.setOrders(orders);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    // Clears every value under "velmevik", including the token and user name read
                    // in initData, before AppManager logs out.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    if (loadMore) OrderListActivity.this.pageNum--;
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadPurchasedOrders but calls ShopApi.getPendingReceiptOrders; loadOrders uses
     * it for "daishouhuo" with orderStatus 2.
     */
    private void loadReceivingOrders(final boolean loadMore, int pageNum, int pageSize) {
        ShopApi.getPendingReceiptOrders(token, userName, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleOrders((orderBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (loadMore) OrderListActivity.this.pageNum--;
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            // Handles result codes exactly as loadPurchasedOrders' handleOrders does.
            public void handleOrders(orderBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore) {
                        orders = response.getData();
                        adapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        adapter.setOrders(orders);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    if (loadMore) OrderListActivity.this.pageNum--;
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadPurchasedOrders but calls ShopApi.getPendingDeliveryOrders; loadOrders uses
     * it for "daifahuo" with orderStatus 0.
     */
    private void loadUnshippedOrders(final boolean loadMore, int pageNum, int pageSize) {
        ShopApi.getPendingDeliveryOrders(token, userName, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleOrders((orderBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (loadMore) OrderListActivity.this.pageNum--;
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            public void handleOrders(orderBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore) {
                        orders = response.getData();
                        adapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        adapter.setOrders(orders);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    if (loadMore) OrderListActivity.this.pageNum--;
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadPurchasedOrders but calls ShopApi.getCancelledOrders; loadOrders uses it
     * for "yiquxiao" with orderStatus 3.
     */
    private void loadCancelledOrders(final boolean loadMore, int pageNum, int pageSize) {
        ShopApi.getCancelledOrders(token, userName, pageNum, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleOrders((orderBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (loadMore) OrderListActivity.this.pageNum--;
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            public void handleOrders(orderBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore) {
                        orders = response.getData();
                        adapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        adapter.setOrders(orders);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    if (loadMore) OrderListActivity.this.pageNum--;
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Maps orderStatus to the request sent for the row's order. 0 calls cancelOrder, 1 and 3
     * call deleteOrder, and 2 calls confirmReceipt. Any other value sends nothing and leaves the
     * button disabled.
     */
    private void handleOrderAction(String orderId) {
        switch (orderStatus){
            case 0:
                cancelOrder(orderId);
                break;
            case 1:
                deleteOrder(orderId);
                break;
            case 2:
                confirmReceipt(orderId);
                break;
            case 3:
                deleteOrder(orderId);
                break;
        }
    }

    /**
     * Chosen when orderStatus is 0; only the token and the order id are sent, and the row is
     * identified by nothing else.
     */
    private void cancelOrder(String orderId) {
        ShopApi.cancelOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A network failure turns the row's button back on so the action can be tried
                // again.
                adapter.currentButton.setClickable(true);
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            // On success the list is reloaded from page 1, replacing what the adapter shows. On
            // "37" or "38" the app exits. The button is re-enabled only on the remaining
            // failure paths.
            public void handleResponse(BaseBean response) {
                if (response.getCode().equals("1")) {
                    // Resets the field, so a later load-more continues from page 2.
                    pageNum = 1;
                    loadOrders(false, pageNum, pageSize);
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    adapter.currentButton.setClickable(true);
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Chosen when orderStatus is 1 or 3.
     */
    private void deleteOrder(String orderId) {
        ShopApi.deleteOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                adapter.currentButton.setClickable(true);
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            // Codes are handled the same way as in cancelOrder's callback.
            public void handleResponse(BaseBean response) {
                if (response.getCode().equals("1")) {
                    pageNum = 1;
                    loadOrders(false, pageNum, pageSize);
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    adapter.currentButton.setClickable(true);
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Chosen when orderStatus is 2; sends ShopApi.confirmOrder.
     */
    private void confirmReceipt(String orderId) {
        ShopApi.confirmOrder(token, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseBean) response);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                adapter.currentButton.setClickable(true);
                ToastUtils.showToast(OrderListActivity.this, "网络异常,请稍后重试！");
            }

            // Codes are handled the same way as in cancelOrder's callback.
            public void handleResponse(BaseBean response) {
                if (response.getCode().equals("1")) {
                    pageNum = 1;
                    loadOrders(false, pageNum, pageSize);
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    adapter.currentButton.setClickable(true);
                    ToastUtils.showToast(OrderListActivity.this, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // An empty list is left alone; otherwise it is emptied and the reference dropped before
        // super.onDestroy runs.
        if (orders.size() > 0){
            orders.clear();
            orders = null;
        }
        super.onDestroy();
    }
}
