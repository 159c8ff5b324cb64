// Stand-in for the shop's server: account paths (login, register, member centre, passwords, real name), used by the tests and the start.
package com.velmevik.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.ShopServer.reply;

public class AccountHandlers {

    public static void register(ShopServer s) {
        s.route("login", r -> {
            State.User u = r.st().userByName(r.param("phone"));
            if (u == null) return fail("6", "该用户不存在");
            if (u.disabled) return fail("7", "此用户名已被禁用");
            if (!u.password.equals(r.param("password"))) return fail("9", "密码错误");
            String token = UUID.randomUUID().toString();
            r.st().tokens.put(token, u.id);
            Map<String, String> d = new LinkedHashMap<>();
            d.put("token", token);
            d.put("id", u.id);
            d.put("username", u.username);
            d.put("dishi", u.city);
            d.put("dengji", u.dengji);
            d.put("daixiao", u.daixiao);
            d.put("head", u.head);
            d.put("nickname", u.nickname);
            return reply("1", "登录成功", d);
        });
        s.route("register", r -> {
            State.User referrer = r.st().userByName(r.param("referralCode").trim());
            if (referrer == null) return fail("3", "该推荐人不存在");
            if (r.param("phone").isEmpty() || r.param("password").isEmpty()) return fail("5", "注册失败");
            if (r.st().userByName(r.param("phone")) != null) return fail("4", "该用户名已存在");
            r.st().addUser(r.param("phone"), r.param("password"), r.param("city"), referrer.id);
            return reply("2", "注册成功", null);
        });
        s.route("getReferrals", r -> {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("tuijian", State.str(r.st().seed, "tuijian"));
            return ok("1", d);
        });
        s.route("getMemberIndex", r -> {
            State.User u = r.user();
            int[] byStatus = new int[4];
            for (State.Order o : r.st().orders) {
                if (o.buyerId.equals(u.id) && o.status.length() == 1 && o.status.charAt(0) <= '3') byStatus[o.status.charAt(0) - '0']++;
            }
            Map<String, String> daixiao = new LinkedHashMap<>();
            daixiao.put("dengji", u.dengji);
            daixiao.put("daixiao", u.daixiao);
            daixiao.put("shougou", u.shougou);
            daixiao.put("shougoudianji", u.shougoudianji);
            daixiao.put("miangou", u.miangou);
            daixiao.put("jiagou", u.jiagou);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ygmai", String.valueOf(byStatus[1]));
            d.put("dfhuo", String.valueOf(byStatus[0]));
            d.put("yfhuo", String.valueOf(byStatus[2]));
            d.put("yqxiao", String.valueOf(byStatus[3]));
            d.put("xianshi", u.xianshi);
            d.put("zu", u.zu);
            d.put("daixiao", daixiao);
            return ok("1", d);
        });
        s.route("editLoginPassword", r -> {
            State.User u = r.user();
            if (!u.password.equals(r.param("oldPwd"))) return fail("21", "原密码错误");
            u.password = r.param("newPwd");
            return reply("17", "修改成功", null);
        });
        s.route("setPaymentPassword", r -> {
            State.User u = r.user();
            return u.payPassword != null ? reply("19", "已设置支付密码", null) : fail("39", "未设置支付密码");
        });
        s.route("addPaymentPassword", r -> {
            State.User u = r.user();
            if (u.payPassword != null) return fail("18", "已设置支付密码");
            u.payPassword = r.param("newPwd");
            return reply("10", "设置成功", null);
        });
        s.route("editPaymentPassword", r -> {
            State.User u = r.user();
            if (u.payPassword == null || !u.payPassword.equals(r.param("oldPwd"))) return fail("21", "原密码错误");
            u.payPassword = r.param("newPwd");
            return reply("17", "修改成功", null);
        });
        s.route("getRealNameVerification", r -> {
            Map<String, String> auth = r.st().realNames.get(r.user().id);
            return auth != null ? reply("13", "已认证", auth) : fail("14", "未实名认证");
        });
        s.route("addRealNameVerification", r -> {
            State.User u = r.user();
            if (r.st().realNames.containsKey(u.id)) return fail("0", "已认证");
            r.st().realNames.put(u.id, realName(r, r.st().nextId(), u));
            return reply("10", "认证成功", null);
        });
        s.route("editRealNameVerification", r -> {
            State.User u = r.user();
            Map<String, String> auth = r.st().realNames.get(u.id);
            if (auth == null) return fail("14", "未实名认证");
            r.st().realNames.put(u.id, realName(r, auth.get("id"), u));
            return reply("17", "修改成功", null);
        });
        s.route("deleteRealNameVerification", r -> {
            State.User u = r.user();
            return r.st().realNames.remove(u.id) != null ? reply("15", "删除成功", null) : fail("14", "未实名认证");
        });
        s.route("clickWholesale", r -> {
            State.User u = r.user();
            u.shougoudianji = String.valueOf(Math.min(4, r.intParam("type") + 1));
            return ok("1", null);
        });
        s.route("drawLottery", r -> {
            State.User u = r.user();
            if (!"10".equals(u.xianshi) || !u.zu.equals(r.param("eggId"))) return fail("0", "没有可砸的金蛋");
            State.Order o = null;
            for (State.Order each : r.st().orders) if (each.id.equals(u.zu)) o = each;
            double prize = o == null ? 1 : Math.max(1, Math.floor(Double.parseDouble(o.total) / 100));
            u.xianshi = "0";
            u.zu = "";
            r.st().addRow(u.id, "hb", "bonus", prize, "砸金蛋奖励");
            return reply("1", "恭喜中奖", "红包" + State.money(prize) + "元");
        });
    }

    /** A real-name record in AuthBean's keys; a photo that was not sent stays absent. */
    private static Map<String, String> realName(ShopServer.Req r, String id, State.User u) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("name", r.param("name"));
        a.put("card", r.param("idCardNo"));
        a.put("nickname", r.param("nickname"));
        a.put("kaihuhang", r.param("bankName"));
        a.put("kahao", r.param("bankCardNo"));
        a.put("phone", r.param("phone"));
        if (!r.param("frontCardUrl").isEmpty()) a.put("zhengcard", r.param("frontCardUrl"));
        if (!r.param("backCardUrl").isEmpty()) a.put("fancard", r.param("backCardUrl"));
        if (!r.param("headUrl").isEmpty()) a.put("head", r.param("headUrl"));
        u.nickname = r.param("nickname");
        u.head = a.get("head");
        return a;
    }
}
