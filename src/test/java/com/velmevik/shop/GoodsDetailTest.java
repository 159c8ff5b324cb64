/*
 * Tests GoodsDetialActivity, which openGoods starts with the "goods" id and "type" extras and
 * waits on until the name is shown. The first test reads what the loaded detail fills in, then
 * drives the spec popup, the quantity buttons, the three-step city picker that reprices freight,
 * the description popup and the share chooser. Later tests follow the cart and buy buttons to the
 * cart popup, to OrderSubmitActivity's extras, or to LoginActivity when there is no valid session.
 * They also cover the stock limit, the type 9 gift's hidden buttons, and what happens when a
 * detail arrives for a closed screen or never arrives.
 */
package com.velmevik.shop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.R;
import com.velmevik.app.App;
import com.velmevik.bean.GoodsDetialBean;
import com.velmevik.server.State;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.activity.OrderSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends ShopTest {

    @Test
    public void detailShowsGoodsSpecQuantityFreightDescriptionVideoAndShare() throws Exception {
        signedIn();
        // Goods 1's description gets an img with a relative src. The screen turns it into an
        // absolute URL with width 100% before loading it into the WebView.
        state().goods("1").addProperty("xiangqing", "<img src=\"/img/d1.jpg\">");
        GoodsDetialActivity screen = openGoods("1", "1");
        assertEquals("玫瑰精华面霜", text(screen, R.id.tv_name_value));
        assertEquals("<img width=\"100%\" src=\"http://www.shop.example/img/d1.jpg\">",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals("50ml", text(screen, R.id.tv_spec_value));
        // The stock shown is for the default spec, 50ml.
        assertEquals("50", text(screen, R.id.tv_kucun));
        // Freight is the amount followed by the shipping note, separated by three spaces.
        assertEquals("10.00   48小时内发货", text(screen, R.id.tv_freight));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_videoView).getVisibility());
        assertEquals("http://www.shop.example/video/g1.mp4", shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString());

        // the spec popup: 100ml, whose stock comes from getProductsByColor
        click(screen, R.id.tv_select);
        View spec = popup();
        tap(withText(spec, "100ml"));
        // The 100ml stock arrives from a server call, so the popup is waited on before OK copies
        // the spec and stock back to the screen.
        await(() -> text(spec, R.id.tv_kucun_value).equals("30"));
        tap(spec.findViewById(R.id.btn_ok));
        assertEquals("100ml", text(screen, R.id.tv_spec_value));
        assertEquals("30", text(screen, R.id.tv_kucun));

        click(screen, R.id.img_jia);
        click(screen, R.id.img_jia);
        click(screen, R.id.img_jian);
        // The quantity starts at 1: plus, plus, minus gives 1 + 1 + 1 − 1 = 2.
        assertEquals("2", text(screen, R.id.tv_number_value));

        // the city picker: 浙江省 杭州市 西湖区 gets free delivery
        click(screen, R.id.tv_end);
        // Each pick opens the next list in a new dialog. Draining the looper after every click
        // lets that dialog appear before getLatestAlertDialog is asked again.
        for (int pick : new int[]{3, 0, 0}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
            shadowOf(getMainLooper()).idle();
        }
        // The new freight comes back from the server, hence the await.
        await(() -> text(screen, R.id.tv_freight).equals("0.00   48小时内发货"));
        // The chosen place is written with a space after each part, the last one included.
        assertEquals("浙江省 杭州市 西湖区 ", text(screen, R.id.tv_end));

        click(screen, R.id.btn_more);
        // Each description line pads the name with spaces before the value and ends with a
        // newline.
        assertEquals("品牌         维美\n产地         杭州\n", text(popup(), R.id.tv_miaoshu));

        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share opens a chooser. The intent it wraps carries text that includes the goods image
        // name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("g1.jpg"));
    }

    @Test
    public void addToCartShowsPopupWhoseButtonsKeepShoppingOrOpenTheCartTab() throws Exception {
        State.User user = signedIn();
        GoodsDetialActivity screen = openGoods("1", "1");
        click(screen, R.id.img_jia);
        click(screen, R.id.btn_cart);
        // The popup appears only after the server accepts the line, so the server's cart is read
        // after it shows.
        await(() -> latestPopup() != null && latestPopup().isShowing());
        State.CartLine line = state().cart.get(0);
        assertEquals(user.id, line.userId);
        // No spec was chosen, so the default colour 101 is sent along with the quantity 2.
        assertEquals("101", line.colorId);
        assertEquals("2", line.shopnum);

        tap(popup().findViewById(R.id.btn_goods));
        // btn_goods only dismisses the popup. popup() still returns that window's content, so
        // btn_pay can be tapped on it next.
        assertFalse(latestPopup().isShowing());
        tap(popup().findViewById(R.id.btn_pay));
        assertEquals(MainActivity.class.getName(), started());
        // btn_pay starts MainActivity with tabIndex set to 2, the cart tab.
        assertEquals(2, App.getInstance().tabIndex);
    }

    @Test
    public void buyNowOpensOrderSubmitWithTheChosenGoodsSpecAndQuantity() throws Exception {
        signedIn();
        GoodsDetialActivity screen = openGoods("2", "6");
        click(screen, R.id.img_jia);
        click(screen, R.id.btn_buy);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        // A direct buy uses payType "Submit", where the cart uses "gouwuche". The default spec of
        // goods 2 is 201, "5片", and the quantity is raised to 2.
        assertEquals("Submit", next.getStringExtra("payType"));
        assertEquals("6", next.getStringExtra("goods_type"));
        assertEquals("2", ((GoodsDetialBean.GoodsDetialInfo.Chanpin) next.getSerializableExtra("goods")).getId());
        assertEquals("201", next.getStringExtra("yanseid"));
        assertEquals("5片", next.getStringExtra("yanse"));
        assertEquals("2", next.getStringExtra("sum"));
    }

    @Test
    public void withoutSessionCartAndBuyOpenLoginAndStockAndFreeGiftRulesHold() throws Exception {
        GoodsDetialActivity guest = openGoods("1", "1");
        click(guest, R.id.btn_cart);
        // Each started() call removes the intent it reads, so the second check sees only the buy
        // button's intent.
        assertEquals(LoginActivity.class.getName(), started());
        click(guest, R.id.btn_buy);
        assertEquals(LoginActivity.class.getName(), started());

        State.User user = signedIn();
        // more than the stock left (6 of 白色) is refused
        addToCart(user, "4", "401", "6", "1");
        GoodsDetialActivity coat = openGoods("4", "1");
        click(coat, R.id.btn_cart);
        assertEquals("库存不足", awaitToast());

        // the free gift (type 9) has no cart button, and buying shows only with the miangou flag
        GoodsDetialActivity gift = openGoods("6", "9");
        assertEquals(View.GONE, gift.findViewById(R.id.btn_cart).getVisibility());
        // The signed-in user has no miangou flag, so the gift shows neither button.
        assertEquals(View.GONE, gift.findViewById(R.id.btn_buy).getVisibility());

        // a session the server no longer knows: logged out to LoginActivity
        state().tokens.clear();
        ShadowToast.reset();
        click(coat, R.id.btn_cart);
        // On an unknown session the app shows the expiry toast, clears its token and starts
        // LoginActivity, in that order.
        assertEquals("登录已失效，请重新登录", awaitToast());
        await(() -> token().isEmpty());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void aDetailArrivingAfterTheScreenClosedIsDroppedAndAFailedOneClosesTheScreen() throws Exception {
        signedIn();
        Intent goods = new Intent().putExtra("goods", "1").putExtra("type", "1");
        // The screen is destroyed at once, while its detail request is still pending.
        Robolectric.buildActivity(GoodsDetialActivity.class, goods).create().destroy();
        ShadowToast.reset();
        // the closed screen's answer arrives with this one's and is dropped
        openGoods("1", "1");
        // No toast appears, so the closed screen's answer changed nothing when it arrived during
        // the new screen's load.
        assertNull(ShadowToast.getLatestToast());

        // a detail that never comes leaves no screen without goods to buy
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        GoodsDetialActivity failed = launch(GoodsDetialActivity.class, goods);
        await(failed::isFinishing);
    }
}
