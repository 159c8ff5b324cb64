/*
 * Shows a signed-in member's orders in four tabs, each a ViewPager page with its own
 * pull-to-refresh list. Tab clicks and swipes both end in onPageSelected, which records
 * currentTab, resets the shared pageNo, then calls bindTabContent and refreshCurrentTab.
 * bindTabContent points the shared recyclerView, refreshLayout and orderAdapter fields at one
 * page. The loadTabN methods request that tab's orders with the stored token and user name, then
 * fill whichever adapter is current when the answer arrives.
 */
package com.velmevik.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.adapter.OrderRVAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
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

/**
 * Shows member orders in four tabs. Each tab is a static page in the ViewPager, and each tab's
 * list and adapter are rebuilt whenever that tab is selected or answered, except by a load-more.
 */
public class MemberOrderActivity extends BaseThemeSettingActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, and they are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv01)
    TextView tab01;
    @BindView(R.id.tv02)
    TextView tab02;
    @BindView(R.id.tv03)
    TextView tab03;
    @BindView(R.id.tv04)
    TextView tab04;
    @BindView(R.id.vPager)
    ViewPager viewPager;

    /**
     * The page views in tab order, index for index with the ViewPager positions and with
     * tabButtons.
     */
    private List<View> tabViews;
    /**
     * Index 0 to 3 of the selected tab. It picks the loader in refreshCurrentTab and in the
     * refresh listeners, and names the label to turn black on the next switch.
     */
    private int currentTab = 0;
    private TextView[] tabButtons;
    /**
     * Holds only the last page received, not the whole list: a load-more replaces it with the new
     * page before appending that page to the adapter.
     */
    private List<orderBean.orderinfo> orders = new ArrayList<>();
    private OrderRVAdapter orderAdapter;
    /**
     * Shared by all four tabs and reset to 1 by a refresh and by a tab switch.
     */
    private int pageNo = 1;
    /**
     * The same page length is sent with every request.
     */
    private int pageSize = 10;
    private String userId;
    private String userName;
    private String token;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_order);
        // Must run before toolbar or any tab field is used, because it fills the @BindView fields
        // from the layout just set.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(MemberOrderActivity.this);
        toolbar.setTitle("\u4f1a\u5458\u8ba2\u5355");
        setupToolbar(toolbar);
        // Token and user name must be read before any request is built, which initViewPager does
        // for the first tab.
        loadUserInfo();

        initViewPager();

    }


    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so that the home case reports the item as handled; every other item takes
        // super's answer.
        boolean handle = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }


    /**
     * Reads the session from the "velmevik" preferences. The adapter created here is replaced by
     * bindTabContent before any list uses it.
     */
    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        orderAdapter = new OrderRVAdapter(MemberOrderActivity.this);
    }


    /**
     * Always passes loadMore false. What that flag does differs per loader; see each
     * loadTabNOrders.
     */
    public void refreshCurrentTab() {
        // Uses the pageNo field as it stands, which is 1 right after a tab switch. A currentTab
        // outside 0 to 3 sends no request.
        switch (currentTab) {
            case 0:
                loadTab0Orders(false, pageNo, pageSize);
                break;
            case 1:
                loadTab1Orders(false, pageNo, pageSize);
                break;
            case 2:
                loadTab2Orders(false, pageNo, pageSize);
                break;
            case 3:
                loadTab3Orders(false, pageNo, pageSize);
                break;
        }
    }

    /**
     * 点击顶部Tab切换页面
     */
    @OnClick({R.id.tv01, R.id.tv02, R.id.tv03, R.id.tv04})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv01: {
                // Moving the pager to another page fires onPageSelected, which loads that tab. The
                // check skips a click on the tab already shown.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            }
            case R.id.tv02: {
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
            }
            case R.id.tv03: {
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                }
                break;
            }
            case R.id.tv04: {
                if (viewPager.getCurrentItem() != 3) {
                    viewPager.setCurrentItem(3);
                }
                break;
            }
        }
    }

    /**
     * recyclerView, layoutManager and refreshLayout refer to whichever page bindTabContent bound
     * last.
     */
    protected RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private RefreshLayout refreshLayout;

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        tabViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; MyPagerAdapter adds each one to the pager when that page is
        // instantiated.
        tabViews.add(inflater.inflate(R.layout.tab_01, null));
        tabViews.add(inflater.inflate(R.layout.tab_02, null));
        tabViews.add(inflater.inflate(R.layout.tab_03, null));
        tabViews.add(inflater.inflate(R.layout.tab_04, null));
        viewPager.setAdapter(new MyPagerAdapter(tabViews));
        // Runs before the listener is added, so it selects no page; the first tab is loaded once
        // the listener is in place.
        viewPager.setCurrentItem(0);

        tabButtons = new TextView[]{tab01, tab02, tab03, tab04};
        // A limit of 4 with 4 pages keeps all of them in the pager, so swiping does not remove a
        // page, and each page's list keeps its adapter.
        viewPager.setOffscreenPageLimit(tabButtons.length);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new label turns red before the old one turns black, so this line must read
                // currentTab before it is updated.
                tabButtons[position].setTextColor(Color.RED);
                tabButtons[currentTab].setTextColor(Color.BLACK);
                currentTab = position;
                // Each tab starts again from its first page. pageNo is shared, so the old tab's
                // paging position is lost.
                pageNo = 1;

                View view = tabViews.get(position);
                // Rebinding first makes orderAdapter the new page's adapter before the request is
                // sent, so the answer fills this page.
                bindTabContent(view);
                refreshCurrentTab();
            }
        });
        // The same two steps that onPageSelected runs, applied to page 0 while currentTab is still
        // 0.
        bindTabContent(tabViews.get(0));
        refreshCurrentTab();
    }

    /**
     * Points recyclerView, refreshLayout and orderAdapter at the given page and replaces the
     * adapter, dropping the previous tab's rows. Called again by the loaders on each response but
     * a load-more's, which also registers the refresh-layout listeners again.
     */
    private void bindTabContent(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_order_fra);
        // A fresh LayoutManager on each call, since one LayoutManager can be attached to only one
        // RecyclerView.
        layoutManager = new LinearLayoutManager(MemberOrderActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        // Later responses reach this adapter through the orderAdapter field, so whichever page was
        // bound last receives their rows.
        orderAdapter = new OrderRVAdapter(MemberOrderActivity.this);
        orderAdapter.setOnItemClickListener(new OrderRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                view.getId();
            }
        });
        recyclerView.setAdapter(orderAdapter);

        // Setting the listener again on the same refreshLayout replaces the earlier one, so
        // repeated binds leave one listener per page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                pageNo = 1;
                // The same dispatch as refreshCurrentTab, run after pageNo has been reset to 1.
                switch (currentTab) {
                    case 0:
                        loadTab0Orders(false, pageNo, pageSize);
                        break;
                    case 1:
                        loadTab1Orders(false, pageNo, pageSize);
                        break;
                    case 2:
                        loadTab2Orders(false, pageNo, pageSize);
                        break;
                    case 3:
                        loadTab3Orders(false, pageNo, pageSize);
                        break;
                }
                // Closes the refresh header after 100 ms without waiting for the request; its
                // answer arrives later through the loader's callback.
                refreshlayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request and taken back when it fails. After pages 1 and 2
                // have loaded, the next call asks for page 3.
                pageNo++;
                switch (currentTab) {
                    case 0:
                        // With loadMore true, the loader appends to the current adapter instead of
                        // rebinding the page.
                        loadTab0Orders(true, pageNo, pageSize);
                        break;
                    case 1:
                        loadTab1Orders(true, pageNo, pageSize);
                        break;
                    case 2:
                        loadTab2Orders(true, pageNo, pageSize);
                        break;
                    case 3:
                        loadTab3Orders(true, pageNo, pageSize);
                        break;
                }
                // As with finishRefresh above, the footer closes before the requested page
                // arrives.
                refreshlayout.finishLoadmore(100);
            }
        });

    }

    /**
     * loadMore true appends to the tab's adapter; false rebinds the tab and
     * replaces its orders.
     */
    private void loadTab1Orders(final boolean loadMore, int pageNo, int pageSize) {
        // The loadMore, pageNo and pageSize parameters shadow the fields of the same name. That is
        // why the rollbacks below write MemberOrderActivity.this.pageNo to reach the shared
        // counter.
        ShopApi.getMemberShippedOrders(token, userName, pageNo, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((orderBean) response);
            }

            public void handleResponse(orderBean response) {
                // Only code 1 rebinds, so an error response leaves the rows already shown. The
                // data is set after the rebind, so setOrders reaches the new, empty adapter.
                if (response.getCode().equals("1")) {
                    View view = tabViews.get(1);
                    if (!loadMore) bindTabContent(view);
                    if (loadMore) {
                        orders = response.getData();
                        orderAdapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        orderAdapter.setOrders(orders);
                    }
                } else if(response.getCode().equals("37") || response.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    // Clears every key in the preferences file, including the token, user_name and
                    // user_id that loadUserInfo read.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(MemberOrderActivity.this.getApplicationContext());
                } else {
                    // Takes back the increment made in onLoadmore, so the next load-more asks for
                    // the same page again. For example, if page 2 fails, pageNo goes from 2 back
                    // to 1, and the retry asks for 2.
                    if (loadMore) MemberOrderActivity.this.pageNo--;
                    ToastUtils.showToast(MemberOrderActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Fixed network-error text. The list is left unchanged and a load-more's page
                // taken back.
                if (loadMore) MemberOrderActivity.this.pageNo--;
                ToastUtils.showToast(MemberOrderActivity.this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }


        });
    }

    /**
     * Handles responses the way loadTab1Orders does, against page 0 and with its own request.
     */
    private void loadTab0Orders(final boolean loadMore, int pageNo, int pageSize) {
        ShopApi.getMemberPendingDelivery(token, userName, pageNo, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((orderBean) response);
            }

            public void handleResponse(orderBean response) {
                // Rebinds before the code is checked, so any response but a load-more's, including
                // an error, resets this tab to an empty new adapter first.
                View view = tabViews.get(0);
                if (!loadMore) bindTabContent(view);
                if (response.getCode().equals("1")) {
                    if (loadMore) {
                        orders = response.getData();
                        orderAdapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        orderAdapter.setOrders(orders);
                    }
                } else if(response.getCode().equals("37") || response.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(MemberOrderActivity.this.getApplicationContext());
                }else {
                    if (loadMore) MemberOrderActivity.this.pageNo--;
                    ToastUtils.showToast(MemberOrderActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (loadMore) MemberOrderActivity.this.pageNo--;
                ToastUtils.showToast(MemberOrderActivity.this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        });
    }

    /**
     * Handles responses the way loadTab1Orders does, binding page 2 on code 1.
     */
    private void loadTab2Orders(final boolean loadMore, int pageNo, int pageSize) {
        ShopApi.getMemberCancelledOrders(token, userName, pageNo, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((orderBean) response);
            }

            public void handleResponse(orderBean response) {
                if (response.getCode().equals("1")) {
                    View view = tabViews.get(2);
                    if (!loadMore) bindTabContent(view);

                    if (loadMore) {
                        orders = response.getData();
                        orderAdapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        orderAdapter.setOrders(orders);
                    }
                }else if(response.getCode().equals("37") || response.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(MemberOrderActivity.this.getApplicationContext());
                } else {
                    if (loadMore) MemberOrderActivity.this.pageNo--;
                    ToastUtils.showToast(MemberOrderActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (loadMore) MemberOrderActivity.this.pageNo--;
                ToastUtils.showToast(MemberOrderActivity.this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        });
    }

    /**
     * Handles responses the way loadTab1Orders does, binding page 3 on code 1.
     */
    private void loadTab3Orders(final boolean loadMore, int pageNo, int pageSize) {
        ShopApi.getMemberCancelledOrders(token, userName, pageNo, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((orderBean) response);
            }

            public void handleResponse(orderBean response) {
                if (response.getCode().equals("1")) {
                    View view = tabViews.get(3);
                    if (!loadMore) bindTabContent(view);
                    if (loadMore) {
                        orders = response.getData();
                        orderAdapter.addOrders(orders);
                    } else {
                        orders = response.getData();
                        orderAdapter.setOrders(orders);
                    }
                }else if(response.getCode().equals("37") || response.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(MemberOrderActivity.this.getApplicationContext());
                }  else {
                    if (loadMore) MemberOrderActivity.this.pageNo--;
                    ToastUtils.showToast(MemberOrderActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (loadMore) MemberOrderActivity.this.pageNo--;
                ToastUtils.showToast(MemberOrderActivity.this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        });
    }




    /**
     * 定义ViewPage的适配器
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * The same list object as tabViews, so each page is one of the inflated views itself.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page by looking up its position in the list; the object argument is that
            // same view.
            container.removeView(mListViews.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject matches by identity.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            // The number of views added in initViewPager, which is 4.
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
