/*
 * Tests the order screens against the in-process server state: the buyer's order list filtered by
 * status, the order detail screen, and the seller's member-order tabs. Each test signs in, puts
 * orders straight into `state()` through `order(...)`, launches a screen, and then checks rows,
 * button labels, started intents and the order `status` the server ends up with. `row(...)` forces
 * layout so that view holders exist, and `pull(...)`/`pullUp(...)` send raw touch events to the
 * refresh layout, which drive refresh and paging. Failure paths point `RetrofitClient` at an
 * unreachable base URL and then restore `server.baseUrl()` before the retry.
 */
package com.velmevik.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MemberOrderActivity;
import com.velmevik.ui.my.OrderDetialActivity;
import com.velmevik.ui.my.OrderListActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 my orders by status, J21 order detail, J22 member orders. */
public class OrdersTest extends JobTest {

    /** An order row of goods 5 (459.00, freight 10.00), built as OrderHandlers.settle builds one. */
    private State.Order order(State.User buyer, State.User seller, String status) {
        // Every field is filled with fixed values so that each test knows what a row and the
        // detail screen should show. The tests below rely on total 459.00 plus youfei 10.00 being
        // displayed as 469.00.
        State.Order o = new State.Order();
        // `nextId()` makes `id` unique, and `indentid` and `zongdingdan` are built from it. Tests
        // therefore match rows by `indentid` rather than by position among identical orders.
        o.id = state().nextId();
        o.indentid = "20240101" + o.id;
        o.zongdingdan = "P" + o.id;
        o.buyerId = buyer.id;
        o.username = buyer.username;
        o.sellerId = seller.id;
        o.shopusername = seller.username;
        o.goodsid = "5";
        o.yanseid = "";
        o.yanse = "";
        o.type = "8";
        o.shopname = "真皮手提包";
        o.pic1 = "http://www.shop.example/img/g5.jpg";
        o.shopmoney = "459.00";
        o.shopnum = "1";
        o.total = "459.00";
        o.youfei = "10.00";
        o.money = "10.00";
        o.jiangli = "4";
        o.hongbao = "10.00";
        o.zhifufangshi = "3";
        o.name = "张三";
        o.phone = "13912345678";
        o.prov = "广东省";
        o.city = "广州市";
        o.count = "天河区";
        o.street = "体育西路1号";
        o.youbian = "510000";
        o.liuyan = "";
        o.starttime = State.now();
        o.endtime = State.now();
        // Status codes as the tests use them: "0" appears under daifahuo and can be cancelled, "2"
        // appears under daishouhuo and moves to "1" on confirm, "1" appears under yigoumai, and
        // "3" is cancelled (yiquxiao).
        o.status = status;
        // The order is added to the server's live list, so it is visible to the next request and
        // needs no restart.
        state().orders.add(o);
        return o;
    }

    /** Signs in and forgets the screens the login started. */
    private State.User login(String phone) throws Exception {
        // The signed-in user is returned so that tests can make it the buyer or the seller of
        // their orders.
        State.User u = signIn(phone, "abc123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop on the line above has already drained every intent the sign-in queued. Without
        // that, `getNextStartedActivity` in a test would return a login-flow screen instead of the
        // one the test triggered.
        return u;
    }

    private State.User seller() {
        // Looks up an existing user in the server state by that username. It is used as the other
        // party of an order, or as the owner of orders that must not show up.
        return state().userByName("13800000000");
    }

    private static RecyclerView list(Activity screen) {
        return list(screen.getWindow().getDecorView());
    }

    private static RecyclerView list(View root) {
        // The order list screen and each member-order tab page use the same id, so one helper
        // serves both.
        return (RecyclerView) root.findViewById(R.id.rv_order_fra);
    }

    /** The row at a position, once the list has laid it out. */
    private View row(RecyclerView rv, int position) throws Exception {
        // A one-element array lets the lambda hand the found view back out, because a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        await(() -> {
            // Measuring and laying out with exact sizes on every poll makes the RecyclerView bind
            // the rows that have arrived. Until then `findViewHolderForAdapterPosition` returns
            // null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            // The condition becomes true only once a holder exists for `position`. The caller then
            // receives that holder's `itemView`.
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger pulling the refresh layout down (dy > 0: refresh) or up (dy < 0: load more). */
    private static void pull(View refreshLayout, float dy) {
        // Both events share the same down time. The ACTION_UP lands 100 ms later and `dy` pixels
        // lower, so 300 gives a downward drag from y 400 to 700 and -300 gives an upward drag to
        // 100.
        long t = SystemClock.uptimeMillis();
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
        // `idle()` runs whatever the touch posted. `idleFor` then moves the main looper clock
        // forward 100 ms so that delayed callbacks fire as well.
        shadowOf(getMainLooper()).idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pulls up at the end of the list. */
    private void pullUp(RecyclerView rv, View refreshLayout) throws Exception {
        // The pull only counts as "load more" at the end of the list, so the last row is scrolled
        // to and then waited for before pulling.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        row(rv, rv.getAdapter().getItemCount() - 1);
        pull(refreshLayout, -300);
    }

    private OrderListActivity orderList(String type) {
        // The `order_type` extra chooses the status filter, for example "daifahuo" or "yigoumai".
        return launch(OrderListActivity.class, new Intent().putExtra("order_type", type));
    }

    @Test
    public void pendingDeliveryListShowsMyOrderAndOpensItsDetail() throws Exception {
        State.User me = login("13911110001");
        State.Order mine = order(me, seller(), "0");
        // The same status but another buyer. The count of 1 below proves the list keeps only the
        // signed-in user's orders.
        order(seller(), seller(), "0");

        OrderListActivity screen = orderList("daifahuo");
        RecyclerView rv = list(screen);
        View row = row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("待发货", text(row, R.id.tv_order_type));
        assertEquals("取消订单", text(row, R.id.button));
        assertEquals(mine.indentid, text(row, R.id.tv_order_no));
        assertEquals("共1件商品   合计：￥469.00", text(row, R.id.tv_total));

        // `performClick` returns true only when a click listener is set on the `item` view.
        assertTrue(row.findViewById(R.id.item).performClick());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order `id` under "orderid", not `indentid`.
        assertEquals(mine.id, detail.getStringExtra("orderid"));
    }

    @Test
    public void eachRowButtonDoesWhatItsLabelSays() throws Exception {
        State.User me = login("13911110002");
        State.Order pending = order(me, seller(), "0");
        State.Order shipped = order(me, seller(), "2");
        State.Order cancelled = order(me, seller(), "3");

        OrderListActivity screen = orderList("daifahuo");
        row(list(screen), 0).findViewById(R.id.button).performClick();
        // Cancelling sets status "3" on the server, and the reloaded pending list becomes empty.
        await(() -> pending.status.equals("3") && list(screen).getAdapter().getItemCount() == 0);

        OrderListActivity receiving = orderList("daishouhuo");
        View row = row(list(receiving), 0);
        assertEquals("确认收货", text(row, R.id.button));
        row.findViewById(R.id.button).performClick();
        await(() -> shipped.status.equals("1") && list(receiving).getAdapter().getItemCount() == 0);

        OrderListActivity cancelledList = orderList("yiquxiao");
        row(list(cancelledList), 0).findViewById(R.id.button).performClick();
        // The yiquxiao list starts with two rows, because `pending` became "3" above. Deleting
        // `cancelled` removes it from `state().orders` and leaves one row.
        await(() -> !state().orders.contains(cancelled) && list(cancelledList).getAdapter().getItemCount() == 1);
    }

    @Test
    public void purchasedListLoadsMorePagesAndRefreshStartsOver() throws Exception {
        State.User me = login("13911110003");
        // Twelve orders with a page size of 10 means the first load shows 10 and one pull up adds
        // the last 2.
        for (int i = 0; i < 12; i++) order(me, seller(), "1");

        OrderListActivity screen = orderList("yigoumai");
        RecyclerView rv = list(screen);
        assertEquals("删除订单", text(row(rv, 0), R.id.button));
        assertEquals(10, rv.getAdapter().getItemCount());

        // a pull that fails asks for the same page again
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        pullUp(rv, screen.findViewById(R.id.refreshLayout));
        assertEquals("网络异常,请稍后重试！", awaitToast());
        RetrofitClient.setBaseUrl(server.baseUrl());
        pullUp(rv, screen.findViewById(R.id.refreshLayout));
        await(() -> rv.getAdapter().getItemCount() == 12);

        // a row's action reloads the list from its first page
        rv.scrollToPosition(0);
        row(rv, 0).findViewById(R.id.button).performClick();
        await(() -> state().orders.size() == 11 && rv.getAdapter().getItemCount() == 10);
        pullUp(rv, screen.findViewById(R.id.refreshLayout));
        await(() -> rv.getAdapter().getItemCount() == 11);

        rv.scrollToPosition(0);
        row(rv, 0);
        // A downward pull from the top replaces the list with page one, so the count drops from 11
        // back to 10.
        pull(screen.findViewById(R.id.refreshLayout), 300);
        await(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void expiredSessionOnTheOrderListGoesToLogin() throws Exception {
        login("13911110004");
        // Clearing the server's tokens makes the still-stored client token invalid on the next
        // request.
        state().tokens.clear();

        OrderListActivity screen = orderList("yigoumai");
        assertEquals("登录已失效，请重新登录", awaitToast());
        // The expired session wipes the stored token to an empty string before the screen sends
        // the user to LoginActivity.
        assertEquals("", StringPrefs.getString("velmevik", "token"));
        assertEquals(LoginActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void detailOfAShippedOrderShowsItAndConfirmsReceipt() throws Exception {
        State.User me = login("13911110005");
        State.Order o = order(me, seller(), "2");

        OrderDetialActivity screen = launch(OrderDetialActivity.class, new Intent().putExtra("orderid", o.id));
        await(() -> ((TextView) screen.findViewById(R.id.tv_state)).getText().toString().equals("待收货"));
        assertEquals("确定收货", ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString());
        // The address is `prov`, `city`, `count` and `street` joined with no separator.
        assertEquals("广东省广州市天河区体育西路1号", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("￥469.00", ((TextView) screen.findViewById(R.id.tv_payments_value)).getText().toString());
        assertEquals("红包返利：", ((TextView) screen.findViewById(R.id.tv_preferential)).getText().toString());
        // `zhifufangshi` "3" from `order(...)` is what produces this payment label.
        assertEquals("支付宝支付", ((TextView) screen.findViewById(R.id.tv_pay_type_value)).getText().toString());

        click(screen, R.id.rl_submit);
        Intent next = awaitStarted(screen);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // Confirming on the detail screen moves the order to "1" and opens the yigoumai list, the
        // list where status "1" orders show.
        assertEquals("yigoumai", next.getStringExtra("order_type"));
        assertEquals("1", o.status);
    }

    @Test
    public void detailCancelsAPendingOrderAndDeletesACancelledOne() throws Exception {
        State.User me = login("13911110006");
        State.Order o = order(me, seller(), "0");

        // a tap on a detail that failed to load sends nothing
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        OrderDetialActivity failed = launch(OrderDetialActivity.class, new Intent().putExtra("orderid", o.id));
        assertEquals("网络异常,请稍后重试！", awaitToast());
        ShadowToast.reset();
        RetrofitClient.setBaseUrl(server.baseUrl());
        click(failed, R.id.rl_submit);

        OrderDetialActivity pending = launch(OrderDetialActivity.class, new Intent().putExtra("orderid", o.id));
        await(() -> ((TextView) pending.findViewById(R.id.tv_submit)).getText().toString().equals("取消订单"));
        click(pending, R.id.rl_submit);
        // Cancel leads to the yiquxiao list. Delete, a few lines below, leads to yigoumai.
        assertEquals("yiquxiao", awaitStarted(pending).getStringExtra("order_type"));
        assertEquals("3", o.status);

        OrderDetialActivity cancelled = launch(OrderDetialActivity.class, new Intent().putExtra("orderid", o.id));
        await(() -> ((TextView) cancelled.findViewById(R.id.tv_state)).getText().toString().equals("取消"));
        click(cancelled, R.id.rl_submit);
        assertEquals("yigoumai", awaitStarted(cancelled).getStringExtra("order_type"));
        assertTrue(!state().orders.contains(o));

        // an order that is not (or no longer) there: the server's message
        launch(OrderDetialActivity.class, new Intent().putExtra("orderid", o.id));
        assertEquals("订单不存在", awaitToast());
    }

    @Test
    public void memberOrdersListTheOrdersOnMyGoodsByTab() throws Exception {
        State.User me = login("13911110007");
        // `me` is the seller here. This buyer places orders on `me`'s goods, and the order on
        // `seller()`'s goods must not appear in any tab.
        State.User buyer = state().addUser("13911110008", "abc123", "北京市", null);
        State.Order toShip = order(buyer, me, "0");
        State.Order shipped = order(buyer, me, "0");
        // `ship` moves this order out of tab 0 and into tab 1.
        state().ship(shipped.id);
        order(buyer, seller(), "0");

        // the screen opens on its first tab, loaded
        MemberOrderActivity screen = launch(MemberOrderActivity.class);
        assertEquals(toShip.indentid, text(row(list(pageOf(screen, 0)), 0), R.id.tv_order_no));
        assertEquals(1, list(pageOf(screen, 0)).getAdapter().getItemCount());

        // `tv02` selects the second tab and `tv01` returns to the first. Each tab is a separate
        // page with its own list.
        click(screen, R.id.tv02);
        View row = row(list(pageOf(screen, 1)), 0);
        assertEquals(shipped.indentid, text(row, R.id.tv_order_no));
        assertEquals("待收货", text(row, R.id.tv_order_type));
        click(screen, R.id.tv01);

        // shipped meanwhile: pulling the tab down reloads it
        state().ship(toShip.id);
        pull(pageOf(screen, 0), 300);
        await(() -> list(pageOf(screen, 0)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void memberOrdersLoadMoreInATabAndASwitchedTabStartsAtItsFirstPage() throws Exception {
        State.User me = login("13911110009");
        State.User buyer = state().addUser("13911110010", "abc123", "北京市", null);
        order(buyer, me, "0");
        // One unshipped order plus 12 shipped orders. Tab 1 needs two pages, while tab 0 fits in
        // one.
        for (int i = 0; i < 12; i++) state().ship(order(buyer, me, "0").id);

        MemberOrderActivity screen = launch(MemberOrderActivity.class);
        row(list(pageOf(screen, 0)), 0);
        click(screen, R.id.tv02);
        RecyclerView shipped = list(pageOf(screen, 1));
        await(() -> shipped.getAdapter().getItemCount() == 10);
        // As in the order list, a failed load-more in a tab must leave the next pull asking for
        // the same page, so the tab reaches 12 rows.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        pullUp(shipped, pageOf(screen, 1));
        assertEquals("网络异常,请稍后重试！", awaitToast());
        RetrofitClient.setBaseUrl(server.baseUrl());
        pullUp(shipped, pageOf(screen, 1));
        await(() -> list(pageOf(screen, 1)).getAdapter().getItemCount() == 12);

        click(screen, R.id.tv01);
        // Switching back loads tab 0 from its first page, which holds the single unshipped order.
        await(() -> list(pageOf(screen, 0)).getAdapter().getItemCount() == 1);
    }

    private static View pageOf(MemberOrderActivity screen, int tab) {
        // `mListViews` holds one root view per tab, indexed as the tabs are. That root is also the
        // view `pull` sends touches to.
        return ((MemberOrderActivity.MyPagerAdapter)
                ((ViewPager) screen.findViewById(R.id.vPager)).getAdapter()).mListViews.get(tab);
    }
}
