package com.velmevik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.DrawerAdapter;
import com.velmevik.adapter.MyTabFragmentAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.app.App;
import com.velmevik.bean.NavDrawerItemModel;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.bean.TabModel;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity1.Main1Activity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.MyViewPager;

import java.util.ArrayList;

/**
 * Launcher and home. The bottom tabs come from TabModel; the first one shows the channel pages,
 * titled from the home data, and the drawer opens each channel in Main1Activity.
 */
public class MainActivity extends BaseThemeSettingActivity {

    /** Read by the channel pages' adapters. */
    public static FloatingActionButton mainFab;

    private DrawerLayout drawerLayout;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private MyViewPager viewPager;
    private View contentLayout;
    private ListView drawerList;
    private FragmentTabHost tabHost;
    private MyTabFragmentAdapter adapter;
    private ShouyeBean.ShouyeInfo.Daohang daohang;
    private String[] tabTitles = new String[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppManager.getInstance().addActivity(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (MyViewPager) findViewById(R.id.content_viewPager);
        contentLayout = findViewById(R.id.contentLayout);
        drawerList = (ListView) findViewById(R.id.drawer_list);
        mainFab = (FloatingActionButton) findViewById(R.id.fab);
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollCurrentPage();
            }
        });
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The home arrow opens the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        tabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < TabModel.getTabTexts().length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tabs_footer, null);
            ((ImageView) tabView.findViewById(R.id.ivImg)).setImageResource(TabModel.getTabImgs()[i]);
            tabHost.addTab(tabHost.newTabSpec(TabModel.getTabTexts()[i]).setIndicator(tabView), TabModel.getFragments()[i], null);
        }
        // tabIndex asks for one tab (2 is the cart) on this start only.
        tabHost.setCurrentTab(App.getInstance().tabIndex);
        App.getInstance().tabIndex = 0;
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                showTab();
            }
        });
        showTab();
        loadHomePage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first tab shows the app bar and the channel pages; the others show their fragment in
     * contentLayout. The enabled icon marks the current tab.
     */
    private void showTab() {
        boolean home = tabHost.getCurrentTab() == 0;
        appBarLayout.setVisibility(home ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(home ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        if (home) {
            mainFab.show();
        } else {
            mainFab.hide();
        }
        TabWidget tabWidget = tabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            tabWidget.getChildAt(i).findViewById(R.id.ivImg).setEnabled(i == tabHost.getCurrentTab());
        }
    }

    /**
     * Every channel page keeps its list under R.id.easy_recyclerview.
     */
    private void scrollCurrentPage() {
        if (adapter == null) {
            return;
        }
        Fragment page = MyTabFragmentAdapter.getCachedFragment(viewPager.getCurrentItem());
        if (page != null && page.getView() != null) {
            ((EasyRecyclerView) page.getView().findViewById(R.id.easy_recyclerview)).scrollToPosition(0);
        }
    }

    private void loadHomePage() {
        ShopApi.getHomePage(new ResultCallback<ShouyeBean>() {
            @Override
            public void onSuccess(ShouyeBean shouyeBean) {
                if (shouyeBean.getCode().equals("1")) {
                    daohang = shouyeBean.getData().getDaohang();
                    loadTabTitles();
                    MyTabFragmentAdapter.titles = tabTitles;
                    adapter = new MyTabFragmentAdapter(MainActivity.this, getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                    setupDrawer();
                } else {
                    ToastUtils.showToast(MainActivity.this, shouyeBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(MainActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * One row per channel; a row opens Main1Activity on that channel's page.
     */
    private void setupDrawer() {
        ArrayList<NavDrawerItemModel> drawerItems = new ArrayList<>();
        for (String title : tabTitles) {
            drawerItems.add(new NavDrawerItemModel(title, R.mipmap.default_img, R.color.colorPrimary));
        }
        drawerList.setAdapter(new DrawerAdapter(this, drawerItems));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Main1Activity.class);
                intent.putExtra("daohang", daohang);
                intent.putExtra("name", tabTitles[position]);
                intent.putExtra("index", position);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * The same order as Main1Activity's titles.
     */
    private void loadTabTitles() {
        tabTitles[0] = daohang.getDaohang8();
        tabTitles[1] = daohang.getDaohang1();
        tabTitles[2] = daohang.getDaohang2();
        tabTitles[3] = daohang.getDaohang3();
        tabTitles[4] = daohang.getDaohang4();
        tabTitles[5] = daohang.getDaohang5();
        tabTitles[6] = daohang.getDaohang6();
        tabTitles[7] = daohang.getDaohang7();
        tabTitles[8] = daohang.getDaohang9();
        tabTitles[9] = daohang.getDaohang10();
    }
}
