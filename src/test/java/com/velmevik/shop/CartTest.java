/*
 * Tests the cart tab of MainActivity. Lines are put in through ShopApi with addToCart, and the tab
 * is opened by setting App.getInstance().tabIndex to 2 before launching. Rows are read as children
 * of the RecyclerView inside shopping_list_data. Taps on rows and on the footer's select-all, pay
 * and delete buttons are checked three ways: against the total, unit count and line count shown,
 * against state().cart, and against the intent that starts OrderSubmitActivity. The last test
 * rebinds a row to another position while a quantity answer is still pending, to check that the
 * answer lands on the line that was tapped.
 */
package com.velmevik.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.R;
import com.velmevik.app.App;
import com.velmevik.bean.CartBean;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.activity.OrderSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTest {

    /** MainActivity opened on the cart tab, as the cart popup's pay button does. */
    private MainActivity openCart(int rows) throws Exception {
        // MainActivity picks the tab from tabIndex when it launches, so this must be set before
        // launch. The await covers the cart loading after the screen is up.
        App.getInstance().tabIndex = 2;
        MainActivity main = launch(MainActivity.class);
        await(() -> list(main).getChildCount() == rows);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // The RecyclerView is taken as the first child of the shopping_list_data container. This
        // breaks if the layout puts anything before it.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.shopping_list_data)).getChildAt(0);
    }

    private static View row(MainActivity main, int i) {
        return list(main).getChildAt(i);
    }

    @Test
    public void cartRowsAreSelectedChangedDeletedAndPaid() throws Exception {
        State.User user = signedIn();
        // The arguments are goods id, colour id, quantity and type: one unit of goods 1 in colour
        // 101, then two units of goods 2 in colour 201 with type 6.
        addToCart(user, "1", "101", "1", "1");
        addToCart(user, "2", "201", "2", "6");
        MainActivity main = openCart(2);
        // The bracketed figure counts cart lines, so it reads 2 while the units add up to 3.
        assertEquals("(2)", text(main, R.id.shopping_toal_data));
        assertEquals("玫瑰精华面霜", text(row(main, 0), R.id.shopping_data_title));

        // on a fresh cart the first 全选 selects all, the next clears
        click(main, R.id.ll_check_all);
        // Selecting all gives 277.00 for 1 + 2 = 3 units. The step below shows that one more unit
        // of goods 1 adds 159.00 (436 − 277), so the two units of goods 2 come to 118.00.
        assertEquals("277.00", text(main, R.id.shopping_spend));
        assertEquals("3", text(main, R.id.shopping_data_count_sum));

        tap(row(main, 0).findViewById(R.id.shopping_product_sum_add));
        // The plus is sent to the server and the total changes only when the answer comes back,
        // hence the await.
        await(() -> text(main, R.id.shopping_spend).equals("436.00"));
        assertEquals("4", text(main, R.id.shopping_data_count_sum));
        // The server's line now holds 2, so the plus changed the stored quantity and not only the
        // screen.
        assertEquals("2", state().cart.get(0).shopnum);
        // Forces every row to rebind and drains the looper, so the quantity text is read from the
        // adapter data after the update.
        list(main).getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals("2", text(row(main, 0), R.id.shopping_product_sum));
        tap(row(main, 0).findViewById(R.id.shopping_product_sum_sub));
        await(() -> text(main, R.id.shopping_spend).equals("277.00"));
        assertEquals("1", state().cart.get(0).shopnum);

        click(main, R.id.ll_check_all);
        // Clearing the selection shows "0", not "0.00".
        assertEquals("0", text(main, R.id.shopping_spend));
        tap(row(main, 0).findViewById(R.id.shopping_item));
        tap(row(main, 1).findViewById(R.id.shopping_item));
        // Selecting the two rows one at a time gives the same 277.00 as select-all.
        assertEquals("277.00", text(main, R.id.shopping_spend));

        tap(row(main, 1).findViewById(R.id.shopping_action_delete));
        // Deleting a row asks for confirmation. Only after 确定 is the line gone from both the
        // server and the list.
        pressInDialog("确定");
        await(() -> list(main).getChildCount() == 1);
        assertEquals(1, state().cart.size());
        assertEquals("(1)", text(main, R.id.shopping_toal_data));

        click(main, R.id.shopping_pay);
        // Pay passes the selected lines in the "cartlist" extra with payType "gouwuche". The one
        // line left keeps the server's id.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gouwuche", next.getStringExtra("payType"));
        List<CartBean.Cartinfo> paid = (List<CartBean.Cartinfo>) next.getSerializableExtra("cartlist");
        assertEquals(state().cart.get(0).id, paid.get(0).getId());
    }

    @Test
    public void nothingSelectedIsRefusedAndDeletingAllRemovesTheSelectedLines() throws Exception {
        App.getInstance().tabIndex = 2;
        launch(MainActivity.class);
        // Without a session, opening the cart tab starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), started());

        State.User user = signedIn();
        addToCart(user, "1", "101", "1", "1");
        addToCart(user, "2", "201", "2", "6");
        MainActivity main = openCart(2);
        click(main, R.id.shopping_pay);
        assertEquals("没有选择商品", awaitToast());
        // A refused pay starts nothing.
        assertNull(started());
        // The reset lets the delete-all refusal be told apart from the pay refusal's toast.
        ShadowToast.reset();
        click(main, R.id.shopping_delete_all_layout);
        assertEquals("没有选择商品", awaitToast());

        // minus at quantity 1 sends nothing
        tap(row(main, 0).findViewById(R.id.shopping_product_sum_sub));
        assertEquals("1", text(row(main, 0), R.id.shopping_product_sum));

        // Only goods 1's line is selected, so delete-all removes that line alone and goods 2's
        // line stays.
        tap(row(main, 0).findViewById(R.id.shopping_item));
        click(main, R.id.shopping_delete_all_layout);
        pressInDialog("确定");
        // The total is cleared as soon as 确定 is pressed, before the list reloads with one row.
        assertEquals("0", text(main, R.id.shopping_spend));
        await(() -> list(main).getChildCount() == 1);
        assertEquals(1, state().cart.size());
        assertEquals("补水面膜", text(row(main, 0), R.id.shopping_data_title));
        assertEquals("(1)", text(main, R.id.shopping_toal_data));
    }

    @Test
    public void aQuantityAnswerGoesToTheLineTappedWhenItsRowIsBoundAgain() throws Exception {
        State.User user = signedIn();
        addToCart(user, "1", "101", "1", "1");
        addToCart(user, "2", "201", "5", "6");
        MainActivity main = openCart(2);
        RecyclerArrayAdapter<CartBean.Cartinfo> adapter = (RecyclerArrayAdapter<CartBean.Cartinfo>) list(main).getAdapter();
        // performClick is used instead of tap so that the looper is not drained and the quantity
        // answer is still pending.
        row(main, 0).findViewById(R.id.shopping_product_sum_add).performClick();
        // Binding row 0's holder to position 1 (quantity 5) is what recycling would do before the
        // answer arrives.
        adapter.onBindViewHolder((BaseViewHolder) list(main).getChildViewHolder(row(main, 0)), 1);
        await(() -> "2".equals(adapter.getData().get(0).getShopnum()));
        assertEquals("5", adapter.getData().get(1).getShopnum());
        assertEquals("5", text(row(main, 0), R.id.shopping_product_sum));
    }
}
