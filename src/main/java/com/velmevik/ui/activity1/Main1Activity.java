/*
 * Runs a screen with a bottom FragmentTabHost, a swipeable pager whose titles come from a ten-slot
 * array, a toolbar, a search box and a floating button. onCreate reads the navigation bean, the
 * start title and the start page from the Intent. It then fills the titles, builds the bottom
 * tabs, the search listener, the toolbar and the pager, and finally keeps the fragment manager.
 * Leaving the first bottom tab removes the current pager fragment, locks swiping and switches to
 * the second toolbar. Returning to the first tab adds that fragment back. The floating button
 * scrolls the visible page's list to the top.
 */
package com.velmevik.ui.activity1;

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
import com.velmevik.adapter.MyTabFragmentAdapter;
import com.velmevik.bean.NavDrawerItemModel;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.bean.TabModel;
import com.velmevik.config.MainConfig;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.activity.SearchActivity;
import com.velmevik.ui.activity1.fragment.MakeMoneyFragment;
import com.velmevik.ui.activity1.fragment.NewsFragment;
import com.velmevik.ui.activity1.fragment.NvXingFragment;
import com.velmevik.ui.activity1.fragment.PhotoFragment;
import com.velmevik.ui.activity1.fragment.ShangdianFragment;
import com.velmevik.ui.activity1.fragment.ShangdianFragment1;
import com.velmevik.ui.activity1.fragment.ShangdianFragment2;
import com.velmevik.ui.activity1.fragment.ShangdianFragment3;
import com.velmevik.ui.activity1.fragment.ShangdianFragment4;
import com.velmevik.ui.activity1.fragment.ShangdianFragment5;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.ClickGuard;
import com.velmevik.widget.MyViewPager;
import com.search.material.library.MaterialSearchView;

import java.util.ArrayList;

public class Main1Activity extends BaseThemeSettingActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar; // 顶部标题栏
    /**
     * 搜索
     */
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.content_viewPager)
    MyViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_bar_layout)
    RelativeLayout tab_bar_layout;
    @BindView(R.id.tab_AppBarLayout)
    AppBarLayout tab_AppBarLayout;
    @BindView(R.id.tab_toolbar)
    Toolbar tab_toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Set up in onCreate against the contentLayout container. The bottom tabs show their fragments
     * there, apart from the pager.
     */
    protected FragmentTabHost tabHost;
    /**
     * Read from the "daohang" Intent extra. loadTabTitles dereferences it, so starting this screen
     * without that extra fails inside onCreate.
     */
    private ShouyeBean.ShouyeInfo.Daohang  daohang;
    /**
     * sFab and sViewPager are assigned near the end of onCreate and afterwards point at the views
     * of the most recently created instance.
     */
    public static FloatingActionButton  sFab;
    public static MyViewPager  sViewPager;

    private ArrayList<NavDrawerItemModel>  drawerItems;
    private FragmentManager   fragmentManager;
    /**
     * Assigned in onCreate and replaced on every removeFragment call. addFragment uses a local
     * transaction instead.
     */
    private FragmentTransaction   transaction;
    /*tabMode：true 表示当前选中的是首页以外的tab*/
    public static boolean tabMode = false;
    private ClickGuard helper = new ClickGuard();
    /**
     * tab标题
     */
    private String[]  tabTitles  =new String[10];
    /**
     * Created in setupViewPager. scrollCurrentFragment, addFragment and removeFragment all read
     * cached pages from it.
     */
    private MyTabFragmentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The tab host needs a fragment manager and a container before setupTabs adds any tab.
        tabHost = super.findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
        tabHost.getTabWidget().setDividerDrawable(null);  // tab分隔线为空

        daohang  = (ShouyeBean.ShouyeInfo.Daohang) getIntent().getSerializableExtra("daohang");
        String  title =getIntent().getStringExtra("name");
        int  position = getIntent().getIntExtra("index",0);

        // Titles must be filled before setupViewPager, which hands this same array to the adapter
        // and reads it on every scroll.
        loadTabTitles();
        setupTabs();
        initPlaceholder();
        // 搜索视图
        setupSearch();
        // toolbar 设置
        toolbar.setTitle(title);
        setupToolbar(toolbar);

        // viewPager
        setupViewPager(position);

        // The start page comes from the "index" extra and is 0 when that extra is absent. The
        // title taken from "name" stays until the first scroll callback replaces it.
        sFab =fab;
        sViewPager = viewPager;
        viewPager.setCurrentItem(position);
        // addFragment and removeFragment go through this manager, so they depend on this line
        // having run.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
    }

    /**
     * toolbar返回
     * @param toolbar
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        /**
         *设置显示返回箭头
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * 响应操作事件
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and closes the screen.
        // Every other item is passed to the superclass, and its answer is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     *  浮动按钮的点击事件
     * @param view
     */
@OnClick({R.id.fab})
    public void clickFab(View  view){
        // Only the fab id is handled. Any other view passed in does nothing.
        switch (view.getId()){
            case  R.id.fab:
                // Always passes 0, the top of the list.
                scrollCurrentFragment(0);
                break;
        }

    }
    private void initPlaceholder() {

    }

    /**
     * 右下角fab的点击事件
     * @param position
     */
    public void scrollCurrentFragment(int position) {
        // Nothing happens when the adapter has no cached fragment for the current page, for
        // example when that page has not been created yet.
        if (adapter.getCachedFragment(viewPager.getCurrentItem())!=null){
            // Page 0 is cast straight to MakeMoneyFragment. Other pages are matched by type in the
            // order below, and a page of none of these types is cast to MakeMoneyFragment. For
            // example, with a NewsFragment on page 4 and a position of 0, the NewsFragment branch
            // scrolls its list to the first item.
            if (viewPager.getCurrentItem() == 0){
                ((MakeMoneyFragment)adapter.getCachedFragment(0)).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment ){
              ((ShangdianFragment)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment1 ){
               ((ShangdianFragment1)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment2 ){
               ((ShangdianFragment2)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment3 ){
               ((ShangdianFragment3)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment4 ){
               ((ShangdianFragment4)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else if (adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof ShangdianFragment5 ){
               ((ShangdianFragment5)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else  if(adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof NewsFragment){
               ((NewsFragment)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else  if(adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof PhotoFragment){
               ((PhotoFragment)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else  if(adapter.getCachedFragment(viewPager.getCurrentItem()) instanceof NvXingFragment){
               ((NvXingFragment)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }else {
               ((MakeMoneyFragment)adapter.getCachedFragment(viewPager.getCurrentItem())).recyclerView.scrollToPosition(position);
            }
        }
    }
    /**
     * 设置搜索栏
     */
    private void setupSearch() {
        /**
         *  搜索栏响应点击事件
         */
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query){
                // The query goes into a Bundle under "search", and that Bundle itself becomes the
                // "search" extra. SearchActivity therefore receives a Bundle, not a String.
                Bundle  bundle = new Bundle();
                bundle.putString("search",query);
                Intent  intent = new Intent();
                intent.putExtra("search",bundle);
                intent.setClass(Main1Activity.this, SearchActivity.class);
                startActivity(intent);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * 初始化viewPager
     * @param position
     */
    private void setupViewPager(int position) {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
         adapter = new MyTabFragmentAdapter(this, getSupportFragmentManager());
        // The adapter gets the activity's own array reference, not a copy, so both see the same
        // entries.
        adapter.titles = tabTitles;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // During a drag the position is the page at the left edge, so the toolbar title
                // follows whichever page is partly visible there. At rest it is the current page.
                toolbar.setTitle(adapter.titles[position]);
            }

            @Override
            public void onPageSelected(int position) {

                // Selecting a page always brings the floating button back, even if it was hidden
                // before.
                if (!fab.isShown()){
                    fab.show();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking last lets the tab strip take its labels from the adapter set above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view is tied to the action_search item so that this item opens it. Returning
        // true shows the menu.
        getMenuInflater().inflate(R.menu.mean_search,menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    /**
     * 建立tab
     */
    private void setupTabs() {

        // Each bottom tab uses its text as the tag and the fragment class at the same index.
        // getFragments() must therefore have at least as many entries as getTabTexts().
        String[] tabTexts = TabModel.getTabTexts();
        for (int i = 0; i < tabTexts.length; i++) {
            TabHost.TabSpec tab = tabHost.newTabSpec(tabTexts[i]).setIndicator(createTabView(i));
            tabHost.addTab(tab, TabModel.getFragments()[i], null);
            /** 关联侦听 */
            tabHost.setOnTabChangedListener(new TabChangeListener());
            // After the loop the host's tag holds the last index, tabTexts.length - 1.
            tabHost.setTag(i);
        }
    }
    /**
     * * tab的切换
     *
     */
    private final class TabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            // Tab ids are the TabModel texts, so this branch depends on MainConfig.tabTitles[0]
            // holding the same string as the first tab's text.
            if (tabId.equals(MainConfig.tabTitles[0])) {

                tabMode = false; /* 首页Fragment的状态 */
                setSupportActionBar(toolbar);
                tab_bar_layout.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                /* 配置首页Fragment */
                addFragment(viewPager.getCurrentItem());
                // Swiping is turned back on here. The other branch turns it off after removing the
                // pager's page.
                viewPager.setScrollble(true);
               fab.show();
            } else {
                /* 配置某一类别下，程序列表的Fragment */
                tab_bar_layout.setVisibility(View.VISIBLE);
                setSupportActionBar(tab_toolbar);
                tabMode = true;
                // The pager's current fragment stays removed while another bottom tab is shown.
                // addFragment puts it back when the first tab is selected again.
                removeFragment(viewPager.getCurrentItem()); /* 移除当前页的Fragment */
                viewPager.setScrollble(false); /* 禁用ViewPager滑动 */
                // For the tabs matching entries 2 and 3 of MainConfig.tabTitles, both bars are
                // hidden as well.
                if(tabId.equals(MainConfig.tabTitles[2])||tabId.equals(MainConfig.tabTitles[3])){
                    tab_bar_layout.setVisibility(View.GONE);
                    appBarLayout.setVisibility(View.GONE);
                    fab.hide();
                }
                fab.hide();
            }
            // The icons are refreshed after every switch, in either branch.
            updateTabIcons();
        }
    }
    /**
     * 建立tabItem
     * @param index
     * @return
     */
    private View createTabView(int index) {
        // Inflated without a parent, so the tab host attaches it when the tab is added.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tabs_footer, null);
        // The first tab keeps its layout's default image and starts enabled. The others get their
        // TabModel image and start disabled, which matches the first tab being the one selected.
        if (index == 0) {  //首页
           tabView.findViewById(R.id.ivImg).setEnabled(true);
        } else {
            ((ImageView) tabView.findViewById(R.id.ivImg)).setImageResource(TabModel.getTabImgs()[index]);
            tabView.findViewById(R.id.ivImg).setEnabled(false);
        }
        return tabView;
    }

    public void addFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (position == 0) {
            // add(fragment, tag) attaches the fragment without a container view. The tag only
            // tells page 0 apart from all other pages.
            transaction.add(adapter.getCachedFragment(position), "MakeMoneyFragment");
        } else {
            transaction.add(adapter.getCachedFragment(position), "ShangdianFragment");
        }
        transaction.commit();
        // ViewPager treats a limit below one as one, so the neighbouring pages stay cached.
        viewPager.setOffscreenPageLimit(0);
        // Makes the pager recheck its pages after the fragment has been added back.
        adapter.notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        transaction = fragmentManager.beginTransaction();
        // Removes the cached page at the given position. getCachedFragment has to return a
        // fragment here.
        transaction.remove(adapter.getCachedFragment(position));
        transaction.commit();
    }
    /**
     * 更新ImageView
     */
    private void updateTabIcons() {
        TabWidget tabWidget = tabHost.getTabWidget();
        // Each tab takes its image from the same index of TabModel.getTabImgs(), so that array
        // must cover every tab. Only the current tab is enabled.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            ImageView imageView = view.findViewById(R.id.ivImg);
            if (i == tabHost.getCurrentTab()) {
                imageView.setEnabled(true);
                ((ImageView) view.findViewById(R.id.ivImg)).setImageResource(TabModel.getTabImgs()[i]);
            } else {
                ((ImageView) view.findViewById(R.id.ivImg)).setImageResource(TabModel.getTabImgs()[i]);
                imageView.setEnabled(false);
            }
        }
    }
    private void loadTabTitles() {
        // Slot 0 takes getDaohang8, slots 1 to 7 take getDaohang1 through getDaohang7, and slots 8
        // and 9 take getDaohang9 and getDaohang10.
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

    @Override
    protected void onDestroy() {
        // After the superclass teardown, the titles array is dropped and the drawer item list is
        // emptied and dropped.
        super.onDestroy();
        if (tabTitles != null) {
            tabTitles = null;
        }

        if (drawerItems != null) {
            drawerItems.clear();
            drawerItems = null;
        }
    }
}
