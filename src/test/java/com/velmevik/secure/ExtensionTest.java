/*
 * Tests the promotion screens: the invite link with its QR code, which only verified users reach,
 * and the paged list of members registered with the user's code. A user counts as verified as soon
 * as `state().realNames` holds any record for them. Members are created with `addUser`, whose last
 * argument is the inviting user's id. Paging is driven by a raw upward drag on the refresh layout
 * after the list has been laid out, and a failed page is retried by restoring the base URL.
 */
package com.velmevik.secure;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.server.State;
import com.velmevik.ui.my.apply.AuthActivity;
import com.velmevik.ui.my.extension.ExtensionActivity;
import com.velmevik.ui.my.extension.LinkActivity;
import com.velmevik.ui.my.extension.MemberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: the invite link and QR code, and the direct members. */
public class ExtensionTest extends JobTest {

    @Test
    public void verifiedUserCopiesAndSharesTheInviteLink() throws Exception {
        State.User user = signIn("13933330001", "123456");
        // A record with only an id is enough for the link screen to treat the user as verified.
        state().realNames.put(user.id, Collections.singletonMap("id", "1"));
        ExtensionActivity menu = launch(ExtensionActivity.class);
        click(menu, R.id.my_extension_rl);
        assertEquals(LinkActivity.class.getName(), awaitStarted(menu).getComponent().getClassName());

        LinkActivity link = launch(LinkActivity.class);
        TextView url = link.findViewById(R.id.tv_url);
        // The link ends with the user's username as the referral code. The server also stores a QR
        // image named after it.
        await(() -> url.getText().toString().endsWith("referralCode=13933330001"));
        assertTrue(state().files.containsKey("qr-13933330001.png"));

        click(link, R.id.btn_copy);
        // The toast is read at once, without waiting, so the copy confirmation is shown
        // synchronously on click.
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url.getText().toString(), clipboard.getText().toString());

        // Earlier started intents are cleared so that the next one read is the share chooser.
        shadowOf(link).clearNextStartedActivities();
        shadowOf(link).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(link).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text carries both the
        // download link and the QR file URL.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("xiazais.html?username=13933330001"));
        assertTrue(text, text.contains("files/qr-13933330001.png"));
    }

    @Test
    public void unverifiedUserIsSentToVerification() throws Exception {
        signIn("13933330002", "123456");
        // With no real-name record, the link screen opens AuthActivity instead.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LinkActivity link = launch(LinkActivity.class);
        assertEquals(AuthActivity.class.getName(), awaitStarted(link).getComponent().getClassName());
    }

    @Test
    public void listsTheMembersWhoRegisteredWithTheUsersCodePageByPage() throws Exception {
        State.User user = signIn("13933330003", "123456");
        State.User first = state().addUser("13933331000", "123456", "杭州市", user.id);
        // The ternary pads `n` to two digits, so n = 1 gives "13933331001" and n = 10 gives
        // "13933331010". With `first`, that makes 11 direct members.
        for (int n = 1; n <= 10; n++) state().addUser("139333310" + (n < 10 ? "0" : "") + n, "123456", "杭州市", user.id);
        // This member was invited by `first`, not by `user`, so it never appears. The list tops
        // out at 11.
        state().addUser("13933332000", "123456", "杭州市", first.id).dengji = "2";
        ExtensionActivity menu = launch(ExtensionActivity.class);
        click(menu, R.id.my_member_rl);
        assertEquals(MemberActivity.class.getName(), awaitStarted(menu).getComponent().getClassName());

        MemberActivity members = launch(MemberActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_member_fra);
        await(() -> list.getAdapter().getItemCount() == 10);
        layOut(list); // all rows shown, so a pull up is at the end
        View refresh = members.findViewById(R.id.refreshLayout);
        // a pull that fails asks for the same page again
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        pullUp(refresh);
        assertEquals("网络异常,请稍后重试！", awaitToast());
        RetrofitClient.setBaseUrl(server.baseUrl());
        pullUp(refresh);
        await(() -> list.getAdapter().getItemCount() == 11);
        layOut(list);
        View row = list.getChildAt(0);
        // After the second page, the first row is the last direct member added.
        assertEquals("13933331010", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("普通用户", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
    }

    /**
     * The finger moves from y 400 up to 100 in 100 ms. The looper then advances 100 ms so that the
     * load-more request is sent.
     */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void layOut(View list) {
        // With 1080×1920 exact sizes, every row fits on screen. That places the list at its end,
        // where an upward pull means load more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
