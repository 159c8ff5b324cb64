/*
 * Drives the browsing screens against the seeded test server and checks what their lists show and
 * which screen each tap starts. Loading is asynchronous, so every check first waits through await:
 * page returns a fragment of a given type once it has a view, rows waits until an
 * EasyRecyclerView's inner list holds at least one row, and tapGoods clicks a row and checks the
 * goods and type extras of the GoodsDetialActivity intent it starts. Tests often capture an intent
 * with awaitStarted and launch its target with it, which follows the app from one screen to the
 * next. Some tests edit state().seedList(...) before launching, so later loads return the edited
 * data.
 */
package com.velmevik.browse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.adapter.MyTabFragmentAdapter2;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.activity.SearchActivity;
import com.velmevik.ui.activity.XingyunActivity;
import com.velmevik.ui.activity1.Main1Activity;
import com.velmevik.ui.activity1.NvXingDetialActivity;
import com.velmevik.ui.activity1.VideoPlayActivity;
import com.velmevik.ui.activity1.fragment.MakeMoneyFragment;
import com.velmevik.ui.activity1.fragment.NvXingFragment;
import com.velmevik.ui.activity1.fragment.ShangdianFragment;
import com.velmevik.ui.activity2.Main2Activity;
import com.velmevik.ui.activity2.fragment.CategorizeFragment1;
import com.velmevik.ui.activity2.fragment.GoodsFragment;
import com.velmevik.ui.activity2.fragment.HyFuliFragment;
import com.velmevik.ui.activity2.fragment.MainFragment;
import com.velmevik.ui.fragment.CategorizeFragment;
import com.velmevik.widget.MyViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, channel, store, category, search, section and female-channel pages (J6-J11, J17). */
public class BrowseTest extends JobTest {

    /** The list inside a page's EasyRecyclerView, once it shows rows. */
    private RecyclerView rows(Callable<EasyRecyclerView> list) throws Exception {
        // The condition first waits for the EasyRecyclerView itself, because a page's view may not
        // be inflated yet. It then waits for child 0, which the cast takes as the wrapped
        // RecyclerView, to have at least one row laid out. The supplier is called again on every
        // poll, so a view created late is still found.
        await(() -> list.call() != null && ((RecyclerView) list.call().getChildAt(0)).getChildCount() > 0);
        return (RecyclerView) list.call().getChildAt(0);
    }

    /** The host's page of that type, once it has a view. */
    private <T extends Fragment> T page(FragmentActivity host, Class<T> type) throws Exception {
        // await's condition can only return a boolean, so the match is carried out of the lambda
        // in this list.
        List<Fragment> found = new ArrayList<>();
        await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                // found.add returns true, so the first matching fragment both ends the wait and is
                // kept. A fragment without a view is still being created, so it is skipped and
                // waited on.
                if (type.isInstance(f) && f.getView() != null) return found.add(f);
            }
            return false;
        });
        // When await returns, found holds exactly one fragment, because the loop returns on the
        // first add.
        return type.cast(found.get(0));
    }

    /** The goods or stores list of a page, once it shows rows. */
    private RecyclerView rows(Fragment page) throws Exception {
        // The same easy_recyclerview id serves both goods and store pages. getView() is read on
        // each poll, not once.
        return rows(() -> (EasyRecyclerView) page.getView().findViewById(R.id.easy_recyclerview));
    }

    /** Names of the goods a list holds. */
    private String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item is cast to ShouyeBean.ShouyeInfo.Goods, so this works only on goods lists; a
        // store list would throw ClassCastException.
        for (Object goods : ((RecyclerArrayAdapter<?>) list.getAdapter()).getData()) {
            names.add(((ShouyeBean.ShouyeInfo.Goods) goods).getName());
        }
        // List.toString gives the bracketed, comma-separated form that the assertions compare, for
        // example two goods give "[a, b]".
        return names.toString();
    }

    /** The text a view shows. */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps row i and returns the goods detail intent it starts. */
    private Intent tapGoods(Activity host, RecyclerView list, int i, String goodsId, String type) throws Exception {
        // Scrolling first makes the list create a holder for a row that may be off screen.
        // findViewHolderForAdapterPosition returns null until that row is laid out.
        list.scrollToPosition(i);
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        // performClick returns true only when a click listener ran, so this also proves the row is
        // clickable.
        assertTrue(list.findViewHolderForAdapterPosition(i).itemView.performClick());
        Intent next = awaitStarted(host);
        assertEquals(GoodsDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("goods"));
        assertEquals(type, next.getStringExtra("type"));
        return next;
    }

    /**
     * Opens the main screen, clicks drawer entry index and returns the intent that click starts.
     */
    private Intent openChannel(int index) throws Exception {
        MainActivity main = launch(MainActivity.class);
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // ListView children are only the rows on screen, so this waits until the row at index
        // exists before getChildAt is used.
        await(() -> drawer.getChildCount() > index);
        drawer.performItemClick(drawer.getChildAt(index), index, index);
        return awaitStarted(main);
    }

    private void submitSearch(Activity screen, String query) {
        // The query field is taken as the first child of the search_view container. Firing
        // IME_ACTION_SEARCH goes through the field's editor-action listener, just as the
        // keyboard's search key does.
        EditText field = (EditText) ((ViewGroup) screen.findViewById(R.id.search_view)).getChildAt(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeListsEntrepreneurGoods() throws Exception {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = rows(page(main, MakeMoneyFragment.class));
        assertEquals("[玫瑰精华面霜, 真皮手提包]", names(list));
        // The floating button is pressed before the tap, so the tap happens after the scroll it
        // triggers, which the store test shows returns the list to the top.
        click(main, R.id.fab);
        // Row 1 is the second goods, 真皮手提包, which carries goods id "5" and type "8".
        tapGoods(main, list, 1, "5", "8");
    }

    @Test
    public void channelListsStoresOfItsNavigation() throws Exception {
        Intent start = openChannel(1);
        assertEquals(Main1Activity.class.getName(), start.getComponent().getClassName());
        assertEquals("美妆日护", start.getStringExtra("name"));
        Main1Activity channel = launch(Main1Activity.class, start);
        MyViewPager pager = (MyViewPager) channel.findViewById(R.id.content_viewPager);
        // The channel's pager opens on item 1, not item 0.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = rows(page(channel, ShangdianFragment.class));
        assertEquals("玫瑰美妆旗舰店", text(list.getChildAt(0), R.id.tv_shangdian_name));
        click(channel, R.id.fab);
        // The store row starts Main2Activity with the same three extras (daohang, name, id) that
        // store() builds for the direct launches below.
        list.getChildAt(0).performClick();
        Intent store = awaitStarted(channel);
        assertEquals(Main2Activity.class.getName(), store.getComponent().getClassName());
        assertEquals("美妆日护", store.getStringExtra("daohang"));
        assertEquals("玫瑰美妆旗舰店", store.getStringExtra("name"));
        assertEquals("1", store.getStringExtra("id"));

        // A search from the channel passes the query nested in a Bundle under "search", the same
        // shape searchFor builds.
        submitSearch(channel, "面");
        Intent search = awaitStarted(channel);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("面", search.getBundleExtra("search").getString("search"));
    }

    @Test
    public void storeShowsItsGoodsRegionsAndCategories() throws Exception {
        Main2Activity store = launch(Main2Activity.class, store("美妆日护", "1"));
        MainFragment first = page(store, MainFragment.class);
        RecyclerView home = rows(first);
        assertEquals("[玫瑰精华面霜, 补水面膜, 精华试用装]", names(home));
        // bannerUrls is read straight from the fragment; the seeded store has two banners.
        assertEquals(2, first.bannerUrls.size());
        LinearLayoutManager rowsShown = (LinearLayoutManager) home.getLayoutManager();
        // Scrolling 2000 pixels moves the first visible row past 0. The fab must then bring it
        // back to 0, and the wait allows for a smooth scroll.
        home.scrollBy(0, 2000);
        await(() -> rowsShown.findFirstVisibleItemPosition() > 0);
        click(store, R.id.fab);
        await(() -> rowsShown.findFirstVisibleItemPosition() == 0);
        tapGoods(store, home, 1, "1", "1");

        MyViewPager pager = (MyViewPager) store.findViewById(R.id.content_viewPager);
        assertEquals("超值返利", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // The region page is fetched from MyTabFragmentAdapter2's static cache by index, not from
        // the fragment manager.
        RecyclerView region = rows(MyTabFragmentAdapter2.getCachedFragment(1));
        assertEquals("[玫瑰精华面霜]", names(region));
        tapGoods(store, region, 0, "1", "1");

        // The bottom tabs switch between the goods pager (tab 0) and the categories page (tab 1).
        FragmentTabHost tabs = (FragmentTabHost) store.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        View categories = page(store, CategorizeFragment1.class).getView();
        ListView groups = (ListView) categories.findViewById(R.id.lv_home);
        await(() -> groups.getChildCount() > 0);
        assertEquals("面霜", text(groups.getChildAt(0), R.id.blank));
        // The page title starts as the name of the first group in the list.
        assertEquals("面霜", text(categories, R.id.tv_title));
        ViewGroup grid = (ViewGroup) groups.getChildAt(0).findViewById(R.id.gridView);
        await(() -> grid.getChildCount() > 0);
        // The second cell of the first group's grid opens goods "6".
        assertTrue(grid.getChildAt(1).performClick());
        Intent goods = awaitStarted(store);
        assertEquals("6", goods.getStringExtra("goods"));
        tabs.setCurrentTab(0);
        // Waiting for GoodsFragment's rows makes sure tab 0 is shown again before the pager is
        // moved.
        rows(page(store, GoodsFragment.class));
        // Pager item 6 is HyFuliFragment. shadowOf(webView).getLastLoadedUrl reports the last URL
        // given to its WebView.
        pager.setCurrentItem(6);
        HyFuliFragment welfare = page(store, HyFuliFragment.class);
        assertEquals("http://www.mall.example/index/huiyuanfuli.html", shadowOf(welfare.webView).getLastLoadedUrl());
    }

    @Test
    public void categoriesOpenTheGoodsOfASubcategory() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        View page = page(main, CategorizeFragment.class).getView();
        ListView menu = (ListView) page.findViewById(R.id.lv_menu);
        ListView groups = (ListView) page.findViewById(R.id.lv_home);
        // The seeded menu has exactly three entries. The wait also needs the group list to show
        // rows before any text is read.
        await(() -> menu.getChildCount() == 3 && groups.getChildCount() > 0);
        assertEquals("轻奢女装", text(menu.getChildAt(1), R.id.item_name));
        assertEquals("护肤", text(groups.getChildAt(0), R.id.blank));
        assertEquals("护肤", text(page, R.id.tv_title));
        // Clicking a menu entry sets the title to that entry's name at once, with no wait.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        assertEquals("箱包美饰", text(page, R.id.tv_title));
        ViewGroup grid = (ViewGroup) groups.getChildAt(0).findViewById(R.id.gridView);
        await(() -> grid.getChildCount() == 2);
        // The click goes to the name view inside the cell, not the cell itself, and it opens
        // XingyunActivity. The fenlei extra is checked exactly as the app builds it.
        assertTrue(grid.getChildAt(0).findViewById(R.id.item_home_name).performClick());
        Intent next = awaitStarted(main);
        assertEquals(XingyunActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("分类", next.getStringExtra("type"));
        assertEquals("1,11,-2", next.getStringExtra("fenlei"));

        XingyunActivity section = launch(XingyunActivity.class, next);
        RecyclerView list = rows(() -> (EasyRecyclerView) section.findViewById(R.id.rc_list));
        assertEquals("[玫瑰精华面霜, 精华试用装]", names(list));
        // In this section, row 1 is 精华试用装, with goods id "6" and type "9".
        tapGoods(section, list, 1, "6", "9");

        // a section of two categories, the second one tall: the next section starts after both
        JsonArray sections = state().seedList("categories");
        // seedList returns the server's live list, so edits here change what the next load
        // returns.
        JsonObject skincare = sections.get(0).getAsJsonObject().getAsJsonArray("fenlei").get(0).getAsJsonObject();
        // deepCopy keeps the appends below off skincare's own zi array.
        JsonObject makeup = skincare.deepCopy();
        makeup.addProperty("name", "彩妆");
        // makeup's zi starts as a copy of skincare's n subcategories; three appends make it 4n, so
        // its grid is taller than one screen row.
        for (int i = 0; i < 3; i++) makeup.getAsJsonArray("zi").addAll(skincare.getAsJsonArray("zi"));
        sections.get(0).getAsJsonObject().getAsJsonArray("fenlei").add(makeup);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Leaving tab 1 and returning makes the categories page build its view again, so it loads
        // the edited seed.
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(1);
        // Section 0 now fills rows 0 and 1 (skincare and makeup), so the second menu entry must
        // select row 2, and row 1 on top must be titled 彩妆.
        linkedLists(page(main, CategorizeFragment.class).getView(), 2, "彩妆");
    }

    @Test
    public void searchListsMatchesOrSaysNoneFound() throws Exception {
        SearchActivity search = launch(SearchActivity.class, searchFor("面"));
        RecyclerView list = rows(() -> (EasyRecyclerView) search.findViewById(R.id.search_all_data));
        assertEquals("[玫瑰精华面霜, 补水面膜]", names(list));
        tapGoods(search, list, 1, "2", "6");

        SearchActivity none = launch(SearchActivity.class, searchFor("沙发"));
        EasyRecyclerView empty = (EasyRecyclerView) none.findViewById(R.id.search_all_data);
        // Child 2 of EasyRecyclerView is taken as its empty view. It becomes visible only after
        // the search response arrives, hence the wait.
        ViewGroup noData = (ViewGroup) empty.getChildAt(2);
        await(() -> noData.getVisibility() == View.VISIBLE);
        // The message text sits in the first child of the empty view's first child.
        assertEquals("没有找到相关商品", ((TextView) ((ViewGroup) noData.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** Taps the second menu entry, which selects its first row, then shows row 1, which names the header and lights the first entry. */
    private void linkedLists(View page, int secondStart, String row1) throws Exception {
        ListView menu = (ListView) page.findViewById(R.id.lv_menu);
        ListView groups = (ListView) page.findViewById(R.id.lv_home);
        await(() -> menu.getChildCount() > 1 && groups.getChildCount() > 0);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        // secondStart is the group-list row where the second menu entry's groups begin. The click
        // scrolls there through a selection, which this wait observes.
        await(() -> groups.getSelectedItemPosition() == secondStart);
        // Putting row 1 at the top fires the list's scroll handling, which sets the header title
        // and the menu highlight.
        groups.setSelection(1);
        await(() -> groups.getFirstVisiblePosition() == 1 && text(page, R.id.tv_title).equals(row1));
        // The first menu entry must have a plain white ColorDrawable background; any other
        // drawable fails the cast.
        assertEquals(Color.WHITE, ((ColorDrawable) menu.getChildAt(0).getBackground()).getColor());
    }

    private Intent searchFor(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("search", query);
        return new Intent().putExtra("search", bundle);
    }

    @Test
    public void sectionsListTheirGoods() throws Exception {
        // Each pair holds a section type and the goods names it must list, in order.
        String[][] sections = {{"免费领", "[精华试用装]"}, {"首购区", "[玫瑰精华面霜, 羊毛大衣]"}, {"创业赚钱", "[玫瑰精华面霜, 真皮手提包]"},
                {"幸运抽奖", "[真丝连衣裙]"}, {"加购区", "[补水面膜]"}};
        for (String[] s : sections) {
            // A section screen needs only the type extra to choose what it loads.
            XingyunActivity section = launch(XingyunActivity.class, new Intent().putExtra("type", s[0]));
            assertEquals(s[1], names(rows(() -> (EasyRecyclerView) section.findViewById(R.id.rc_list))));
        }
        XingyunActivity free = launch(XingyunActivity.class, new Intent().putExtra("type", "首购区"));
        // In 首购区, row 1 is 羊毛大衣, with goods id "4" and type "1".
        tapGoods(free, rows(() -> (EasyRecyclerView) free.findViewById(R.id.rc_list)), 1, "4", "1");
    }

    @Test
    public void femaleChannelOpensArticleAndVideo() throws Exception {
        // Drawer entry 7 opens the channel that holds NvXingFragment.
        Main1Activity channel = launch(Main1Activity.class, openChannel(7));
        RecyclerView list = rows(page(channel, NvXingFragment.class));
        assertEquals("春季护肤小课堂", text(list.getChildAt(0), R.id.tv_title));
        click(channel, R.id.fab);
        assertTrue(list.getChildAt(1).performClick());
        Intent article = awaitStarted(channel);
        assertEquals(NvXingDetialActivity.class.getName(), article.getComponent().getClassName());
        NvXingDetialActivity detail = launch(NvXingDetialActivity.class, article);
        // The article screen puts the article's title in its toolbar; row 1's article is 通勤穿搭指南.
        assertEquals("通勤穿搭指南", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());

        assertTrue(list.getChildAt(0).findViewById(R.id.iv_photo).performClick());
        Intent video = awaitStarted(channel);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        VideoPlayActivity player = launch(VideoPlayActivity.class, video);
        click(player, R.id.iv_video_share);
        // Sharing starts a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT. Its text must name the video's file.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("LSwHa2712-mobile.mp4"));
        type(player, R.id.et_content, "好看");
        click(player, R.id.sb_send);
        // Sending clears the input field.
        assertEquals("", ((EditText) player.findViewById(R.id.et_content)).getText().toString());
        ViewGroup screen = (ViewGroup) player.findViewById(R.id.video_player);
        // The sent text then shows as the third child of the player view.
        assertEquals("好看", ((TextView) screen.getChildAt(2)).getText().toString());
    }

    @Test
    public void storeLoadsByCategoryAndReportsFaults() throws Exception {
        Main2Activity fashion = launch(Main2Activity.class, store("轻奢女装", "2"));
        RecyclerView list = rows(page(fashion, MainFragment.class));
        assertEquals("[真丝连衣裙, 羊毛大衣, 真皮手提包]", names(list));
        // The toolbar title comes from the name extra, which store() always sets to 轻奢女装馆.
        assertEquals("轻奢女装馆", ((Toolbar) fashion.findViewById(R.id.toolbar)).getTitle().toString());
        // its categories: an entry jumps to its first row, and the row on top names the header and lights its entry
        FragmentTabHost fashionTabs = (FragmentTabHost) fashion.findViewById(android.R.id.tabhost);
        fashionTabs.setCurrentTab(1);
        // As in the edited category test, the second menu entry starts at row 2, and row 1 here is
        // 外套.
        linkedLists(page(fashion, CategorizeFragment1.class).getView(), 2, "外套");
        fashionTabs.setCurrentTab(0);

        // No store has id "9", so the screen reports the missing store in a toast instead of
        // loading pages.
        Main2Activity missing = launch(Main2Activity.class, store("美妆日护", "9"));
        assertEquals("该店铺不存在", awaitToast());
        // The loading dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // with no pager of its own, its bottom tabs switch without touching pages
        FragmentTabHost tabs = (FragmentTabHost) missing.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        tabs.setCurrentTab(0);

        // Nothing listens on loopback port 1, so every request fails. The base URL is static, so
        // this affects every later launch in the test.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        launch(XingyunActivity.class, new Intent().putExtra("type", "免费领"));
        await(() -> "网络异常,请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGoodsRowOpensFromItsImageAndShowsOnlyItsOwnItemsStyle() throws Exception {
        for (JsonElement goods : state().seedList("goods")) {
            // Goods "4" (羊毛大衣) gets a money of 0.00 before the store loads, which is what the
            // red-packet check below depends on.
            if (goods.getAsJsonObject().get("id").getAsString().equals("4")) goods.getAsJsonObject().addProperty("money", "0.00");
        }
        Main2Activity fashion = launch(Main2Activity.class, store("轻奢女装", "2"));
        RecyclerView list = rows(page(fashion, MainFragment.class));
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // One holder is reused and rebound to other positions, to check that each bind sets its
        // views again rather than keeping the last row's state.
        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        View row = holder.itemView;
        // after the banner: 真丝连衣裙 (type 7, tagged 整钱), 羊毛大衣 (type 1, nothing back), 真皮手提包 (type 8)
        assertEquals("(整钱)", text(row, R.id.tv_type));
        // Position 3 is 真皮手提包 (type 8), and its type tag must be hidden.
        adapter.onBindViewHolder(holder, 3);
        assertEquals(View.GONE, row.findViewById(R.id.tv_type).getVisibility());
        // Position 2 is 羊毛大衣 with money 0.00: its market value has no strike-through and its
        // red-packet block is hidden.
        adapter.onBindViewHolder(holder, 2);
        assertFalse(((TextView) row.findViewById(R.id.tv_market_value)).getPaint().isStrikeThruText());
        assertEquals(View.GONE, row.findViewById(R.id.rl_hongbao).getVisibility());
        adapter.onBindViewHolder(holder, 3);
        // Rebinding to position 3 must show the red-packet block again.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_hongbao).getVisibility());
        // The holder is now bound to position 3, so the image opens goods "5", 真皮手提包.
        assertTrue(row.findViewById(R.id.img_goods).performClick());
        assertEquals("5", awaitStarted(fashion).getStringExtra("goods"));
    }

    @Test
    public void aCategoryWithoutSubcategoriesShowsAnEmptyGrid() throws Exception {
        // The added category has no zi array at all.
        state().seedList("categories").get(0).getAsJsonObject().getAsJsonArray("fenlei")
                .add(JsonParser.parseString("{\"id\": \"4\", \"pid\": \"0\", \"name\": \"彩妆\"}"));
        MainActivity main = launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ListView groups = (ListView) page(main, CategorizeFragment.class).getView().findViewById(R.id.lv_home);
        await(() -> groups.getChildCount() > 1);
        assertEquals("彩妆", text(groups.getChildAt(1), R.id.blank));
        // A category with no subcategories still gets its header row, but with an empty grid.
        assertEquals(0, ((ViewGroup) groups.getChildAt(1).findViewById(R.id.gridView)).getChildCount());
    }

    private Intent store(String daohang, String id) {
        return new Intent().putExtra("daohang", daohang).putExtra("name", "轻奢女装馆").putExtra("id", id);
    }
}
