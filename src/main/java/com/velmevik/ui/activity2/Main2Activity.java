/*
 * Shop detail screen opened with the "daohang" category, "name" title and "id" shop id extras.
 * onCreate binds the views, builds a bottom FragmentTabHost from TabModel1 and wires search;
 * loadShops then picks a ShopApi request by category. On success the region, banners, products and
 * categories are stored, and fillTabTitles names ten top pages before setupViewPager creates
 * tabAdapter. Until that response tabAdapter is null, which scrollCurrentPage and TabChangeHandler
 * check. Bottom-tab changes swap toolbars, add or remove the current page fragment and lock
 * paging, while shop data, the pager, the fab and isSecondaryTab sit in public static fields that
 * each instance overwrites.
 */
package com.velmevik.ui.activity2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.adapter.MyTabFragmentAdapter2;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.Shangdian156Bean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.bean.TabModel1;
import com.velmevik.config.MainConfig;
import com.velmevik.ui.activity.SearchActivity;
import com.velmevik.ui.activity2.fragment.GoodsFragment;
import com.velmevik.ui.activity2.fragment.MainFragment;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.MyViewPager;
import com.search.material.library.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {
    private MyTabFragmentAdapter2 tabAdapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_toolbar)
    Toolbar tab_toolbar;
    @BindView(R.id.tab_bar_layout)
    RelativeLayout tab_bar_layout;
    @BindView(R.id.content_viewPager)
    MyViewPager viewPager;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Ten slots, one per top page. fillTabTitles fills all of them, and this same array object is
     * handed to MyTabFragmentAdapter2.
     */
    private String[] tabTitles = new String[10];
    private Shangdian156Bean.Quyu region;
    public static Shangdian156Bean.Lunbo banners;
    /**
     * True while any bottom tab other than the first is selected; the app bar listener reads it to
     * keep the fab hidden there.
     */
    public static boolean isSecondaryTab = false;

    protected FragmentTabHost tabHost;

    public static MyViewPager sharedViewPager;
    public static FloatingActionButton sharedFab;

    private ProgressDialog progressDialog;

    /**
     * Replaced by the list from each successful load rather than refilled.
     */
    public static List<ShouyeBean.ShouyeInfo.Goods> goods=new ArrayList<>();
    public static List<Shangdian156Bean.Fenlei> categories=new ArrayList<>();
    public static String shopId;
    private String title;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    public List<String> pageTitles=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Must run before any bound field is used, because every setup call below reaches toolbar,
        // searchView, fab or the pager.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        tabHost = super.findViewById(android.R.id.tabhost);
        // Bottom-tab fragments are placed in contentLayout through the support fragment manager.
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        tabHost.getTabWidget().setDividerDrawable(null);

        progressDialog=new ProgressDialog(this);

        setupTabs();
        setupSearch();

        // These extras are set by the shop list's click handler. category must be non-null,
        // because loadShops calls equals on it.
        String category=getIntent().getStringExtra("daohang");
        title=getIntent().getStringExtra("name");
        shopId=getIntent().getStringExtra("id");
        // Each activity starts with a fresh list, so the clear in a later load empties this new
        // list rather than one left by an earlier Main2Activity.
        categories=new ArrayList<>();
        //set the shopId and load the store detail data
        loadShops(category,shopId);
        toolbar.setTitle(title);
        setupToolbar(toolbar);
        setupAppBarListener();
        // Published only after setup. Code that reads sharedFab or sharedViewPager before this
        // point sees the previous instance's views, or null.
        sharedFab = fab;
        sharedViewPager = viewPager;
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar just finishes this screen, returning to the
            // activity that started it.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.fab)
    public void clickFab(View view) {
        // Bound to the fab through the binder's debounced listener.
        switch (view.getId()) {
            case R.id.fab:
                scrollCurrentPage(0);
                break;
        }
    }

    private void setupTabs() {
        String[] tabTexts = TabModel1.getTabTexts();
        // Each tab's tag is its text, which TabChangeHandler receives as tabId; getFragments and
        // getTabImgs must have at least as many entries as getTabTexts.
        for (int i = 0; i < tabTexts.length; i++) {
            TabHost.TabSpec ts = tabHost.newTabSpec(tabTexts[i]).setIndicator(createTabView(i));
            tabHost.addTab(ts, TabModel1.getFragments()[i], null);
            // Each call replaces the previous listener, so after the loop one TabChangeHandler is
            // active.
            tabHost.setOnTabChangedListener(new TabChangeHandler());
            // After the loop, the host's tag holds tabTexts.length - 1.
            tabHost.setTag(i);
        }
    }

    /**
     * The argument is an adapter position, not pixels, so the fab's 0 scrolls to the top. Page 0
     * must be a MainFragment, and other page types are ignored. Does nothing until setupViewPager
     * has run.
     */
    public void scrollCurrentPage(int position) {
        if (tabAdapter != null && tabAdapter.getCachedFragment(viewPager.getCurrentItem())!=null) {
            if (viewPager.getCurrentItem() == 0) {
                ((MainFragment) tabAdapter.getCachedFragment(0)).recyclerView.scrollToPosition(position);
            } else {
                if (tabAdapter.getCachedFragment(viewPager.getCurrentItem()) instanceof GoodsFragment) {
                    ((GoodsFragment) tabAdapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
                } else if (tabAdapter.getCachedFragment(viewPager.getCurrentItem()) instanceof MainFragment) {
                    ((MainFragment) tabAdapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
                }
            }
        }
    }

    private void setupSearch() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query travels as a Bundle under "search" inside an intent extra also named
                // "search", so SearchActivity must read the bundle extra first and then the
                // string.
                Bundle bundle = new Bundle();
                bundle.putString("search", query);
                Intent intent=new Intent();
                intent.putExtra("search",bundle);
                intent.setClass(Main2Activity.this, SearchActivity.class);
                startActivity(intent);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });
    }

    private void setupViewPager(int index) {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabAdapter = new MyTabFragmentAdapter2(this, getSupportFragmentManager());
        // A static field, so every MyTabFragmentAdapter2 sees these titles; they are set before
        // the pager asks for page titles.
        MyTabFragmentAdapter2.titles = tabTitles;
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Selecting any page shows the fab again if it was hidden.
                if (!fab.isShown())
                    fab.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Builds the top tabs from the adapter's page titles, which is why tabTitles must be
        // filled before this runs.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. The fab then comes back,
                // unless a secondary bottom tab is active.
                if (verticalOffset == 0 && !fab.isShown()){
                    if (isSecondaryTab)
                        fab.hide();
                    else
                        fab.show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mean_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    private View createTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tabs_footer, null);
        // The enabled flag marks the selected tab's icon. Tab 0 starts selected and keeps the
        // layout's default image, while the others get their TabModel1 image and start disabled.
        if (position == 0 ) {
            view.findViewById(R.id.ivImg).setEnabled(true);
        }else{
            ((ImageView) view.findViewById(R.id.ivImg)).setImageResource(TabModel1.getTabImgs()[position]);
            view.findViewById(R.id.ivImg).setEnabled(false);
        }
        return view;
    }

    public void addFragment(int position){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if(position==0) {
            // Re-adds the page fragment that removeFragment took out. fragmentManager is set at
            // the end of onCreate, so this cannot run before then.
            ft.add(tabAdapter.getCachedFragment(position),"MainFragment");
        }else{
            ft.add(tabAdapter.getCachedFragment(position),"GoodsFragment");
        }
        toolbar.setTitle(title);
        ft.commit();
        viewPager.setOffscreenPageLimit(0);
        // Tells the pager to refresh its pages now that the fragment is back in the manager.
        tabAdapter.notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        // Overwrites the transaction field with a new transaction on each call, so the one begun
        // in onCreate is replaced.
        transaction = fragmentManager.beginTransaction();
        transaction.remove(tabAdapter.getCachedFragment(position));
        transaction.commit();
    }



    private void updateTabIcons() {
        TabWidget tabWidget = tabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tabView = tabWidget.getChildAt(i);
            ImageView iv = tabView.findViewById(R.id.ivImg);
            // Same scheme as createTabView: only the current tab is enabled, and every tab's
            // image, tab 0 included, is reset from TabModel1.
            if(i==tabHost.getCurrentTab()){
                iv.setEnabled(true);
                ((ImageView)tabView.findViewById(R.id.ivImg)).setImageResource(TabModel1.getTabImgs()[i]);
            }else{
                ((ImageView)tabView.findViewById(R.id.ivImg)).setImageResource(TabModel1.getTabImgs()[i]);
                iv.setEnabled(false);
            }
        }
        // Runs after each tab change because TabChangeHandler may have installed a different
        // toolbar as the action bar.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The first bottom tab restores the main toolbar, re-adds the current page fragment and
     * unlocks swiping. Any other tab switches to tab_toolbar, removes that fragment, locks swiping
     * and hides the fab. Tabs 2 and 3 also hide both bars. Before a load has built the pager there
     * is no page fragment to add or remove, and a page the pager added meanwhile is not added again.
     */
    private final class TabChangeHandler implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            // tabId is the tab tag set in setupTabs.
            if (tabId.equals(MainConfig.tabTitles[0])){
                isSecondaryTab = false;
                setSupportActionBar(toolbar);
                toolbar.setTitle(title);
                tab_bar_layout.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                if (tabAdapter != null && !tabAdapter.getCachedFragment(viewPager.getCurrentItem()).isAdded())
                    addFragment(viewPager.getCurrentItem());
                viewPager.setScrollble(true);
                fab.show();
            }
            else{
                tab_bar_layout.setVisibility(View.VISIBLE);
                setSupportActionBar(tab_toolbar);
                toolbar.setTitle(title);
                isSecondaryTab = true;
                if (tabAdapter != null)
                    removeFragment(viewPager.getCurrentItem());
                viewPager.setScrollble(false);
                if(tabId.equals(MainConfig.tabTitles[2])||tabId.equals(MainConfig.tabTitles[3])){
                    tab_bar_layout.setVisibility(View.GONE);
                    appBarLayout.setVisibility(View.GONE);
                    fab.hide();
                }
                fab.hide();
            }
            updateTabIcons();
        }
    }

    private void loadShops(String category, final String shopId) {
        progressDialog.show();
        // The two category sets do not overlap, so at most one request runs; any other category
        // sends no request.
        if(category.equals("美妆日护")||category.equals("千金私语")||category.equals("塑型美体")) {
            ShopApi.getStoreList("",shopId, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((Shangdian156Bean) response);
                }

                public void handleResult(Shangdian156Bean bean) {
                    if (bean.getCode().equals("1")) {
                        // region must be non-null, because fillTabTitles reads all nine of its
                        // values.
                        region = bean.getData().getQuyu();
                        banners = bean.getData().getLunbo();
                        // Clears the previous static goods list in place before the field is
                        // replaced, so any earlier reference to that list ends up empty.
                        if (goods.size()>0)
                            goods.clear();
                        goods = bean.getData().getChanpin();
                        if (categories.size()>0)
                            categories.clear();
                        categories = bean.getData().getFenlei();
                        fillTabTitles();
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    } else {
                        ToastUtils.showToast(Main2Activity.this, bean.getMessage());
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String status, String error_mag) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ToastUtils.showToast(Main2Activity.this, "网络异常,请稍后重试！");
                }
            });
        }
        if(category.equals("轻奢女装")||category.equals("箱包美饰")||category.equals("变美馆")) {
            progressDialog.show();
            ShopApi.getStoreFiltered(shopId, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((Shangdian156Bean) response);
                }

                public void handleResult(Shangdian156Bean bean) {
                    if (bean.getCode().equals("1")) {
                        region = bean.getData().getQuyu();
                        banners = bean.getData().getLunbo();
                        // Unlike the first branch, the old goods list is replaced without being
                        // cleared first.
                        goods = bean.getData().getChanpin();
                        if (categories.size()>0)
                            categories.clear();
                        categories = bean.getData().getFenlei();
                        fillTabTitles();
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    } else {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        ToastUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }

                @Override
                public void onFailure(String status, String error_mag) {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    ToastUtils.showToast(Main2Activity.this, "网络异常,请稍后重试！");
                }
            });
        }
    }

    private void fillTabTitles(){
        // Index 0 gets a fixed title; indexes 1 to 9 come from getZhuanqu1 through getZhuanqu9, in
        // that order.
        tabTitles[0] = "首页";
        tabTitles[1] = region.getZhuanqu1();
        tabTitles[2] = region.getZhuanqu2();
        tabTitles[3] = region.getZhuanqu3();
        tabTitles[4] = region.getZhuanqu4();
        tabTitles[5] = region.getZhuanqu5();
        tabTitles[6] = region.getZhuanqu6();
        tabTitles[7] = region.getZhuanqu7();
        tabTitles[8] = region.getZhuanqu8();
        tabTitles[9] = region.getZhuanqu9();
        // The pager is built only once the titles exist, and each successful load builds a new
        // adapter.
        setupViewPager(0);
    }
}
