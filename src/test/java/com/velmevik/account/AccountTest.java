/*
 * End-to-end account flows on top of JobTest. They cover launching MainActivity, login and
 * registration with each validation and server refusal, the member centre's badges, popups and
 * entries, an expired session, logout, the golden-egg prize draw, the member-welfare web page, and
 * the red-envelope screen started by a daily alarm. Each test seeds the server State, drives real
 * activities, and checks toasts, started intents, saved prefs and server state. Popups kept in
 * private fields are read by reflection, so renaming those fields breaks the tests.
 */
package com.velmevik.account;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.app.App;
import com.velmevik.hongbao.TranslateSurfaceView;
import com.velmevik.server.ShopServer;
import com.velmevik.server.State;
import com.velmevik.ui.activity.HongbaoyuActivity;
import com.velmevik.ui.activity.HuiyuanFuliActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.activity.RegisterActivity;
import com.velmevik.ui.activity.XingyunActivity;
import com.velmevik.ui.activity1.Main1Activity;
import com.velmevik.ui.fragment.CategorizeFragment;
import com.velmevik.ui.fragment.UserFragment;
import com.velmevik.ui.my.MemberOrderActivity;
import com.velmevik.ui.my.OrderListActivity;
import com.velmevik.ui.my.PrizeActivity;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.ui.my.apply.ApplyActivity;
import com.velmevik.ui.my.extension.ExtensionActivity;
import com.velmevik.ui.my.moneymanager.MoneyManagerActivity;
import com.velmevik.ui.my.pioneer.PioneerActivity;
import com.velmevik.ui.my.trade.TradeActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import q.rorbin.badgeview.QBadgeView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: start, log in, register, member centre, log out, golden egg, member welfare, red-envelope rain. */
public class AccountTest extends JobTest {

    private String started(Activity from) throws Exception {
        // Waits for the next activity the given one starts and returns its class name.
        return awaitStarted(from).getComponent().getClassName();
    }

    private void awaitToast(String text) throws Exception {
        // Waits until the latest toast has exactly this text, so an earlier toast with different
        // text does not end the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** MainActivity on its "me" tab. */
    private MainActivity openMe() {
        MainActivity main = launch(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Idling lets the tab switch and the fragment's start run before the caller looks at
        // views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static String badge(MainActivity main, int icon) {
        // The badge is taken to be the second child of the icon's parent.
        View badge = ((ViewGroup) main.findViewById(icon).getParent()).getChildAt(1);
        if (!(badge instanceof QBadgeView)) return null;
        // So null means there is no badge view, an empty string means the badge is hidden, and
        // otherwise its text is returned.
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : "";
    }

    @Test
    public void startShowsHomeChannelsDrawerAndTabs() throws Exception {
        // A tabIndex preset in App picks the opening tab. MainActivity then resets it to 0, as the
        // next two assertions check.
        App.getInstance().tabIndex = 2;
        MainActivity main = launch(MainActivity.class);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(0, App.getInstance().tabIndex);
        // With no session, opening on tab 2 already launches LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(main));

        tabs.setCurrentTab(0);
        TabLayout channels = main.findViewById(R.id.tabLayout);
        // The home tab fills ten channel tabs from the server; the names of the first two are
        // checked.
        await(() -> channels.getTabCount() == 10);
        assertEquals("创业赚钱", channels.getTabAt(0).getText());
        assertEquals("美妆日护", channels.getTabAt(1).getText());
        // Clicking drawer row 1 opens Main1Activity for that channel, with its name, the index 1
        // and a daohang extra.
        shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(1);
        Intent channel = awaitStarted(main);
        assertEquals(Main1Activity.class.getName(), channel.getComponent().getClassName());
        assertEquals("美妆日护", channel.getStringExtra("name"));
        assertEquals(1, channel.getIntExtra("index", 0));
        assertTrue(channel.getSerializableExtra("daohang") != null);

        tabs.setCurrentTab(1);
        // Idling lets the fragment transaction commit, so tab 1 can then be found as
        // CategorizeFragment by its tag.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("分类") instanceof CategorizeFragment);
        tabs.setCurrentTab(3);
        // The member tab still needs a login, so LoginActivity starts again.
        assertEquals(LoginActivity.class.getName(), started(main));

        // logged in meanwhile, pulling the member centre down loads it
        State.User user = signIn("13900000009", "pw1234");
        user.dengji = "2";
        View refresh = main.findViewById(R.id.refreshLayout);
        // A down event and an up event 300 pixels lower act as a pull on the refresh layout. That
        // reloads the member data, and the grade text for dengji 2 must then appear.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 400, 0));
        await(() -> "二星用户".equals(((TextView) main.findViewById(R.id.tv_grade)).getText().toString()));
    }

    @Test
    public void logInSavesTheSessionAndOpensHome() throws Exception {
        State.User user = state().addUser("13900000001", "pw1234", "北京市", null);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login, "13900000001");
        type(login, R.id.et_password, "pw1234");
        click(login, R.id.btn_login);
        // A successful login opens MainActivity and saves user_id, user_name and a token in the
        // velmevik prefs. The token must map back to the same server user.
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals(user.id, StringPrefs.getString("velmevik", "user_id"));
        assertEquals("13900000001", StringPrefs.getString("velmevik", "user_name"));
        assertEquals(user, state().userByToken(token()));
    }

    @Test
    public void logInChecksInputAndAnswersEachRefusal() throws Exception {
        // This user exists but is disabled, for the last of the refusal checks.
        state().addUser("13900000002", "pw", "北京市", null).disabled = true;
        LoginActivity login = launch(LoginActivity.class);
        // Each click supplies one more field or fixes one more mistake, so the toasts come in
        // validation order. The order is empty phone, a seven-digit phone, missing password, wrong
        // password, unknown number, then the disabled user.
        click(login, R.id.btn_login);
        awaitToast("手机号不能为空");
        type(login, R.id.et_login, "1380000");
        click(login, R.id.btn_login);
        awaitToast("手机号格式不正确");
        type(login, R.id.et_login, "13800000000");
        click(login, R.id.btn_login);
        awaitToast("密码不能为空");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        awaitToast("用户名密码错误");
        type(login, R.id.et_login, "13911111111");
        click(login, R.id.btn_login);
        awaitToast("该用户不存在");
        type(login, R.id.et_login, "13900000002");
        click(login, R.id.btn_login);
        awaitToast("此用户名已被禁用");
        // route swaps the login handler for a generic failure with code 0. The app must show its
        // own plain failure toast rather than the server's message.
        server.route("login", r -> ShopServer.fail("0", "维护中"));
        click(login, R.id.btn_login);
        awaitToast("登录失败");
        // Port 1 on localhost is expected to refuse connections, which must give the network-error
        // toast. Nothing is saved along the way, so the token stays empty.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        click(login, R.id.btn_login);
        awaitToast("网络异常,请稍后重试！");
        assertEquals("", token());
    }

    @Test
    public void registerWithReferrerAndCityThenLogIn() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        TextView code = register.findViewById(R.id.tv_code);
        // The referrer field is filled from the server with an existing account's number, which
        // later becomes the new user's referrerId.
        await(() -> code.getText().toString().equals("13800000000"));
        type(register, R.id.et_phone, "13900000003");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password1, "abc123");
        click(register, R.id.rl_add_address);
        // The address picker opens three list dialogs one after another. Choosing item 0 at each
        // level gives the address text checked below.
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        assertEquals("北京市 北京市 ", ((TextView) register.findViewById(R.id.add_address)).getText().toString());
        click(register, R.id.btn_reg);
        // The reward popup sits in a private field and is read by reflection; registration is done
        // once it shows.
        PopupWindow reward = ReflectionHelpers.getField(register, "resultPopup");
        await(reward::isShowing);
        State.User user = state().userByName("13900000003");
        assertEquals("北京市", user.city);
        // The new user is stored with the chosen city and with the id of the prefilled referrer as
        // referrerId.
        assertEquals(state().userByName("13800000000").id, user.referrerId);

        // Tapping the popup's image leads to LoginActivity, where the new phone and password must
        // log in.
        assertTrue(reward.getContentView().findViewById(R.id.img_jiangli).performClick());
        assertEquals(LoginActivity.class.getName(), started(register));
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login, "13900000003");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals(user.id, StringPrefs.getString("velmevik", "user_id"));
    }

    @Test
    public void registerChecksInputAndRefusalsAndAllowsBrowsing() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        TextView code = register.findViewById(R.id.tv_code);
        // Waits until the referrer field has been filled from the server before any click.
        await(() -> code.getText().length() > 0);
        click(register, R.id.btn_reg);
        awaitToast("手机号不能为空");
        // A number starting with 2 fails the phone format check.
        type(register, R.id.et_phone, "23900000004");
        click(register, R.id.btn_reg);
        awaitToast("手机号格式不正确");
        type(register, R.id.et_phone, "13800000000");
        click(register, R.id.btn_reg);
        awaitToast("密码不能为空");
        type(register, R.id.et_password, "abc123");
        // The two passwords differ only in the last character.
        type(register, R.id.et_password1, "abc124");
        click(register, R.id.btn_reg);
        awaitToast("两次输入密码不一致");
        type(register, R.id.et_password1, "abc123");
        // An existing phone number is refused as taken.
        type(register, R.id.tv_code, "13800000000");
        click(register, R.id.btn_reg);
        awaitToast("该用户名已存在");
        type(register, R.id.et_phone, "13900000004");
        // A new phone with an unknown referrer is refused, and no user is created on the server.
        type(register, R.id.tv_code, "13999999999");
        click(register, R.id.btn_reg);
        awaitToast("该推荐人不存在");
        assertEquals(null, state().userByName("13900000004"));
        click(register, R.id.rl_add_address);
        // Cancelling the address dialog gives its own toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitToast("已取消");

        // go_main lets a visitor who has not registered go straight to MainActivity.
        click(register, R.id.go_main);
        assertEquals(MainActivity.class.getName(), started(register));
    }

    @Test
    public void homeShowsTheBannerAndNameOfTheHomeData() throws Exception {
        MainActivity main = launch(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Waits for the toolbar title from the home data. The banner URLs must then match the
        // server's three, in order.
        await(() -> "维美商城".equals(String.valueOf(toolbar.getTitle())));
        assertEquals(Arrays.asList("http://www.shop.example/img/banner1.jpg", "http://www.shop.example/img/banner2.jpg",
                "http://www.shop.example/img/banner3.jpg"), main.bannerUrls);
    }

    /** The drawer's row after the ten channels. */
    private Intent drawerRow(MainActivity main, int row) throws Exception {
        ListView drawer = main.findViewById(R.id.drawer_list);
        await(() -> drawer.getAdapter() != null);
        // Drawer rows 0 to 9 are the channels, so extra row n sits at position 10 + n.
        shadowOf(drawer).performItemClick(10 + row);
        return awaitStarted(main);
    }

    @Test
    public void drawerOpensTheSectionsThatOnlyItReaches() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The first three extra rows all open XingyunActivity and differ only in the type extra.
        String[] sections = {"创业赚钱", "幸运抽奖", "加购区"};
        for (int i = 0; i < sections.length; i++) {
            Intent section = drawerRow(main, i);
            assertEquals(XingyunActivity.class.getName(), section.getComponent().getClassName());
            assertEquals(sections[i], section.getStringExtra("type"));
        }
    }

    @Test
    public void memberCentreShowsBadgesPopupsAndEntries() throws Exception {
        State.User user = signIn("13900000005", "pw1234");
        // dengji and miangou are set on the server user after login, and the orders added below
        // drive the badge counts.
        user.dengji = "2";
        user.miangou = "1";
        // Two orders have status 1 and one has status 2. Status 1 counts on the buy badge, giving
        // 2; status 2 counts on the collect badge, giving 1; the deliver badge stays hidden.
        for (String status : new String[]{"1", "1", "2"}) {
            State.Order order = new State.Order();
            order.id = state().nextId();
            order.buyerId = user.id;
            order.status = status;
            state().orders.add(order);
        }
        MainActivity main = openMe();
        UserFragment me = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        await(() -> "2".equals(badge(main, R.id.iv_buy)));
        assertEquals("1", badge(main, R.id.iv_collect));
        assertEquals("", badge(main, R.id.iv_deliver));
        assertEquals("二星用户", ((TextView) main.findViewById(R.id.tv_grade)).getText().toString());
        // Loading the member centre copies miangou from the server into the velmevik prefs.
        assertEquals("1", StringPrefs.getString("velmevik", "miangou"));

        // For this user both popups open when the member centre loads. Both are private fields
        // read by reflection.
        PopupWindow firstPurchase = ReflectionHelpers.getField(me, "confirmPopup");
        PopupWindow freeGift = ReflectionHelpers.getField(me, "freeGiftPopup");
        assertTrue(firstPurchase.isShowing());
        assertTrue(freeGift.isShowing());
        // The first-purchase popup's button opens the 首购区 section, and the server must record
        // shougoudianji as 1.
        firstPurchase.getContentView().findViewById(R.id.btn_canle).performClick();
        Intent section = awaitStarted(main);
        assertEquals(XingyunActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("首购区", section.getStringExtra("type"));
        await(() -> user.shougoudianji.equals("1"));
        // The free-gift popup's image opens the section whose type extra is 免费领.
        freeGift.getContentView().findViewById(R.id.img_lingyangou).performClick();
        assertEquals("免费领", awaitStarted(main).getStringExtra("type"));

        Object[][] entries = {{R.id.rl_buy, OrderListActivity.class}, {R.id.my_money_rl, MoneyManagerActivity.class},
                {R.id.my_pioneer_rl, PioneerActivity.class}, {R.id.my_apply_rl, ApplyActivity.class},
                {R.id.my_order_rl, MemberOrderActivity.class}, {R.id.my_address_rl, AddressListActivity.class},
                {R.id.my_extension_rl, ExtensionActivity.class}, {R.id.my_trade_rl, TradeActivity.class}};
        // Each member-centre row must start its activity. click idles the looper, so each start is
        // already queued for started().
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), started(main));
        }
        // The collect row opens an order list with order_type daishouhuo.
        click(main, R.id.rl_collect);
        assertEquals("daishouhuo", awaitStarted(main).getStringExtra("order_type"));
    }

    @Test
    public void invalidSessionInMemberCentreEndsIt() throws Exception {
        signIn("13900000006", "pw1234");
        // Clearing the server's tokens leaves the saved token in prefs but unknown to the server.
        state().tokens.clear();
        MainActivity main = openMe();
        // The expired-session answer must clear the saved token, finish MainActivity and open
        // LoginActivity.
        awaitToast("登录已失效，请重新登录");
        assertEquals("", token());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void logOutClearsTheSessionAndShowsLogin() throws Exception {
        signIn("13900000007", "pw1234");
        MainActivity main = openMe();
        click(main, R.id.my_exit_rl);
        // Logout asks for confirmation in a popup kept by the member fragment.
        PopupWindow confirm = ReflectionHelpers.getField(
                main.getSupportFragmentManager().findFragmentByTag("我的"), "actionPopup");
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.ok_btn).performClick();
        // The confirm click clears token and user_id straight away, since these checks run without
        // waiting.
        assertEquals("", token());
        assertEquals("", StringPrefs.getString("velmevik", "user_id"));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void goldenEggDrawShowsTheServersPrize() throws Exception {
        State.User user = signIn("13900000008", "pw1234");
        // Setting xianshi, zu and shougou on the server user makes the member-centre load open
        // PrizeActivity by itself, with zu passed as the zuu extra.
        user.xianshi = "10";
        user.zu = "egg-1";
        user.shougou = "1";
        MainActivity main = openMe();
        Intent draw = awaitStarted(main);
        assertEquals(PrizeActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("egg-1", draw.getStringExtra("zuu"));

        PrizeActivity prize = launch(PrizeActivity.class, draw);
        // The first egg shows a prize of a 1.00 red envelope and credits 1.0 to the user's hb
        // balance on the server.
        click(prize, R.id.iv_egg1);
        PopupWindow popup = ReflectionHelpers.getField(prize, "prizeDialog");
        await(popup::isShowing);
        assertEquals("红包1.00元", ((TextView) popup.getContentView().findViewById(R.id.tv_jianli)).getText().toString());
        assertEquals(1.0, state().balance(user.id, "hb"), 0);
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        // After OK the prize screen stays open, and the next egg gives the toast for no egg left.
        assertFalse(prize.isFinishing());
        click(prize, R.id.iv_egg2);
        awaitToast("没有可砸的金蛋");

        // Resetting xianshi and zu on the server allows one more draw. This time the OK button
        // finishes the activity.
        user.xianshi = "10";
        user.zu = "egg-1";
        click(prize, R.id.iv_egg2);
        await(popup::isShowing);
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertTrue(prize.isFinishing());
    }

    @Test
    public void memberWelfarePageOpensFromTheDrawerAndLoadsInItsWebView() throws Exception {
        // Extra drawer row 3 opens HuiyuanFuliActivity.
        Intent start = drawerRow(launch(MainActivity.class), 3);
        assertEquals(HuiyuanFuliActivity.class.getName(), start.getComponent().getClassName());
        HuiyuanFuliActivity welfare = launch(HuiyuanFuliActivity.class, start);
        WebView page = welfare.findViewById(R.id.webView);
        // The activity must load the fixed member-welfare page on the shop host into its WebView.
        assertEquals("http://www.shop.example/index/huiyuanfuli.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void redEnvelopeRainOpensFromTheDailyAlarmAndEndsWithTheScreen() {
        MainActivity main = launch(MainActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // MainActivity schedules a repeating alarm with a one-day interval. Firing it must start
        // HongbaoyuActivity from the application context.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();
        Intent rain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HongbaoyuActivity.class.getName(), rain.getComponent().getClassName());

        ActivityController<HongbaoyuActivity> controller = Robolectric.buildActivity(HongbaoyuActivity.class, rain)
                .create().start().resume(); // not visible(): that idles the looper, which the redraw loop never leaves
        // Runs twenty main-looper tasks one at a time, so the repeating redraw moves forward
        // without the looper being idled.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        TranslateSurfaceView envelopes = controller.get().findViewById(R.id.translate_view);
        // A touch at (1, 1) must catch an envelope, which shows a toast with the expected prefix.
        envelopes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("第0抢到红包为："));
        // After pause, three more tasks must leave the activity finishing.
        controller.pause();
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertTrue(controller.get().isFinishing());
    }
}
