/*
 * Tests the wallet screens against the shared in-memory server State. Tests seed ledger rows with
 * addRow under a wallet (cash, lq, hb, zq, agent, shengling) and a row type. They open a screen
 * and check the totals it shows as two-decimal amounts and the screens its rows start. Helpers
 * sign in and drain queued intents, scroll the type picker to an end, confirm the popup and
 * collect one MyDetailListActivity list's lines. They also fake pull-up and pull-down gestures on
 * the refresh layout. Forms are driven field by field so each save shows the next refusal, and
 * server outcomes are read back from balances, withdrawals and recharges in state.
 */
package com.velmevik.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.ui.my.apply.AuthActivity;
import com.velmevik.ui.my.moneymanager.AccountsActivity;
import com.velmevik.ui.my.moneymanager.AccountsDetailActivity;
import com.velmevik.ui.my.moneymanager.CWithdrawActivity;
import com.velmevik.ui.my.moneymanager.CashActivity;
import com.velmevik.ui.my.moneymanager.ChangeActivity;
import com.velmevik.ui.my.moneymanager.ComWithdrawActivity;
import com.velmevik.ui.my.moneymanager.CompleteActivity;
import com.velmevik.ui.my.moneymanager.EnvWithdrowDetialActivity;
import com.velmevik.ui.my.moneymanager.EnvelopesActivity;
import com.velmevik.ui.my.moneymanager.ExpenditureActivity;
import com.velmevik.ui.my.moneymanager.ExternalActivity;
import com.velmevik.ui.my.moneymanager.ExtractDetialActivity;
import com.velmevik.ui.my.moneymanager.IncomeDetialActivity;
import com.velmevik.ui.my.moneymanager.InsideActivity;
import com.velmevik.ui.my.moneymanager.MoneyManagerActivity;
import com.velmevik.ui.my.moneymanager.PutforwardActivity;
import com.velmevik.ui.my.moneymanager.RechargeActivity;
import com.velmevik.ui.my.moneymanager.WithdrawActivity;
import com.velmevik.ui.my.moneymanager.WithdrawDetialActivity;
import com.velmevik.ui.my.pioneer.PioneerActivity;
import com.velmevik.ui.my.pioneer.PioneerInfoActivity;
import com.velmevik.utils.StringPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28 to J36: the wallet (资金管理) and the agent account. */
public class WalletTest extends JobTest {

    /**
     * Set by login; verified and the addRow calls read user.id, so every test calls login first.
     */
    private State.User user;

    private State.User login() throws Exception {
        user = signIn("13966660001", "abc123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return user;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void awaitText(Activity screen, int id, String expected) throws Exception {
        await(() -> text(screen, id).equals(expected));
    }

    /** Clicks the row and returns the screen it starts, with its "type" extra when it has one. */
    private String opens(Activity screen, int id) throws Exception {
        click(screen, id);
        Intent next = awaitStarted(screen);
        // Only what follows the last dot is kept, so ".ui.my.moneymanager.CashActivity" gives
        // "CashActivity". A "type" extra of "cash" turns it into "WithdrawActivity cash".
        String name = next.getComponent().getShortClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("type") ? " " + next.getStringExtra("type") : "");
    }

    /** Picks the first or the last entry of the type picker that is up. */
    private void pick(boolean last) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View picker = popup.findViewById(R.id.weight_pv);
        // The drag starts at y 600 and ends at 0 to scroll toward the last entry, or at 1200
        // toward the first.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, last ? 0 : 1200, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, last ? 0 : 1200, 0));
        // ok_weight_tv commits the choice; assertTrue checks that a click listener handled it.
        assertTrue(popup.findViewById(R.id.ok_weight_tv).performClick());
        // Idling the main looper lets posted updates land before the caller reads the chosen type.
        shadowOf(getMainLooper()).idle();
    }

    /** Confirms the ConfirmPopupWindow that is up (and forgets earlier toasts). */
    private void confirm() {
        ShadowToast.reset();
        // assertTrue fails if the confirm button has no click listener, such as when no popup is
        // up.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn).performClick());
    }

    /** The lines of one detail list, as MyDetailListActivity shows them for that type. */
    private List<String> list(String type) throws Exception {
        // Each call launches a fresh screen, so the list reflects state at that moment.
        MyDetailListActivity screen = launch(MyDetailListActivity.class, new Intent().putExtra("type", type));
        ListView list = screen.findViewById(R.id.dlist);
        await(() -> list.getAdapter() != null);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with no recycled view for each position, so every loaded entry is
            // read, not only those laid out.
            lines.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_detial)).getText().toString());
        }
        return lines;
    }

    /** Lays the list out in a short window, scrolled to its end. */
    private void toEnd(ListView list) {
        for (int i = 0; i < 2; i++) {
            // A 480 by 200 window shows only a few rows, so the end of a ten-row page lies outside
            // it.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 200);
            // The pass is repeated, so the list is laid out once more after the selection is set.
            list.setSelection(list.getAdapter().getCount() - 1);
        }
    }

    private void pullUp(ListView list, View layout) {
        toEnd(list);
        // A DOWN at 500 and an UP at 100 is an upward drag of 400 pixels at the list's end; the
        // counts in the load-more test show it asks for the next page.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 100, 0));
        // Idling 100 ms lets the layout post its load before the caller waits on the result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void pullDown(View layout) {
        // The reverse drag, from 100 down to 500, is the pull-down that refreshes the screen's
        // totals.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 500, 0));
    }

    @Test
    public void overviewShowsTheFourWalletsRefreshesAndOpensEach() throws Exception {
        login();
        state().addRow(user.id, "cash", "recharge", 120, "充值");
        state().addRow(user.id, "lq", "rebate", 8.5, "返利");
        // zq gets no row, so its total shows 0.00元.
        state().addRow(user.id, "hb", "bonus", 3, "奖励");
        MoneyManagerActivity wallet = launch(MoneyManagerActivity.class);
        awaitText(wallet, R.id.tv_cash_value, "120.00元");
        assertEquals("8.50元", text(wallet, R.id.tv_change_value));
        assertEquals("3.00元", text(wallet, R.id.tv_envelopes_value));
        assertEquals("0.00元", text(wallet, R.id.tv_complete_value));

        // The row is added after the screen loaded, so it shows only once the pull-down refresh
        // reloads the totals.
        state().addRow(user.id, "zq", "in", 40, "现金转入");
        pullDown(wallet.findViewById(R.id.refreshLayout));
        awaitText(wallet, R.id.tv_complete_value, "40.00元");

        assertEquals("CashActivity", opens(wallet, R.id.my_cash_rl));
        assertEquals("ChangeActivity", opens(wallet, R.id.my_change_rl));
        assertEquals("EnvelopesActivity", opens(wallet, R.id.my_envelopes_rl));
        assertEquals("CompleteActivity", opens(wallet, R.id.my_complete_rl));
        assertEquals("MyDetailListActivity shengling", opens(wallet, R.id.my_shengling_rl));
    }

    @Test
    public void cashAccountShowsItsTotalsAndDetailScreens() throws Exception {
        login();
        state().addRow(user.id, "cash", "recharge", 500, "充值");
        state().addRow(user.id, "cash", "loan", 300, "自贸货款");
        state().addRow(user.id, "cash", "rebate", 20, "消费返利");
        state().addRow(user.id, "cash", "baoxiao", 7, "整钱报销");
        state().addRow(user.id, "cash", "tuijianchang", 1, "推荐厂家");
        state().addRow(user.id, "cash", "tuijianhui", 2, "推荐会员");
        state().addRow(user.id, "cash", "consume", -60, "消费");
        CashActivity cash = launch(CashActivity.class);
        // Recharges count apart from income, so income is 300 + 20 + 7 + 1 + 2 = 330 and excludes
        // the 500.
        awaitText(cash, R.id.tv_recharge_value, "500.00元");
        assertEquals("330.00元", text(cash, R.id.tv_income_value));
        // The -60 consume row is shown as 60.00元 of spending, without its sign.
        assertEquals("60.00元", text(cash, R.id.tv_consumption_value));
        assertEquals("RechargeActivity", opens(cash, R.id.my_recharge_tv));
        assertEquals("WithdrawActivity cash", opens(cash, R.id.my_put_forward_tv));
        assertEquals("PutforwardActivity", opens(cash, R.id.tv_put_forward_notice));
        assertEquals("IncomeDetialActivity", opens(cash, R.id.tv_income_notice));
        assertEquals("ExpenditureActivity", opens(cash, R.id.tv_expenditure_notice));
        assertEquals("AccountsActivity", opens(cash, R.id.my_accounts_tv));
        assertEquals("AccountsDetailActivity", opens(cash, R.id.tv_accounts_notice));
        assertEquals("MyDetailListActivity recharge", opens(cash, R.id.tv_recharge_notice));
        assertEquals("MyDetailListActivity consumption", opens(cash, R.id.tv_consumption_notice));
        assertEquals("MyDetailListActivity transfer", opens(cash, R.id.my_transfer_rl));

        IncomeDetialActivity income = launch(IncomeDetialActivity.class);
        awaitText(income, R.id.tv_trade_value, "300.00元");
        assertEquals("20.00元", text(income, R.id.tv_rebate_value));
        assertEquals("3.00元", text(income, R.id.tv_extract_value));       // 推荐提成
        assertEquals("7.00元", text(income, R.id.tv_zqbaoxiao_value));     // 整钱报销
        assertEquals("ExtractDetialActivity", opens(income, R.id.tv_extract_notice));
        assertEquals("MyDetailListActivity zqbaoxiao", opens(income, R.id.tv_zqbaoxiao_notice));
        ExtractDetialActivity extract = launch(ExtractDetialActivity.class);
        // The extract screen shows bare amounts, without the 元 suffix.
        awaitText(extract, R.id.tv_factory_value, "1.00");
        assertEquals("2.00", text(extract, R.id.tv_member_value));
        // tuijianhui rows are counted as member commission and listed under ExtractDetial_member.
        assertEquals("MyDetailListActivity ExtractDetial_member", opens(extract, R.id.tv_member_notice));
    }

    @Test
    public void expenditureShowsSaleAndSystemAmountsThatMakeTheCashSpendingAndListsEach() throws Exception {
        login();
        state().addRow(user.id, "cash", "recharge", 100, "充值");
        state().addRow(user.id, "cash", "sale", -12, "销售设定");
        state().addRow(user.id, "cash", "system", -3.5, "系统服务");
        CashActivity cash = launch(CashActivity.class);
        // Spending is 12 + 3.5 = 15.50, both negative rows taken without their sign.
        awaitText(cash, R.id.tv_expenditure_value, "15.50元");
        click(cash, R.id.tv_expenditure_notice);
        ExpenditureActivity expenditure = launch(ExpenditureActivity.class, awaitStarted(cash));
        awaitText(expenditure, R.id.tv_sale_value, "12.00元");
        assertEquals("3.50元", text(expenditure, R.id.tv_system_value));
        assertEquals("MyDetailListActivity Expenditure_sale", opens(expenditure, R.id.tv_sale_notice));
        List<String> sale = list("Expenditure_sale");
        assertEquals(1, sale.size());
        // A detail line ends with the row's label and its signed amount; the failure message shows
        // the whole line.
        assertTrue(sale.get(0), sale.get(0).endsWith(" 销售设定 -12.00"));
        assertEquals("MyDetailListActivity Expenditure_system", opens(expenditure, R.id.tv_system_notice));
        List<String> system = list("Expenditure_system");
        assertEquals(1, system.size());
        assertTrue(system.get(0), system.get(0).endsWith(" 系统服务 -3.50"));
    }

    /** Each list type of jobs.md G shows the records of its own call (withdrawals: see the withdraw tests). */
    @Test
    public void eachDetailListTypeShowsItsOwnRecords() throws Exception {
        login();
        // Each triple is list type, wallet and row type; the row's label is the list type itself,
        // so a line shows which list it came from.
        String[][] types = {{"IncomeDetial_trade", "cash", "loan"}, {"IncomeDetial_rebate", "cash", "rebate"},
                {"ExtractDetial_factory", "cash", "tuijianchang"}, {"ExtractDetial_business", "cash", "tuijianshang"},
                {"ExtractDetial_member", "cash", "tuijianhui"}, {"consumption", "cash", "consume"},
                {"transfer", "cash", "subsidy"}, {"inside", "cash", "in"}, {"external", "cash", "out"},
                {"recharge", "cash", "recharge"}, {"zqbaoxiao", "cash", "baoxiao"},
                {"Change_consumption", "lq", "consume"}, {"Change_rebate", "lq", "rebate"}, {"Change_reward", "lq", "bonus"},
                {"lq_inside", "lq", "in"}, {"lq_external", "lq", "out"},
                {"zq_rebate", "zq", "rebate"}, {"zq_inside", "zq", "in"}, {"zq_external", "zq", "out"},
                {"zq_baoxiao", "zq", "baoxiao"},
                {"Envelopes_platform", "hb", "subsidy"}, {"Envelopes_rebate", "hb", "rebate"},
                {"Envelopes_hongbao", "hb", "recycle"}, {"Envelopes_hongbao_jianli", "hb", "bonus"},
                {"hongbao_inside", "hb", "in"}, {"hongbao_external", "hb", "out"},
                {"shengling", "shengling", "consume"}, {"leiji", "agent", "earning"}};
        // All rows are added before any list opens, so each list must keep its one row and leave
        // out the other 27.
        for (String[] t : types) state().addRow(user.id, t[1], t[2], 10, t[0]);
        for (String[] t : types) {
            List<String> lines = list(t[0]);
            assertEquals(t[0], 1, lines.size());
            // A line carries the label and +10.00; the failure message names the type and shows
            // its lines.
            assertTrue(t[0] + ": " + lines, lines.get(0).contains(" " + t[0] + " +10.00"));
        }
    }

    @Test
    public void rechargeWaitsForItsPaymentThenShowsInTheLedger() throws Exception {
        login();
        RechargeActivity recharge = launch(RechargeActivity.class);
        type(recharge, R.id.wd_money_iv, "200");
        click(recharge, R.id.wd_payType_rl);
        // pick(true) takes the last entry of the payment picker, 支付宝.
        pick(true);
        assertEquals("支付宝", text(recharge, R.id.wd_payType_iv));
        click(recharge, R.id.btn_wd_save);
        confirm();
        // The request is stored on the server as a pending recharge, keyed by its pay number.
        await(() -> state().recharges.size() == 1);
        assertFalse(recharge.isFinishing());              // Alipay is not here: unpaid
        // An unpaid recharge adds nothing to the ledger.
        assertEquals(Collections.emptyList(), list("recharge"));

        String payNo = state().recharges.keySet().iterator().next();
        // markRecharged marks the payment as made; only then does the row appear and the balance
        // rise.
        state().markRecharged(payNo);
        List<String> lines = list("recharge");
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).endsWith("充值 +200.00"));
        // The balance must be exactly 200, with a delta of 0.
        assertEquals(200, state().balance(user.id, "cash"), 0);

        recharge = launch(RechargeActivity.class);
        type(recharge, R.id.wd_money_iv, "100");
        click(recharge, R.id.wd_payType_rl);
        // pick(false) takes the first entry, 微信.
        pick(false);
        assertEquals("微信", text(recharge, R.id.wd_payType_iv));
        click(recharge, R.id.btn_wd_save);
        confirm();
        await(() -> state().recharges.size() == 1);       // no WeChat here either: it waits unpaid
        assertFalse(recharge.isFinishing());
    }

    private void verified() {
        // A mutable map holding only a name is stored as the user's real-name record. The
        // withdrawal screens look for it and start AuthActivity without it.
        state().realNames.put(user.id, new HashMap<>(Collections.singletonMap("name", "张三")));
    }

    @Test
    public void cashWithdrawalIsPendingUntilApproved() throws Exception {
        login();
        verified();
        state().addRow(user.id, "cash", "recharge", 800, "充值");
        WithdrawActivity withdraw = launch(WithdrawActivity.class, new Intent().putExtra("type", "cash"));
        type(withdraw, R.id.wd_money_iv, "300");
        click(withdraw, R.id.wd_payType_rl);
        pick(false);
        // The first entry of the withdrawal picker pays out to Alipay, which needs the account and
        // the note below.
        assertEquals("提现到支付宝", text(withdraw, R.id.wd_payType_iv));
        type(withdraw, R.id.wd_alipay_iv, "pay@example.com");
        type(withdraw, R.id.wd_beizhu_iv, "提现");
        click(withdraw, R.id.btn_wd_save);
        confirm();
        confirm();                                        // a second tap posts nothing more
        await(() -> state().withdrawals.size() == 1);
        assertFalse(withdraw.isFinishing());              // the Alipay payout is not made here
        // 800 - 300: the amount is taken off when the withdrawal is asked for, before any
        // approval.
        assertEquals(500, state().balance(user.id, "cash"), 0);

        PutforwardActivity putforward = launch(PutforwardActivity.class);
        // PutforwardActivity lists pending withdrawals under the no_confirm type.
        assertEquals("MyDetailListActivity no_confirm", opens(putforward, R.id.my_no_confirm_rl));
        List<String> pending = list("no_confirm");
        assertEquals(1, pending.size());
        // A withdrawal line ends with the payout type, the account and the negative amount.
        assertTrue(pending.get(0), pending.get(0).endsWith("提现到支付宝 pay@example.com -300.00"));
        assertEquals(Collections.emptyList(), list("confirm"));

        // Approval moves the same line from no_confirm to confirm and alipay_confirm.
        state().approveWithdrawal(state().withdrawals.get(0).id);
        assertEquals(Collections.emptyList(), list("no_confirm"));
        assertEquals(pending, list("confirm"));
        assertEquals(pending, list("alipay_confirm"));
        CashActivity cash = launch(CashActivity.class);
        // After approval the cash screen's tv_change_value shows the withdrawn 300.
        awaitText(cash, R.id.tv_change_value, "300.00元");
    }

    @Test
    public void aDetailListLoadsMoreBelowWhereItWasAndRetriesAFailedPage() throws Exception {
        login();
        // Amounts of 100 to 124 make the 25 rows tell apart; pages hold 10, so three pulls load
        // 10, 20 and 25.
        for (int i = 0; i < 25; i++) state().addRow(user.id, "cash", "recharge", 100 + i, "充值");
        MyDetailListActivity screen = launch(MyDetailListActivity.class, new Intent().putExtra("type", "recharge"));
        ListView list = screen.findViewById(R.id.dlist);
        View layout = screen.findViewById(R.id.refreshLayout);
        await(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());

        // Port 1 on the local host refuses the connection, so the next page request fails.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ShadowToast.reset();
        pullUp(list, layout);
        // The failed page shows the network toast and leaves the ten rows in place.
        assertEquals("网络异常,请稍后重试！", awaitToast());
        // With the base URL back on the test server, the same page is asked for again and loads.
        RetrofitClient.setBaseUrl(server.baseUrl());
        pullUp(list, layout);
        await(() -> list.getAdapter().getCount() == 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        // After another layout the first visible row is past 0, so the list kept its place rather
        // than jumping back to the top.
        assertTrue(list.getFirstVisiblePosition() > 0);
        pullUp(list, layout);
        // The last page holds the remaining 5 rows.
        await(() -> list.getAdapter().getCount() == 25);
    }

    @Test
    public void withdrawChecksVerificationAmountAndAlipayFields() throws Exception {
        login();
        WithdrawActivity withdraw = launch(WithdrawActivity.class, new Intent().putExtra("type", "cash"));
        // With no real-name record, the form opens AuthActivity right away.
        assertEquals(AuthActivity.class.getName(), awaitStarted(withdraw).getComponent().getClassName());

        // The record is stored after launch; the form goes on to check the fields of each save
        // below.
        verified();
        click(withdraw, R.id.btn_wd_save);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.wd_money_iv, "150");
        click(withdraw, R.id.btn_wd_save);
        // 150 is refused and 100 accepted by the amount check.
        assertEquals("请输入正确的金额（以百为单位）", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.wd_money_iv, "100");
        click(withdraw, R.id.wd_payType_rl);
        pick(false);
        click(withdraw, R.id.btn_wd_save);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.wd_alipay_iv, "pay@example.com");
        click(withdraw, R.id.btn_wd_save);
        assertEquals("根据支付宝要求，需要输入备注信息", ShadowToast.getTextOfLatestToast());

        click(withdraw, R.id.wd_payType_rl);
        // pick(true) takes the last entry, the manual payout, which needs no Alipay fields.
        pick(true);
        assertEquals("客服手工提现", text(withdraw, R.id.wd_payType_iv));
        click(withdraw, R.id.btn_wd_save);
        confirm();
        // The form's checks pass, so the server answers; with no cash the server refuses and no
        // withdrawal is stored.
        assertEquals("余额不足", awaitToast());
        assertTrue(state().withdrawals.isEmpty());
    }

    @Test
    public void transfersMoveMoneyBetweenWalletsAndToAnotherMember() throws Exception {
        login();
        // A second member, the receiver of the external transfer.
        State.User friend = state().addUser("13966660002", "abc123", "北京市", null);
        state().addRow(user.id, "cash", "recharge", 500, "充值");
        AccountsActivity accounts = launch(AccountsActivity.class);
        assertEquals("InsideActivity", opens(accounts, R.id.my_inside_rl));
        assertEquals("ExternalActivity", opens(accounts, R.id.my_external_rl));

        InsideActivity inside = launch(InsideActivity.class);
        type(inside, R.id.wd_money_iv, "100");
        click(inside, R.id.wd_payType_rl);
        // The last entry of the inside picker moves cash into the lq wallet.
        pick(true);
        assertEquals("现金转零钱", text(inside, R.id.wd_payType_tv));
        click(inside, R.id.btn_wd_save);
        confirm();
        await(inside::isFinishing);
        // 500 - 100 leaves 400 cash and puts 100 into lq.
        assertEquals(400, state().balance(user.id, "cash"), 0);
        assertEquals(100, state().balance(user.id, "lq"), 0);

        ExternalActivity external = launch(ExternalActivity.class);
        type(external, R.id.wd_money_iv, "150");
        type(external, R.id.wd_account_iv, friend.username);
        click(external, R.id.wd_payType_rl);
        // The first entry of the external picker sends cash to another member.
        pick(false);
        click(external, R.id.btn_wd_save);
        confirm();
        await(external::isFinishing);
        assertEquals(250, state().balance(user.id, "cash"), 0);
        // 400 - 150 leaves 250; the friend receives the 150 as cash.
        assertEquals(150, state().balance(friend.id, "cash"), 0);

        AccountsDetailActivity detail = launch(AccountsDetailActivity.class);
        awaitText(detail, R.id.tv_external_value, "250.00元");
        assertEquals("MyDetailListActivity external", opens(detail, R.id.my_external_rl));
        assertEquals(2, list("external").size());
    }

    @Test
    public void transferFormsCheckTheirFieldsAndTheServerAnswers() throws Exception {
        login();
        state().addRow(user.id, "cash", "recharge", 50, "充值");
        InsideActivity inside = launch(InsideActivity.class);
        click(inside, R.id.btn_wd_save);
        // The amount is checked first, then the transfer type.
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        type(inside, R.id.wd_money_iv, "100");
        click(inside, R.id.btn_wd_save);
        assertEquals("请输入转账类型", ShadowToast.getTextOfLatestToast());
        click(inside, R.id.wd_payType_rl);
        pick(false);
        click(inside, R.id.btn_wd_save);
        confirm();
        // 50 cash can't cover 100, so the server refuses and the screen stays open.
        assertEquals("余额不足", awaitToast());
        assertFalse(inside.isFinishing());

        // Type "2" is the lq wallet's member transfer, as
        // changeAccountShowsItsTotalsAndTransfersToAMember opens it.
        CWithdrawActivity transfer = launch(CWithdrawActivity.class, new Intent().putExtra("type", "2"));
        type(transfer, R.id.wd_money_iv, "10");
        click(transfer, R.id.btn_wd_save);
        assertEquals("请输入会员账号", ShadowToast.getTextOfLatestToast());
        // The account is well formed but belongs to no member, so the refusal comes from the
        // server.
        type(transfer, R.id.wd_account_iv, "13900009999");
        click(transfer, R.id.btn_wd_save);
        confirm();
        assertEquals("该会员不存在", awaitToast());

        RechargeActivity recharge = launch(RechargeActivity.class);
        // The recharge form checks the amount first, then the payment type.
        click(recharge, R.id.btn_wd_save);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.wd_money_iv, "100");
        click(recharge, R.id.btn_wd_save);
        assertEquals("请输入充值方式", ShadowToast.getTextOfLatestToast());
    }

    /** J33 零钱: its totals, its transfer to a member (CWithdraw "2") and its transfer ledger (WithdrawDetial). */
    @Test
    public void changeAccountShowsItsTotalsAndTransfersToAMember() throws Exception {
        login();
        State.User friend = state().addUser("13966660002", "abc123", "北京市", null);
        state().addRow(user.id, "lq", "rebate", 80, "返利");
        state().addRow(user.id, "lq", "bonus", 5, "奖励");
        ChangeActivity change = launch(ChangeActivity.class);
        awaitText(change, R.id.tv_rebate_value, "80.00元");
        assertEquals("5.00元", text(change, R.id.tv_reward_value));
        assertEquals("MyDetailListActivity Change_rebate", opens(change, R.id.tv_rebate_notice));
        // ChangeActivity starts CWithdrawActivity with type "2" for its transfer row.
        assertEquals("CWithdrawActivity 2", opens(change, R.id.my_transfer_tv));
        transfer("2", friend, "30");
        // The friend's lq wallet receives the 30.
        assertEquals(30, state().balance(friend.id, "lq"), 0);
        assertEquals("WithdrawDetialActivity", opens(change, R.id.tv_transfer_notice));
        WithdrawDetialActivity ledger = launch(WithdrawDetialActivity.class);
        awaitText(ledger, R.id.tv_external_value, "30.00元");
        // No transfer between the user's own wallets was made, so the inside total is 0.
        assertEquals("0.00元", text(ledger, R.id.tv_inside_value));
        assertEquals("MyDetailListActivity lq_external", opens(ledger, R.id.my_external_rl));
    }

    /** Sends amount of the wallet type to the member through CWithdrawActivity. */
    private void transfer(String type, State.User to, String amount) throws Exception {
        CWithdrawActivity transfer = launch(CWithdrawActivity.class, new Intent().putExtra("type", type));
        type(transfer, R.id.wd_money_iv, amount);
        type(transfer, R.id.wd_account_iv, to.username);
        click(transfer, R.id.btn_wd_save);
        // The transfer is confirmed once; the screen finishes only after the server accepts it.
        confirm();
        await(transfer::isFinishing);
    }

    /** J34 红包. */
    @Test
    public void redPacketAccountShowsItsTotalsAndTransfersToAMember() throws Exception {
        login();
        State.User friend = state().addUser("13966660002", "abc123", "北京市", null);
        state().addRow(user.id, "hb", "rebate", 60, "返利");
        state().addRow(user.id, "hb", "recycle", 6, "回收");
        EnvelopesActivity envelopes = launch(EnvelopesActivity.class);
        // The total is 60 + 6 = 66; the other two views show each part.
        awaitText(envelopes, R.id.hongbao_value, "66.00元");
        assertEquals("60.00元", text(envelopes, R.id.tv_rebate_value));
        assertEquals("6.00元", text(envelopes, R.id.tv_hongbao_value));
        assertEquals("MyDetailListActivity Envelopes_hongbao", opens(envelopes, R.id.tv_hongbao_notice));
        // EnvelopesActivity's transfer row uses type "4".
        assertEquals("CWithdrawActivity 4", opens(envelopes, R.id.my_transfer_tv));
        transfer("4", friend, "16");
        // The friend's hb wallet receives the 16.
        assertEquals(16, state().balance(friend.id, "hb"), 0);
        assertEquals("EnvWithdrowDetialActivity", opens(envelopes, R.id.tv_transfer_notice));
        EnvWithdrowDetialActivity ledger = launch(EnvWithdrowDetialActivity.class);
        awaitText(ledger, R.id.tv_external_value, "16.00元");
        assertEquals("MyDetailListActivity hongbao_external", opens(ledger, R.id.my_external_rl));
    }

    /** J35 整钱: its ledger lists 转入 under zq_inside and 转出 under zq_external. */
    @Test
    public void voucherAccountShowsItsTotalsAndTransfersToAMember() throws Exception {
        login();
        State.User friend = state().addUser("13966660002", "abc123", "北京市", null);
        state().addRow(user.id, "zq", "rebate", 90, "返利");
        state().addRow(user.id, "zq", "in", 10, "现金转入");
        CompleteActivity complete = launch(CompleteActivity.class);
        awaitText(complete, R.id.tv_rebate_value, "90.00元");
        assertEquals("MyDetailListActivity zq_baoxiao", opens(complete, R.id.tv_baoxiao_notice));
        // CompleteActivity's transfer row uses type "3".
        assertEquals("CWithdrawActivity 3", opens(complete, R.id.my_transfer_tv));
        transfer("3", friend, "40");
        // 90 + 10 - 40 leaves 60 in zq.
        assertEquals(60, state().balance(user.id, "zq"), 0);
        assertEquals("ComWithdrawActivity", opens(complete, R.id.tv_transfer_notice));
        ComWithdrawActivity ledger = launch(ComWithdrawActivity.class);
        awaitText(ledger, R.id.tv_external_value, "40.00元");
        // The inside total is the 10 from the in row seeded above.
        assertEquals("10.00元", text(ledger, R.id.tv_inside_value));
        assertEquals("MyDetailListActivity zq_external", opens(ledger, R.id.my_external_rl));
        // An outgoing line names the receiver after 转给 and ends with the negative amount.
        assertTrue(list("zq_external").get(0).endsWith("转给 " + friend.username + " -40.00"));
    }

    @Test
    public void agentAccountShowsEarningsAndWithdrawsThem() throws Exception {
        login();
        verified();
        state().addRow(user.id, "agent", "earning", 800, "代销收益");
        PioneerActivity pioneer = launch(PioneerActivity.class);
        awaitText(pioneer, R.id.tv_recharge_value, "800.00元");
        // The agent screen's row opens PioneerInfoActivity with no type extra.
        assertEquals("PioneerInfoActivity", opens(pioneer, R.id.my_recharge_rl));
        PioneerInfoActivity info = launch(PioneerInfoActivity.class);
        awaitText(info, R.id.tv_leiji_value, "800.00元");
        assertEquals("MyDetailListActivity leiji", opens(info, R.id.my_leiji_rl));
        // Withdrawing agent earnings reuses WithdrawActivity with type "pioneer".
        assertEquals("WithdrawActivity pioneer", opens(info, R.id.my_put_forward_rl));

        WithdrawActivity withdraw = launch(WithdrawActivity.class, new Intent().putExtra("type", "pioneer"));
        type(withdraw, R.id.wd_money_iv, "500");
        click(withdraw, R.id.wd_payType_rl);
        pick(true);                                        // Alipay is the only choice
        assertEquals("提现到支付宝", text(withdraw, R.id.wd_payType_iv));
        type(withdraw, R.id.wd_alipay_iv, "pay@example.com");
        type(withdraw, R.id.wd_beizhu_iv, "代销提现");
        click(withdraw, R.id.btn_wd_save);
        confirm();
        await(() -> state().withdrawals.size() == 1);
        // 800 - 500 leaves 300 in the agent wallet as soon as the withdrawal is asked for.
        assertEquals(300, state().balance(user.id, "agent"), 0);
        info = launch(PioneerInfoActivity.class);
        // Until approval the 500 counts as pending and the withdrawn total stays 0.
        awaitText(info, R.id.tv_daiqueren_value, "500.00元");
        assertEquals("0.00元", text(info, R.id.tv_put_forward_value));
        state().approveWithdrawal(state().withdrawals.get(0).id);
        info = launch(PioneerInfoActivity.class);
        // After approval the withdrawn total shows the 500.
        awaitText(info, R.id.tv_put_forward_value, "500.00元");
    }

    @Test
    public void anInvalidSessionClearsTheLoginAndOpensLogin() throws Exception {
        login();
        // With no tokens on the server, the wallet's first load is answered as an ended session.
        state().tokens.clear();
        MoneyManagerActivity wallet = launch(MoneyManagerActivity.class);
        assertEquals("登录已失效，请重新登录", awaitToast());
        assertEquals(LoginActivity.class.getName(), awaitStarted(wallet).getComponent().getClassName());
        // The saved token is cleared and the screen finished, besides starting LoginActivity.
        assertEquals("", StringPrefs.getString("velmevik", "token"));
        assertTrue(wallet.isFinishing());
    }
}
