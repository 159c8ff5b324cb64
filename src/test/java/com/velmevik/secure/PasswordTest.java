/*
 * Drives the password screens under Robolectric against the State object that state() returns.
 * Each test signs a user in, launches LoginPasswordActivity, PayPasswordActivity or the
 * PasswordActivity menu, types into fields, clicks, and then waits for a toast, a started activity
 * or the screen finishing. Results are checked in the UI and also directly on State.User fields
 * and on the session token. Payment passwords are probed through ShopApi.payOrderDetail, the call
 * the order screen's pay-password popup makes. toastOnClick and payCheck turn a click or an
 * asynchronous callback into a value the assertions can compare.
 */
package com.velmevik.secure;

import android.app.Activity;
import android.view.View;

import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.BaseBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.MainActivity;
import com.velmevik.ui.my.apply.LoginPasswordActivity;
import com.velmevik.ui.my.apply.PasswordActivity;
import com.velmevik.ui.my.apply.PayPasswordActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J26: the login password and the payment password. */
public class PasswordTest extends JobTest {

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() throws Exception {
        signIn("13922220001", "123456");
        PasswordActivity menu = launch(PasswordActivity.class);
        click(menu, R.id.my_login_rl);
        // The menu only records the intent it starts, because Robolectric does not run started
        // activities, so the test launches LoginPasswordActivity itself next.
        assertEquals(LoginPasswordActivity.class.getName(), awaitStarted(menu).getComponent().getClassName());
        LoginPasswordActivity screen = launch(LoginPasswordActivity.class);
        type(screen, R.id.oldpassword, "123456");
        type(screen, R.id.newpassword, "654321");
        type(screen, R.id.password2, "654321");
        click(screen, R.id.ok_btn);
        // The screen finishes only when the change succeeds, which the wrong-old-password test
        // shows by staying open, so this wait is the sign that the new password was stored.
        await(screen::isFinishing);

        // Clearing the "velmevik" prefs drops the stored session, so LoginActivity starts logged
        // out and the login below really checks the password.
        StringPrefs.clearAll("velmevik");
        // Drops intents left over from the earlier steps, so awaitStarted below can only see the
        // one that the login starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login, "13922220001");
        type(login, R.id.et_password, "123456");
        // After the change the old password 123456 is refused with the login error toast, so the
        // change reached the server and not only the screen.
        assertEquals("用户名密码错误", toastOnClick(login, R.id.btn_login));
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // A non-empty token shows that the login with 654321 stored a new session.
        assertFalse(token().isEmpty());
    }

    @Test
    public void loginPasswordChecksAndWrongOldPassword() throws Exception {
        State.User user = signIn("13922220002", "123456");
        LoginPasswordActivity screen = launch(LoginPasswordActivity.class);
        // With every field empty, the missing old password is the first check to fail.
        assertEquals("请输入原密码", toastOnClick(screen, R.id.ok_btn));
        type(screen, R.id.oldpassword, "111111");
        type(screen, R.id.newpassword, "654321");
        type(screen, R.id.password2, "654322");
        // The confirmation 654322 differs from 654321, and this is refused before the old password
        // is ever compared.
        assertEquals("两次密码不一致", toastOnClick(screen, R.id.ok_btn));
        type(screen, R.id.password2, "654321");
        // Only once both new entries match is the old password compared: 111111 against the stored
        // 123456 gives the wrong-old-password toast.
        assertEquals("原密码填写错误", toastOnClick(screen, R.id.ok_btn));
        assertFalse(screen.isFinishing());
        // The user in State still has 123456, so none of the refused attempts changed it.
        assertEquals("123456", user.password);
    }

    @Test
    public void setPaymentPasswordIsCheckedWhenPaying() throws Exception {
        signIn("13922220003", "123456");
        // Before any payment password is set, the check answers "39". After setting one it answers
        // "1" for that password and "0" for any other.
        assertEquals("39", payCheck("13922220003", "112233"));
        PasswordActivity menu = launch(PasswordActivity.class);
        click(menu, R.id.my_pay_rl);
        assertEquals(PayPasswordActivity.class.getName(), awaitStarted(menu).getComponent().getClassName());
        PayPasswordActivity screen = launch(PayPasswordActivity.class);
        // With no payment password yet, the old-password row is hidden. The wait is needed because
        // that visibility is decided only after the screen learns the user's state.
        await(() -> screen.findViewById(R.id.rl_oldpassword).getVisibility() == View.GONE);
        type(screen, R.id.newpassword, "112233");
        type(screen, R.id.password2, "112233");
        click(screen, R.id.ok_btn);
        await(screen::isFinishing);

        assertEquals("1", payCheck("13922220003", "112233"));
        assertEquals("0", payCheck("13922220003", "332211"));
    }

    @Test
    public void existingPaymentPasswordNeedsTheOldOneToChange() throws Exception {
        State.User user = signIn("13922220004", "123456");
        // Setting payPassword straight on the State user is what makes the screen ask for the old
        // one.
        user.payPassword = "111111";
        PayPasswordActivity screen = launch(PayPasswordActivity.class);
        await(() -> screen.findViewById(R.id.rl_oldpassword).getVisibility() == View.VISIBLE);
        type(screen, R.id.newpassword, "222222");
        type(screen, R.id.password2, "222222");
        // Matching new entries are not enough, because an empty old password is still refused
        // first.
        assertEquals("请输入原密码", toastOnClick(screen, R.id.ok_btn));
        type(screen, R.id.oldpassword, "999999");
        assertEquals("原密码填写错误", toastOnClick(screen, R.id.ok_btn));
        type(screen, R.id.oldpassword, "111111");
        click(screen, R.id.ok_btn);
        await(screen::isFinishing);
        // Only the correct old password 111111 lets the screen finish, and the stored value
        // becomes 222222.
        assertEquals("222222", user.payPassword);
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() throws Exception {
        signIn("13922220005", "123456");
        LoginPasswordActivity screen = launch(LoginPasswordActivity.class);
        // Emptying the server's tokens makes it reject the session that the app still holds.
        state().tokens.clear();
        // Drops earlier intents, so getNextStartedActivity below returns the redirect caused by
        // the rejection.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(screen, R.id.oldpassword, "123456");
        type(screen, R.id.newpassword, "654321");
        type(screen, R.id.password2, "654321");
        click(screen, R.id.ok_btn);
        // The app clears its stored token when the server rejects it. Waiting on that ensures the
        // redirect has been started before it is read.
        await(() -> token().isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** What OrderSubmitActivity's pay-password popup asks before an order is paid. */
    private String payCheck(String userName, String payPassword) throws Exception {
        // The one-element array lets the anonymous callback hand back its result. It stays null
        // until either callback runs, which is what the await below polls.
        String[] code = new String[1];
        ShopApi.payOrderDetail(token(), userName, payPassword, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                code[0] = bean.getCode();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Failures get a "failure" prefix so they never read as one of the server's codes.
                code[0] = "failure " + errorCode;
            }
        });
        await(() -> code[0] != null);
        return code[0];
    }

    private String toastOnClick(Activity a, int id) throws Exception {
        // The toast shadow is reset before the click so that a toast from an earlier step can't be
        // taken as this click's answer.
        ShadowToast.reset();
        click(a, id);
        return awaitToast();
    }
}
