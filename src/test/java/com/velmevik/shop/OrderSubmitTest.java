/*
 * Tests OrderSubmitActivity from two entries: a direct buy, reached through the goods screen's buy
 * intent, and a cart order, built with the extras that the cart sends. Payable totals are checked
 * before and after an address is chosen from AddressListActivity, since freight depends on the
 * province. Paying goes through the rl_pay channel popup and then a password popup (choose, enter,
 * pay). Results are read from state(): orders and their status, the cart, and balances per
 * account. Balances are seeded with addRow and passwords set on the State user, and the last test
 * covers the gift order's cash-only popup and the XingyunActivity offer after payment.
 */
package com.velmevik.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velmevik.R;
import com.velmevik.bean.CartBean;
import com.velmevik.server.State;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.activity.OrderSubmitActivity;
import com.velmevik.ui.activity.XingyunActivity;
import com.velmevik.ui.my.OrderListActivity;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.ui.my.apply.PayPasswordActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitTest extends ShopTest {

    /** OrderSubmitActivity started by the goods screen's buy button, with its data loaded. */
    private OrderSubmitActivity buyNow(String goodsId, String type) throws Exception {
        GoodsDetialActivity goods = openGoods(goodsId, type);
        click(goods, R.id.btn_buy);
        // The goods screen's recorded buy intent is replayed to launch the order screen. The
        // payable text stays empty until the order data has loaded.
        OrderSubmitActivity submit = launch(OrderSubmitActivity.class, shadowOf(goods).getNextStartedActivity());
        await(() -> text(submit, R.id.tv_payable_value).length() > 0);
        return submit;
    }

    /** Pay button, a channel in the pay popup, then the payment password. */
    private void pay(OrderSubmitActivity submit, int channel, String password) {
        enter(choose(submit, channel), password);
    }

    /** Pay button and a channel: returns the password popup that opens. */
    private View choose(OrderSubmitActivity submit, int channel) {
        click(submit, R.id.rl_pay);
        // Tapping a channel opens the password popup, which then becomes the latest popup, so
        // popup() below returns it and not the channel list.
        tap(popup().findViewById(channel));
        return popup();
    }

    private static void enter(View passwordPopup, String password) {
        ((EditText) passwordPopup.findViewById(R.id.et_password)).setText(password);
        // tap drains the main looper, so the password check's answer is handled before the caller
        // asserts on it.
        tap(passwordPopup.findViewById(R.id.btn_ok));
    }

    private static View firstRow(Activity screen, int list) {
        // The list container's first child is the RecyclerView, and its first child is the first
        // row. This gives null while the list is still empty.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void buyNowNeedsAnAddressFromTheListIsRepricedAndPaidInCash() throws Exception {
        State.User user = signedIn();
        user.payPassword = "666666";
        // This seeds 1000 in the "cash" account. After paying 159.00 it leaves 1000 − 159 = 841.
        state().addRow(user.id, "cash", "recharge", 1000, "充值");
        OrderSubmitActivity submit = buyNow("1", "1");
        // Without an address the total is goods 159.00 plus the default 10.00 freight.
        assertEquals("169.00", text(submit, R.id.tv_payable_value));
        click(submit, R.id.rl_pay);
        assertEquals("请选择收货地址", awaitToast());

        // the address list, for result
        State.Address home = address(user, "浙江省", "杭州市");
        click(submit, R.id.rl_address);
        // The request for a result is only recorded. The test launches the list itself and feeds
        // its result back with receiveResult.
        ShadowActivity.IntentForResult toList = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), toList.intent.getComponent().getClassName());
        AddressListActivity list = launch(AddressListActivity.class, toList.intent);
        await(() -> firstRow(list, R.id.common_address_list) != null);
        // Tapping a row's address area sets the list's result intent, which is then delivered to
        // the order screen.
        tap(firstRow(list, R.id.common_address_list).findViewById(R.id.ll_address));
        shadowOf(submit).receiveResult(toList.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // 浙江省 gets free delivery
        await(() -> text(submit, R.id.tv_payable_value).equals("159.00"));
        assertEquals(View.GONE, submit.findViewById(R.id.rl_youfei).getVisibility());
        // Forgets the address list intent, so awaitStarted below sees only what payment starts.
        forgetStarted();

        pay(submit, R.id.btn_cash, "666666");
        assertEquals(MainActivity.class.getName(), awaitStarted(submit).getComponent().getClassName());
        State.Order order = state().orders.get(0);
        assertEquals("0", order.status);
        // The order takes its street from the address chosen in the list.
        assertEquals(home.street, order.street);
        assertEquals(841, state().balance(user.id, "cash"), 0.001);

        OrderListActivity orders = launch(OrderListActivity.class, new Intent().putExtra("order_type", "daifahuo"));
        // The paid order is listed under order_type "daifahuo".
        await(() -> withText(orders.getWindow().getDecorView(), "玫瑰精华面霜") != null);
    }

    @Test
    public void cartOrderIsRepricedForAnotherAddressAndPaidFromChange() throws Exception {
        State.User user = signedIn();
        user.payPassword = "666666";
        // This seeds 500 in the "lq" account. The 277.00 cart order leaves 500 − 277 = 223.
        state().addRow(user.id, "lq", "rebate", 500, "返利");
        // The Beijing address is added first, and the test expects it to be the one priced before
        // any choice is made.
        address(user, "北京市", "北京市");
        State.Address zhejiang = address(user, "浙江省", "杭州市");
        addToCart(user, "1", "101", "1", "1");
        addToCart(user, "2", "201", "2", "6");
        // what ShoppingFragment sends: the selected rows
        ArrayList<CartBean.Cartinfo> selected = new ArrayList<>();
        for (State.CartLine line : state().cart) {
            // Each line carries only its id and selected=true. The full 296.00 still shows, so
            // everything else is loaded by the screen.
            selected.add(new Gson().fromJson("{\"id\":\"" + line.id + "\",\"selected\":true}", CartBean.Cartinfo.class));
        }
        OrderSubmitActivity submit = launch(OrderSubmitActivity.class,
                new Intent().putExtra("payType", "gouwuche").putExtra("cartlist", selected));
        // goods 277.00, freight to 北京市 10.00 + 9.00
        await(() -> text(submit, R.id.tv_payable_value).equals("296.00"));
        assertEquals("19.00", text(submit, R.id.tv_youfei_value));

        // the address list's answer, as AddressViewHoler gives it
        click(submit, R.id.rl_address);
        // The list's answer is reduced to an intent holding only the address "id".
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", zhejiang.id));
        forgetStarted();
        await(() -> text(submit, R.id.tv_payable_value).equals("277.00"));

        pay(submit, R.id.btn_change, "666666");
        assertEquals(MainActivity.class.getName(), awaitStarted(submit).getComponent().getClassName());
        // One order is created per cart line, and the paid lines leave the cart.
        assertEquals(2, state().orders.size());
        assertEquals(0, state().cart.size());
        assertEquals(223, state().balance(user.id, "lq"), 0.001);
    }

    @Test
    public void paymentPasswordBalanceAndOutsidePaymentsAreChecked() throws Exception {
        State.User user = signedIn();
        address(user, "浙江省", "杭州市");
        OrderSubmitActivity submit = buyNow("1", "1");

        user.payPassword = "666666";
        View password = choose(submit, R.id.btn_cash);
        // An empty password gets a toast with empty text.
        enter(password, "");
        assertEquals("", awaitToast());
        ShadowToast.reset();
        enter(password, "123123");
        assertEquals("支付密码错误", awaitToast());
        ShadowToast.reset();
        enter(password, "666666");
        // The password is right, but no cash was seeded, so the balance check fails.
        assertEquals("余额不足", awaitToast());
        // 确定 works again after every answer
        assertTrue(password.findViewById(R.id.btn_ok).isClickable());

        // Alipay and WeChat leave the order unpaid: no payment app answers here
        pay(submit, R.id.btn_alipay, "666666");
        // Each outside-payment try creates a new order, and both stay at status "9" because
        // nothing answers.
        await(() -> state().orders.size() == 1);
        pay(submit, R.id.btn_weixin, "666666");
        await(() -> state().orders.size() == 2);
        assertEquals("9", state().orders.get(0).status);
        assertEquals("9", state().orders.get(1).status);
        // Neither channel starts an activity.
        assertNull(started());

        // no payment password yet: set one first
        user.payPassword = null;
        pay(submit, R.id.btn_cash, "666666");
        // The user has no payment password, so paying opens PayPasswordActivity, and the OK button
        // is usable again afterwards.
        await(() -> PayPasswordActivity.class.getName().equals(started()));
        assertTrue(password.findViewById(R.id.btn_ok).isClickable());
    }

    @Test
    public void freeGiftIsPaidInCashOnlyAndOffersTheLuckyWheel() throws Exception {
        State.User user = signedIn();
        user.payPassword = "666666";
        user.miangou = "1";
        // The miangou flag is set both on the server user and in the "velmevik" prefs.
        StringPrefs.putString("velmevik", "miangou", "1");
        address(user, "浙江省", "杭州市");
        OrderSubmitActivity submit = buyNow("6", "9");

        click(submit, R.id.rl_pay);
        // The gift order offers only cash: Alipay, WeChat and change are hidden.
        assertEquals(View.GONE, popup().findViewById(R.id.btn_alipay).getVisibility());
        assertEquals(View.GONE, popup().findViewById(R.id.btn_weixin).getVisibility());
        assertEquals(View.GONE, popup().findViewById(R.id.btn_change).getVisibility());
        pay(submit, R.id.btn_cash, "666666");
        // Once the cash payment is accepted, a popup with btn1 shows. The order is at status "0"
        // by then.
        await(() -> popup().findViewById(R.id.btn1) != null && latestPopup().isShowing());
        assertEquals("0", state().orders.get(0).status);
        tap(popup().findViewById(R.id.btn1));
        Intent wheel = shadowOf(submit).getNextStartedActivity();
        assertEquals(XingyunActivity.class.getName(), wheel.getComponent().getClassName());
        // btn1 starts XingyunActivity with a "type" extra.
        assertNotNull(wheel.getStringExtra("type"));
    }
}
