// Stand-in for the shop's server: wallet paths (balances, recharge, transfers, withdrawals, detail lists), used by the tests and the start.
package com.velmevik.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velmevik.server.ShopServer.Req;
import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.ShopServer.reply;
import static com.velmevik.server.State.money;

/**
 * Every amount is a sum over the ledger (State.Row). Kinds written here: "recharge" (cash, once paid), "in" / "out"
 * (transfers between wallets or users), "withdraw" (cash or agent, debited when applied for). Kinds that no app call
 * writes (subsidy, baoxiao, recycle, bonus in 零钱, tuijian*, earning, sale, system) come only from State.addRow.
 */
public class WalletHandlers {

    public static void register(ShopServer s) {
        s.route("getWallet", r -> {
            State.User u = r.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("xianjin", money(r.st().balance(u.id, "cash")));
            d.put("lingqian", money(r.st().balance(u.id, "lq")));
            d.put("hongbao", money(r.st().balance(u.id, "hb")));
            d.put("zhengqian", money(r.st().balance(u.id, "zq")));
            d.put("suodingxianjin", money(withdrawn(r.st(), u, "cash", false, null)));
            return ok("1", d);
        });
        s.route("getCashBalance", r -> summary(r, "cash", "chongzhi", "recharge", "tixian", "withdraw",
                "shouru", "loan,rebate,baoxiao,tuijianchang,tuijianshang,tuijianhui", "zhichu", "sale,system", "xiaofei", "consume,refund"));
        s.route("getCashIncome", r -> summary(r, "cash", "zimao", "loan", "xiaofeifanli", "rebate", "baoxiao", "baoxiao",
                "tuijian", "tuijianchang,tuijianshang,tuijianhui"));
        s.route("getCashExpenditure", r -> summary(r, "cash", "xiaoshou", "sale", "xitong", "system"));
        s.route("getCashLedger", r -> summary(r, "cash", "waizhuanru", "in", "waizhuan", "out"));
        s.route("getRewardBalance", r -> summary(r, "lq", "lqxiaofei", "consume,refund", "lqfanli", "rebate", "lqjiangli", "bonus"));
        s.route("getRewardLedger", r -> summary(r, "lq", "lqzhuanru", "in", "lqzhuanchu", "out"));
        s.route("getVoucherBalance", r -> summary(r, "zq", "zqxiaofeifanli", "rebate", "zqbaoxiao", "baoxiao"));
        s.route("getVoucherLedger", r -> summary(r, "zq", "zqzhuanru", "in", "zqzhuanchu", "out"));
        s.route("getRedPacketBalance", r -> {
            Map<String, String> d = sums(r, "hb", "hbfanli", "rebate", "hbhuishou", "recycle");
            d.put("hbzongkong", money(r.st().balance(r.user().id, "hb")));
            return ok("1", d);
        });
        s.route("getRedPacketLedger", r -> summary(r, "hb", "hbzhuanru", "in", "hbzhuanchu", "out"));

        // ---- recharge: waits for the outside payment (State.markRecharged), as order payments do ----
        s.route("rechargeByWeixin", r -> {
            String payNo = recharge(r);
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("appid", "wx-stand-in");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", payNo);
            pay.put("noncestr", payNo);
            pay.put("timestamp", State.now());
            // WeChat Pay signs app payment requests with MD5 or HMAC-SHA256 over the sorted
            // parameters and the merchant key, but this stub sends only the hex of a Java string
            // hash of the pay number and amount.
            pay.put("sign", Integer.toHexString((payNo + r.param("amount")).hashCode()));
            return reply("1", "请支付", pay);
        });
        s.route("rechargeByPayment", r -> {
            String payNo = recharge(r);
            // Alipay's app SDK expects a signed order string that carries app_id, method,
            // biz_content and sign, but this stub returns only out_trade_no and total_amount,
            // unsigned.
            return reply("1", "请支付", "out_trade_no=" + payNo + "&total_amount=" + money(r.numParam("amount")));
        });

        // ---- transfers ----
        s.route("transferCashInternal", r -> {
            State.User u = r.user();
            String to = r.param("payType").equals("1") ? "zq" : r.param("payType").equals("2") ? "lq" : null;
            if (to == null) return fail("0", "请选择转账类型");
            double amount = debit(r, u, "cash");
            r.st().addRow(u.id, "cash", "out", -amount, to.equals("zq") ? "现金转整钱" : "现金转零钱");
            r.st().addRow(u.id, to, "in", amount, "现金转入");
            return reply("24", "转账成功", null);
        });
        s.route("transferCashToOthers", r -> {
            State.User u = r.user();
            String type = r.param("walletType");
            String wallet = type.isEmpty() ? "cash" : type.equals("2") ? "lq" : type.equals("3") ? "zq" : type.equals("4") ? "hb" : null;
            if (wallet == null) return fail("0", "请选择转账类型");
            State.User to = r.st().userByName(r.param("recipientAccount").trim());
            if (to == null) return fail("0", "该会员不存在");
            if (to == u) return fail("0", "不能转给自己");
            double amount = debit(r, u, wallet);
            r.st().addRow(u.id, wallet, "out", -amount, "转给 " + to.username);
            r.st().addRow(to.id, wallet, "in", amount, "来自 " + u.username);
            return reply("24", "转账成功", null);
        });

        // ---- withdrawals: debited at once, pending until State.approveWithdrawal ----
        s.route("applyCashWithdrawal", r -> withdraw(r, "cash"));
        s.route("applyAgentWithdrawal", r -> withdraw(r, "agent"));

        // ---- detail lists (MyDetailBean) ----
        list(s, "getLoanDetails", "cash", "loan");
        list(s, "getConsumeRebates", "cash", "rebate");
        list(s, "getSaleSettingRecords", "cash", "sale");
        list(s, "getSystemServiceRecords", "cash", "system");
        list(s, "getConsumeRecords", "cash", "consume", "refund");
        list(s, "getTransferInSubsidies", "cash", "subsidy");
        list(s, "getCashTransferInRecords", "cash", "in");
        list(s, "getCashTransferOutRecords", "cash", "out");
        list(s, "getRechargeDetails", "cash", "recharge");
        list(s, "getCashRecycleRecords", "cash", "baoxiao");
        list(s, "getRewardConsumeRecords", "lq", "consume", "refund");
        list(s, "getRewardConsumeRebates", "lq", "rebate");
        list(s, "getRewardBonuses", "lq", "bonus");
        list(s, "getRewardTransferInRecords", "lq", "in");
        list(s, "getRewardTransferOutRecords", "lq", "out");
        list(s, "getVoucherRebates", "zq", "rebate");
        list(s, "getVoucherTransferInRecords", "zq", "in");
        list(s, "getVoucherTransferOutRecords", "zq", "out");
        list(s, "getVoucherReimbursements", "zq", "baoxiao");
        list(s, "getRedPacketSubsidies", "hb", "subsidy");
        list(s, "getRedPacketRebates", "hb", "rebate");
        list(s, "getRedPacketBonuses", "hb", "bonus");
        list(s, "getRedPacketRecycleRecords", "hb", "recycle");
        list(s, "getRedPacketTransferInRecords", "hb", "in");
        list(s, "getRedPacketTransferOutRecords", "hb", "out");
        list(s, "getApplyGoldRecords", "shengling", "consume");
        withdrawals(s, "getPendingWithdrawals", "cash", false, null);
        withdrawals(s, "getApprovedWithdrawals", "cash", true, null);
        withdrawals(s, "getPaidWithdrawals", "cash", true, "2");
    }

    /** Sum of the user's rows of a wallet whose kind is one of the comma-separated kinds. */
    static double sum(State st, State.User u, String wallet, String kinds) {
        List<String> wanted = Arrays.asList(kinds.split(","));
        double sum = 0;
        for (State.Row row : st.ledger) {
            if (row.userId.equals(u.id) && row.wallet.equals(wallet) && wanted.contains(row.kind)) sum += row.amount;
        }
        return sum;
    }

    /** {key: |sum of kinds|, ...} of one wallet, from pairs key, kinds. */
    static Map<String, String> sums(Req r, String wallet, String... keyKinds) {
        State.User u = r.user();
        Map<String, String> d = new LinkedHashMap<>();
        for (int i = 0; i < keyKinds.length; i += 2) d.put(keyKinds[i], money(Math.abs(sum(r.st(), u, wallet, keyKinds[i + 1]))));
        return d;
    }

    static Object summary(Req r, String wallet, String... keyKinds) {
        return ok("1", sums(r, wallet, keyKinds));
    }

    /** A detail list: the user's rows of a wallet and kinds, newest first, one page. */
    static void list(ShopServer s, String path, String wallet, String... kinds) {
        s.route(path, r -> {
            State.User u = r.user();
            List<String> lines = new ArrayList<>();
            for (State.Row row : r.st().ledger) {
                if (row.userId.equals(u.id) && row.wallet.equals(wallet) && Arrays.asList(kinds).contains(row.kind)) {
                    lines.add(0, line(row.time, row.memo, row.amount));
                }
            }
            return details(r, lines);
        });
    }

    /** Withdrawals of a wallet, approved or pending (and of one withdraw type when type is not null). */
    static void withdrawals(ShopServer s, String path, String wallet, boolean approved, String type) {
        s.route(path, r -> {
            State.User u = r.user();
            List<String> lines = new ArrayList<>();
            for (State.Withdrawal w : r.st().withdrawals) {
                if (w.userId.equals(u.id) && w.wallet.equals(wallet) && w.approved == approved && (type == null || w.type.equals(type))) {
                    lines.add(0, line(w.time, w.memo, -w.amount));
                }
            }
            return details(r, lines);
        });
    }

    static double withdrawn(State st, State.User u, String wallet, boolean approved, String type) {
        double sum = 0;
        for (State.Withdrawal w : st.withdrawals) {
            if (w.userId.equals(u.id) && w.wallet.equals(wallet) && w.approved == approved && (type == null || w.type.equals(type))) sum += w.amount;
        }
        return sum;
    }

    /** "2024-01-01 12:00 充值 +100.00" */
    static String line(String time, String memo, double amount) {
        return State.date(time) + " " + memo + " " + (amount < 0 ? "-" : "+") + money(Math.abs(amount));
    }

    /** One page (pageIndex from 1) of lines as MyDetailBean data[]{content}. */
    static Object details(Req r, List<String> lines) {
        List<Map<String, String>> data = new ArrayList<>();
        for (String line : OrderHandlers.page(lines, r.intParam("pageIndex"), r.intParam("pageSize"))) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("content", line);
            data.add(m);
        }
        return ok("1", data);
    }

    /** The amount sent, when it is above 0 and the wallet holds it; else an error reply. */
    private static double debit(Req r, State.User u, String wallet) {
        double amount = r.numParam("amount");
        if (amount <= 0) throw new ShopServer.Reply(fail("0", "请输入正确的金额"));
        if (r.st().balance(u.id, wallet) < amount) throw new ShopServer.Reply(fail("0", "余额不足"));
        return amount;
    }

    private static String recharge(Req r) {
        State.User u = r.user();
        double amount = r.numParam("amount");
        if (amount <= 0) throw new ShopServer.Reply(fail("0", "请输入正确的金额"));
        String payNo = "R" + r.st().nextId();
        State.Row row = new State.Row();
        row.userId = u.id;
        row.wallet = "cash";
        row.kind = "recharge";
        row.amount = amount;
        row.memo = "充值";
        r.st().recharges.put(payNo, row);
        return payNo;
    }

    /** Type "1" by customer service, "2" to Alipay (its data goes to the Alipay flow), "3" to WeChat. */
    private static Object withdraw(Req r, String wallet) {
        State.User u = r.user();
        String type = r.param("withdrawType");
        if (!type.matches("[123]")) return fail("0", "请选择提现类型");
        double amount = debit(r, u, wallet);
        State.Withdrawal w = new State.Withdrawal();
        w.id = r.st().nextId();
        w.userId = u.id;
        w.wallet = wallet;
        w.type = type;
        w.amount = amount;
        w.memo = type.equals("1") ? "客服手工提现" : type.equals("2") ? "提现到支付宝 " + r.param("alipayAccount") : "提现到微信";
        w.time = State.now();
        r.st().withdrawals.add(w);
        r.st().addRow(u.id, wallet, "withdraw", -amount, w.memo);
        return reply("1", "提现申请已提交", "out_biz_no=W" + w.id + "&amount=" + money(amount) + "&payee_account="
                + r.param("alipayAccount") + "&remark=" + r.param("note"));
    }
}
