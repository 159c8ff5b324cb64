// Stand-in for the shop's server: its state in memory (one per ShopServer), used by the tests and the start.
package com.velmevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server keeps. Records whose fields are JSON keys of the app's beans are sent as they are.
 * Catalogue data (read-only) is the seed file /seed.json.
 */
public class State {

    public static class User {
        public String id, username, password, payPassword, city, referrerId, head, nickname, time;
        public String dengji = "0", daixiao = "0", shougou = "0", shougoudianji = "0", miangou = "0", jiagou = "0";
        /** lottery: xianshi "10" = an egg waits to be drawn, zu = its id */
        public String xianshi = "0", zu = "";
        public boolean disabled;
    }

    /** A cart line; its fields are CartBean.Cartinfo's keys (plus the owner and goods). */
    public static class CartLine {
        public String id, userId, goodsId, colorId, type, shopname, pic1, yanse, shopmoney, shopnum, shoptotal, hongbao;
    }

    /** A delivery address; fields are AddressBean.AddressInfo's keys. */
    public static class Address {
        public String id, userId, username, name, phone, prov, city, count, street, youbian;
    }

    /**
     * An order; fields are orderBean.orderinfo / OrderDetialBean keys (plus buyer and seller ids). status: "9" waits
     * for an outside payment (zongdingdan is its pay number), "0" paid, waits for delivery, "2" shipped, "1" received,
     * "3" cancelled. total = goods only, youfei = freight, money = rebate of kind jiangli (1 cash 2 零钱 3 整钱 4 红包).
     */
    public static class Order {
        public String id, indentid, buyerId, sellerId, username, shopusername, goodsid, yanseid, type, status,
                shopname, pic1, yanse, shopmoney, shopnum, total, youfei, money, jiangli, hongbao, zhifufangshi,
                name, phone, prov, city, count, street, youbian, liuyan, starttime, endtime, shouhuotime, zongdingdan;
    }

    /**
     * One ledger row. wallet: "cash" 现金, "lq" 零钱, "zq" 整钱, "hb" 红包, "agent" 代销商, "shengling" 申领金.
     * amount: + credit, - debit; time: unix seconds. Rows written here: "consume" (an order paid from cash or lq, -),
     * "refund" (a cancelled order paid so, +), "rebate" (order received: its rebate into the wallet of its jiangli),
     * "loan" (order received: goods money + freight to the seller's cash, 自贸货款), "bonus" (hb, golden-egg prize).
     */
    public static class Row {
        public String userId, wallet, kind, memo, time;
        public double amount;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Row> ledger = new ArrayList<>();
    /** shipping templates (MobanBean.MobanInfo keys), uploaded goods (TradeBean.Goodsinfo keys), real-name records by user id (AuthBean keys) */
    public final List<Map<String, String>> templates = new ArrayList<>();
    public final List<Map<String, String>> uploadedGoods = new ArrayList<>();
    public final Map<String, Map<String, String>> realNames = new LinkedHashMap<>();
    /** stock held by orders, see stock() */
    public final Map<String, Integer> sold = new LinkedHashMap<>();
    /** stored uploads by name */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    // wallet/referral/merchant state
    /** A withdrawal application (wallet "cash" or "agent"; type 1 manual, 2 Alipay, 3 WeChat), debited when made. */
    public static class Withdrawal {
        public String id, userId, wallet, type, memo, time;
        public double amount;
        public boolean approved;
    }
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Recharges waiting for their outside payment, by pay number. */
    public final Map<String, Row> recharges = new LinkedHashMap<>();

    /** Test hook: no app call approves a withdrawal; customer service would. */
    public void approveWithdrawal(String id) {
        for (Withdrawal w : withdrawals) if (w.id.equals(id)) w.approved = true;
    }

    /** Test hook for a recharge paid outside (Alipay, WeChat): its amount reaches the cash wallet. */
    public void markRecharged(String payNo) {
        Row r = recharges.remove(payNo);
        if (r != null) addRow(r.userId, r.wallet, r.kind, r.amount, r.memo);
    }

    private int counter = 100;

    /** Read-only catalogue from /seed.json. */
    public final JsonObject seed;

    public State() {
        seed = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            addUser(o.get("username").getAsString(), o.get("password").getAsString(), o.get("city").getAsString(), null);
        }
    }

    /** A fresh id (also used for goods codes and order numbers). */
    public String nextId() {
        return String.valueOf(++counter);
    }

    /** Times are unix seconds, as the app's DateUtils.formatDate reads them. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String date(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** An amount the screens compare with "0": "0" when none. */
    public static String amount(double v) {
        return v == 0 ? "0" : money(v);
    }

    public User addUser(String username, String password, String city, String referrerId) {
        User u = new User();
        u.id = nextId();
        u.username = username;
        u.password = password;
        u.city = city;
        u.referrerId = referrerId;
        u.time = now();
        users.put(u.id, u);
        return u;
    }

    public User userByName(String username) {
        for (User u : users.values()) if (u.username.equals(username)) return u;
        return null;
    }

    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Adds a ledger row (none for a zero amount). */
    public Row addRow(String userId, String wallet, String kind, double amount, String memo) {
        Row r = new Row();
        r.userId = userId;
        r.wallet = wallet;
        r.kind = kind;
        r.amount = amount;
        r.memo = memo;
        r.time = now();
        if (amount != 0) ledger.add(r);
        return r;
    }

    public double balance(String userId, String wallet) {
        double sum = 0;
        for (Row r : ledger) if (r.userId.equals(userId) && r.wallet.equals(wallet)) sum += r.amount;
        return sum;
    }

    // ---- catalogue (seed) ----

    public JsonArray seedList(String key) {
        return seed.getAsJsonArray(key);
    }

    public JsonObject goods(String id) {
        for (JsonElement e : seedList("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The colour variant of a goods item with that id, or its first one when the id is not its own; null when it has none. */
    public JsonObject colour(JsonObject goods, String colourId) {
        JsonArray colours = goods.getAsJsonArray("yanses");
        for (JsonElement e : colours) {
            if (e.getAsJsonObject().get("id").getAsString().equals(colourId)) return e.getAsJsonObject();
        }
        return colours.size() == 0 ? null : colours.get(0).getAsJsonObject();
    }

    /** Stock left: the seed's stock less what orders hold (by colour id, or "g"+goods id without colours). */
    public int stock(JsonObject goods, JsonObject colour) {
        return Integer.parseInt(str(colour != null ? colour : goods, colour != null ? "shengyu" : "kucun")) - held(goods, colour);
    }

    /** What orders took of a goods item's colour (or of the goods item itself when colour is null). */
    public int held(JsonObject goods, JsonObject colour) {
        Integer held = sold.get(stockKey(goods, colour));
        return held == null ? 0 : held;
    }

    /** Stock of a goods item over all its colours. */
    public int totalStock(JsonObject goods) {
        if (goods.getAsJsonArray("yanses").size() == 0) return stock(goods, null);
        int n = 0;
        for (JsonElement e : goods.getAsJsonArray("yanses")) n += stock(goods, e.getAsJsonObject());
        return n;
    }

    public void take(JsonObject goods, JsonObject colour, int qty) {
        String key = stockKey(goods, colour);
        Integer held = sold.get(key);
        sold.put(key, (held == null ? 0 : held) + qty);
    }

    private static String stockKey(JsonObject goods, JsonObject colour) {
        return colour != null ? str(colour, "id") : "g" + str(goods, "id");
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static boolean inSection(JsonObject goods, String section) {
        for (JsonElement e : goods.getAsJsonArray("sections")) if (e.getAsString().equals(section)) return true;
        return false;
    }

    /**
     * An order is paid: it waits for delivery (status 0). The first paid order ends the user's first-purchase offer
     * (shougou 1) and opens the free gift (miangou 1); goods of the 幸运抽奖 section give a golden egg (xianshi 10).
     */
    public void paid(Order o) {
        o.status = "0";
        o.endtime = now();
        User u = users.get(o.buyerId);
        if (!"1".equals(u.shougou)) {
            u.shougou = "1";
            u.miangou = "1";
        }
        JsonObject g = goods(o.goodsid);
        if (g != null && inSection(g, "幸运抽奖")) {
            u.xianshi = "10";
            u.zu = o.id;
        }
    }

    /** Test hook for a payment made outside (Alipay, WeChat): the orders of that pay number are paid. */
    public void markPaid(String zongdingdan) {
        for (Order o : orders) if (o.zongdingdan.equals(zongdingdan) && "9".equals(o.status)) paid(o);
    }

    /** Test hook: nothing in the app ships an order (0 → 2); the seller would. */
    public void ship(String orderId) {
        for (Order o : orders) if (o.id.equals(orderId) && "0".equals(o.status)) o.status = "2";
    }
}
