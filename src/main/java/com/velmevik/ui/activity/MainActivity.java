/*
 * Sets up the home screen in a fixed order. onCreate builds the bottom tabs, shows the right part
 * of the layout for the current tab, starts the home-data request and sets the daily alarm. When
 * the home data arrives, it sets the title and banner, fills tabTitles, and builds the channel
 * pager and drawer from those titles. The drawer's click handler maps a row position back to a
 * channel, a section or the welfare row.
 */
package com.velmevik.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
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
import android.text.TextUtils;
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
import com.velmevik.broadcast.HongbaoReceiver;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity1.Main1Activity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.BannerImageLoader;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.MyViewPager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Launcher and home. The bottom tabs come from TabModel; the first one shows the channel pages,
 * titled from the home data under its banner, and the drawer opens each channel in Main1Activity,
 * then the special sections and the member welfare page. Each day at HONGBAOYU_HOUR the
 * red-envelope rain starts.
 */
public class MainActivity extends BaseThemeSettingActivity {

    /** Read by the channel pages' adapters. */
    public static FloatingActionButton mainFab;

    /** Hour of the day at which the alarm broadcasts the red-envelope rain to HongbaoReceiver. */
    private static final int HONGBAOYU_HOUR = 20;
    /** Sections that only the drawer opens, by XingyunActivity's type. */
    private static final String[] SECTIONS = {"创业赚钱", "幸运抽奖", "加购区"};

    /**
     * The home-screen containers whose visibility depends on the current tab.
     */
    private DrawerLayout drawerLayout;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private MyViewPager viewPager;
    private View contentLayout;
    private ListView drawerList;
    private Banner banner;
    /**
     * showBanner only appends to this list, so every load adds its URLs after the ones already
     * there.
     */
    public List<String> bannerUrls = new ArrayList<>();
    private FragmentTabHost tabHost;
    /**
     * Null until the home data loads; scrollCurrentPage checks this before looking up a page.
     */
    private MyTabFragmentAdapter adapter;
    /**
     * Kept from the home data so that each channel row can pass it to Main1Activity.
     */
    private ShouyeBean.ShouyeInfo.Daohang daohang;
    /**
     * Ten fixed slots, filled by loadTabTitles. The pager titles and the first drawer rows both
     * count from them.
     */
    private String[] tabTitles = new String[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered so that AppManager.logout can finish this screen too.
        AppManager.getInstance().addActivity(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        appBarLayout = findViewById(R.id.appBarLayout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.content_viewPager);
        contentLayout = findViewById(R.id.contentLayout);
        drawerList = findViewById(R.id.drawer_list);
        banner = findViewById(R.id.banner);
        // The static is set on every create, so it always points to the newest MainActivity's
        // button.
        mainFab = findViewById(R.id.fab);
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollCurrentPage();
            }
        });
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The home arrow opens the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabHost = findViewById(android.R.id.tabhost);
        // Tab fragments are placed in contentLayout, which is shown only for tabs other than the
        // first.
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        tabHost.getTabWidget().setDividerDrawable(null);
        // TabModel's texts, images and fragments are read at the same index, so they must be the
        // same length.
        for (int i = 0; i < TabModel.getTabTexts().length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tabs_footer, null);
            ((ImageView) tabView.findViewById(R.id.ivImg)).setImageResource(TabModel.getTabImgs()[i]);
            tabHost.addTab(tabHost.newTabSpec(TabModel.getTabTexts()[i]).setIndicator(tabView), TabModel.getFragments()[i], null);
        }
        // tabIndex asks for one tab (2 is the cart) on this start only.
        tabHost.setCurrentTab(App.getInstance().tabIndex);
        // Reset so that a later start opens the first tab unless tabIndex is set again.
        App.getInstance().tabIndex = 0;
        // The listener is attached after setCurrentTab, so that first switch does not trigger it.
        // The explicit showTab below applies the starting layout.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                showTab();
            }
        });
        showTab();
        // Asynchronous: until it succeeds, there are no channel pages, no drawer rows, and the
        // button does nothing.
        loadHomePage();
        // Runs on every create. The same action, class, request code 0 and FLAG_UPDATE_CURRENT
        // give the same PendingIntent, so the alarm is replaced rather than added twice.
        setHongbaoyuAlarm();
    }

    /**
     * Sets a repeating alarm for the next HONGBAOYU_HOUR o'clock. At 19:00 that is today at 20:00;
     * at 21:30 it is tomorrow at 20:00.
     */
    private void setHongbaoyuAlarm() {
        Intent intent = new Intent("android.alarm.hongbaoyu.action").setClass(this, HongbaoReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, HONGBAOYU_HOUR);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        // If today's hour has already passed, a repeating alarm set in the past would fire at
        // once, so the start moves to the next day.
        if (time.getTimeInMillis() < System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow turned on in onCreate opens the drawer instead of going up.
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
        // Only tab index 0 is the home tab.
        boolean home = tabHost.getCurrentTab() == 0;
        appBarLayout.setVisibility(home ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(home ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        if (home) {
            mainFab.show();
        } else {
            // The button scrolls channel pages only, so it is hidden on the other tabs.
            mainFab.hide();
        }
        TabWidget tabWidget = tabHost.getTabWidget();
        // Enables only the icon whose index equals the current tab.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            tabWidget.getChildAt(i).findViewById(R.id.ivImg).setEnabled(i == tabHost.getCurrentTab());
        }
    }

    /**
     * Every channel page keeps its list under R.id.easy_recyclerview.
     */
    private void scrollCurrentPage() {
        // The pager has no pages until the home data loads.
        if (adapter == null) {
            return;
        }
        // The page may not have been created yet, or may have no view, so both are checked before
        // the list is looked up.
        Fragment page = MyTabFragmentAdapter.getCachedFragment(viewPager.getCurrentItem());
        if (page != null && page.getView() != null) {
            ((EasyRecyclerView) page.getView().findViewById(R.id.easy_recyclerview)).scrollToPosition(0);
        }
    }

    private void loadHomePage() {
        ShopApi.getHomePage(new ResultCallback<ShouyeBean>() {
            @Override
            public void onSuccess(ShouyeBean shouyeBean) {
                // "1" is the success code; any other code shows the server's message, and the home
                // data stays unbuilt.
                if (shouyeBean.getCode().equals("1")) {
                    // daohang must be stored before loadTabTitles and setupDrawer read it.
                    daohang = shouyeBean.getData().getDaohang();
                    getSupportActionBar().setTitle(shouyeBean.getData().getMingzi());
                    showBanner(shouyeBean.getData().getLunbo());
                    loadTabTitles();
                    // The static titles are set before the adapter is built, so the adapter reads
                    // this load's titles.
                    MyTabFragmentAdapter.titles = tabTitles;
                    adapter = new MyTabFragmentAdapter(MainActivity.this, getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    // Called after setAdapter so the tab strip takes its titles from the adapter.
                    tabLayout.setupWithViewPager(viewPager);
                    setupDrawer();
                } else {
                    ToastUtils.showToast(MainActivity.this, shouyeBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A network failure leaves the home data unbuilt until the next create.
                ToastUtils.showToast(MainActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /** The banner shows the non-empty ones of lunbo1..lunbo5 in turn. */
    private void showBanner(ShouyeBean.ShouyeInfo.Lunbo lunbo) {
        for (String url : new String[]{lunbo.getLunbo1(), lunbo.getLunbo2(), lunbo.getLunbo3(), lunbo.getLunbo4(), lunbo.getLunbo5()}) {
            if (!TextUtils.isEmpty(url)) {
                bannerUrls.add(url);
            }
        }
        // The images, loader and start are set in one chain. BannerImageLoader expects each entry
        // to be a URL string.
        banner.setImages(bannerUrls).setImageLoader(new BannerImageLoader()).start();
    }

    /**
     * One row per channel; a row opens Main1Activity on that channel's page. Then one row per
     * section, opening XingyunActivity, and the member welfare row.
     */
    private void setupDrawer() {
        // Rows run as the 10 channels, then the SECTIONS, then the welfare row, for 14 in all.
        ArrayList<NavDrawerItemModel> drawerItems = new ArrayList<>();
        for (String title : tabTitles) {
            drawerItems.add(new NavDrawerItemModel(title, R.mipmap.default_img, R.color.colorPrimary));
        }
        for (String title : SECTIONS) {
            drawerItems.add(new NavDrawerItemModel(title, R.mipmap.default_img, R.color.colorPrimary));
        }
        drawerItems.add(new NavDrawerItemModel("会员福利", R.mipmap.default_img, R.color.colorPrimary));
        drawerList.setAdapter(new DrawerAdapter(this, drawerItems));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts out aimed at Main1Activity; setClass retargets it for section and welfare
                // rows.
                Intent intent = new Intent(MainActivity.this, Main1Activity.class);
                // Turns a row position into a section index. Position 3 gives -7, so it opens
                // channel 3. Position 11 gives 1, so it opens SECTIONS[1]. Position 13 gives 3,
                // which is past the sections, so it opens the welfare page.
                int section = position - tabTitles.length;
                if (section < 0) {
                    intent.putExtra("daohang", daohang);
                    intent.putExtra("name", tabTitles[position]);
                    // The channel's index in tabTitles, which matches Main1Activity's title order.
                    intent.putExtra("index", position);
                } else if (section < SECTIONS.length) {
                    intent.setClass(MainActivity.this, XingyunActivity.class);
                    intent.putExtra("type", SECTIONS[section]);
                } else {
                    intent.setClass(MainActivity.this, HuiyuanFuliActivity.class);
                }
                startActivity(intent);
                // Closed after starting the screen, so the drawer is shut on return.
                drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * The same order as Main1Activity's titles.
     */
    private void loadTabTitles() {
        // The slot order is fixed. Daohang8 comes first, then 1 to 7, then 9 and 10.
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
