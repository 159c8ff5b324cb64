/*
 * Helpers build on JobTest's launch, await, signIn, token and state with view lookups and
 * Robolectric shadow access, and the cart, goods and order tests call them. The UI helpers read
 * TextViews by id, search a view tree for a text, and tap views, draining the main looper so that
 * work posted by a click has run before the next assertion. Started activities and the latest
 * popup are read from the application's shadow, so forgetStarted has to drop intents from earlier
 * steps. The data helpers add cart lines through ShopApi with the current token, or put addresses
 * straight into state().
 */
package com.velmevik.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmevik.JobTest;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.server.State;
import com.velmevik.R;
import com.velmevik.ui.activity.GoodsDetialActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the shop tests: the goods screen, popups, dialogs, and a cart or address to start from. */
abstract class ShopTest extends JobTest {

    GoodsDetialActivity openGoods(String id, String type) throws Exception {
        GoodsDetialActivity screen = launch(GoodsDetialActivity.class, new Intent().putExtra("goods", id).putExtra("type", type));
        // A non-empty goods name is taken as the sign that the detail has loaded.
        await(() -> text(screen, R.id.tv_name_value).length() > 0);
        return screen;
    }

    static String text(Activity a, int id) {
        // This throws if the id is missing or not a TextView, and a failed lookup shows up that
        // way.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing that text inside a view tree, or null. */
    static View withText(View root, String text) {
        // A depth-first search with exact equality that returns the first match in child order.
        // Text held by a TextView inside another TextView-like container is found only through
        // that child.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user the stand-in knows, logged in; the screens that login started are forgotten. */
    State.User signedIn() throws Exception {
        // Every shop test signs in as this same user with these credentials.
        State.User user = signIn("13900000001", "pw1234");
        // Drops the MainActivity that the login started, so started() in the tests sees only their
        // own steps.
        forgetStarted();
        return user;
    }

    static void forgetStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static PopupWindow latestPopup() {
        // The popup window shown last, even after it has been dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return latestPopup().getContentView();
    }

    /** The class name of the next activity started. */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call removes the intent it returns, so two calls in a row report two different
        // starts.
        return next == null ? null : next.getComponent().getClassName();
    }

    static void tap(View view) {
        view.performClick();
        // Draining the looper runs the work that the click posted.
        shadowOf(getMainLooper()).idle();
    }

    /** Presses the button with that text in the dialog shown last. */
    static void pressInDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no view in the dialog shows that text, tap gets null and throws.
        tap(withText(dialog.getWindow().getDecorView(), button));
    }

    /** Puts goods in the signed-in user's cart through the app's own call. */
    void addToCart(State.User user, String goodsId, String colorId, String qty, String type) throws Exception {
        // onFailure leaves done false, so a refused add is never treated as finished here.
        boolean[] done = new boolean[1];
        ShopApi.addToCart(token(), user.username, goodsId, colorId, qty, type, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                done[0] = true;
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        await(() -> done[0]);
    }

    State.Address address(State.User user, String prov, String city) {
        State.Address a = new State.Address();
        // The address is put straight into state() and not added through the app. Only the
        // province and city vary, and every other field is fixed.
        a.id = state().nextId();
        a.userId = user.id;
        a.username = user.username;
        a.name = "张三";
        a.phone = "13911112222";
        a.prov = prov;
        a.city = city;
        a.count = "西湖区";
        a.street = "文三路1号";
        a.youbian = "310000";
        state().addresses.add(a);
        return a;
    }
}
