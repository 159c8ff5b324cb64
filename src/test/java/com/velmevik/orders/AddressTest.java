/*
 * Tests the address list and the add or edit form against the test server's State. login signs in
 * and then clears the queue of started activities, so later checks see only what the test itself
 * starts. address() puts records straight into state().addresses with a fixed phone and region.
 * The tests then check either those State objects, which the server changes in place, or the
 * result intents, start intents and toasts.
 */
package com.velmevik.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.server.ShopServer;
import com.velmevik.server.State;
import com.velmevik.ui.my.address.AddAdressActivity;
import com.velmevik.ui.my.address.AddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 address list (choose, delete, edit), J24 add or edit an address. */
public class AddressTest extends JobTest {

    private State.User login(String phone) throws Exception {
        // The empty loop after signIn pops every activity the sign-in queued on the application,
        // until getNextStartedActivity returns null.
        State.User u = signIn(phone, "abc123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return u;
    }

    private State.Address address(State.User u, String name, String street) {
        State.Address a = new State.Address();
        // nextId gives each record its own id, which the list later returns in its result intent.
        a.id = state().nextId();
        a.userId = u.id;
        a.username = u.username;
        a.name = name;
        a.phone = "13912345678";
        a.prov = "广东省";
        a.city = "广州市";
        a.count = "天河区";
        a.street = street;
        a.youbian = "510000";
        // The record is added to server state before any screen starts, so the list loads it on
        // launch.
        state().addresses.add(a);
        return a;
    }

    /** The list inside the EasyRecyclerView. */
    private static RecyclerView list(Activity screen) {
        // The EasyRecyclerView wraps its RecyclerView as child 0.
        return (RecyclerView) ((ViewGroup) screen.findViewById(R.id.common_address_list)).getChildAt(0);
    }

    private View row(Activity screen, int position, int rows) throws Exception {
        // A one-element array lets the lambda pass the found row back out.
        View[] row = new View[1];
        await(() -> {
            RecyclerView rv = list(screen);
            // Waits until the adapter holds exactly rows items, which also waits out deletes still
            // in progress.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() != rows) return false;
            // The list is measured and laid out by hand at 480 by 800, so holders exist even when
            // no layout pass has run. Without a holder, the condition returns false and polling
            // goes on.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theListDeletesAnAddressAndReturnsTheOneChosen() throws Exception {
        State.User me = login("13911120001");
        State.Address home = address(me, "张三", "体育西路1号");
        State.Address office = address(me, "李四", "中山路8号");

        AddressListActivity screen = launch(AddressListActivity.class);
        // Row 1 is office, added second. Its delete icon opens a confirm dialog, and button_left
        // confirms it.
        row(screen, 1, 2).findViewById(R.id.img_address_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        await(() -> list(screen).getAdapter().getItemCount() == 1);
        assertTrue(!state().addresses.contains(office));

        View row = row(screen, 0, 1);
        assertEquals("张三", text(row, R.id.common_user_name));
        // The address line joins prov, city and count without spaces, and leaves the street out.
        assertEquals("广东省广州市天河区", text(row, R.id.common_address));
        // Choosing a row finishes the list with RESULT_OK. The county extra carries the count
        // field, and detial carries the street.
        assertTrue(row.findViewById(R.id.ll_address).performClick());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(home.id, result.getStringExtra("id"));
        assertEquals("天河区", result.getStringExtra("county"));
        assertEquals("体育西路1号", result.getStringExtra("detial"));
    }

    @Test
    public void addingAnAddressWithTheCityPicker() throws Exception {
        State.User me = login("13911120003");

        AddAdressActivity screen = launch(AddAdressActivity.class);
        type(screen, R.id.add_username, "王五");
        type(screen, R.id.add_phone, "13987654321");
        click(screen, R.id.rl_add_address);
        // The picker shows three dialogs in turn (province, city, district). Idling the main
        // looper after each choice lets the next dialog open.
        for (int level = 0; level < 3; level++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(getMainLooper()).idle();
        }
        // The picker's text ends in a trailing space.
        assertEquals("北京市 北京市 东城区 ", text(screen.getWindow().getDecorView(), R.id.add_address));
        type(screen, R.id.add_address_detial, "长安街1号");
        click(screen, R.id.btn_save_address);

        assertEquals("添加成功", awaitToast());
        assertTrue(screen.isFinishing());
        // The list was empty before, so the new record is at index 0.
        State.Address a = state().addresses.get(0);
        assertEquals(me.id, a.userId);
        assertEquals("王五", a.name);
        // The chosen district is saved into count.
        assertEquals("东城区", a.count);
        assertEquals("长安街1号", a.street);
    }

    @Test
    public void editingAnAddressFromTheListSavesItAndReturnsToTheList() throws Exception {
        State.User me = login("13911120004");
        State.Address home = address(me, "张三", "体育西路1号");

        AddressListActivity list = launch(AddressListActivity.class);
        row(list, 0, 1).findViewById(R.id.img_address_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // Edit mode is marked by edittype 1; the default used here is 0.
        assertEquals(1, edit.getIntExtra("edittype", 0));

        AddAdressActivity screen = launch(AddAdressActivity.class, edit);
        // Unlike the picker, the prefilled region has no trailing space.
        assertEquals("广东省 广州市 天河区", text(screen.getWindow().getDecorView(), R.id.add_address));
        type(screen, R.id.add_address_detial, "体育东路2号");
        click(screen, R.id.btn_save_address);

        // back to the list below, which closes this screen
        Intent back = awaitStarted(screen);
        assertEquals(AddressListActivity.class.getName(), back.getComponent().getClassName());
        int toList = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking keeps only the two flags that matter, so any other flags on the intent do not
        // affect the check.
        assertEquals(toList, back.getFlags() & toList);
        // The save updates the existing record, so the home reference itself now holds the new
        // street while its district stays as it was.
        assertEquals("体育东路2号", home.street);
        assertEquals("天河区", home.count);
    }

    @Test
    public void theFormIsCheckedBeforeSaving() throws Exception {
        login("13911120005");
        AddAdressActivity screen = launch(AddAdressActivity.class);

        // The checks run in a fixed order: name, then empty phone, then phone format, then
        // address. Each save stops at the first failure.
        click(screen, R.id.btn_save_address);
        assertEquals("用户名不能为空!", awaitToast());
        type(screen, R.id.add_username, "王五");
        click(screen, R.id.btn_save_address);
        assertEquals("手机号不能为空!", awaitToast());
        // A seven-digit phone is rejected as not a valid phone number.
        type(screen, R.id.add_phone, "1398765");
        click(screen, R.id.btn_save_address);
        assertEquals("请输入正确手机号!", awaitToast());
        type(screen, R.id.add_phone, "13987654321");
        click(screen, R.id.btn_save_address);
        assertEquals("地址不能为空!", awaitToast());
        assertTrue(state().addresses.isEmpty());

        // closing the picker without a choice
        click(screen, R.id.rl_add_address);
        // Cancelling the picker without a choice shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals("已取消", awaitToast());

        // the server refuses: the form stays to be corrected
        ((TextView) screen.findViewById(R.id.add_address)).setText("北京市 北京市 东城区 ");
        // The route makes addAddress return failure code "0", and the form toasts the message it
        // carries.
        server.route("addAddress", r -> ShopServer.fail("0", "维护中"));
        // Clearing earlier toasts stops 已取消 from meeting the wait below.
        ShadowToast.reset();
        click(screen, R.id.btn_save_address);
        assertEquals("维护中", awaitToast());
        // On failure the screen stays open, and the typed name is kept.
        assertFalse(screen.isFinishing());
        assertEquals("王五", text(screen.getWindow().getDecorView(), R.id.add_username));
    }
}
