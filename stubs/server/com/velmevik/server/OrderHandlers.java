// Stand-in for the shop's server: cart, orders, payment from the wallet, and addresses, used by the tests and the start.
package com.velmevik.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velmevik.server.ShopServer.Reply;
import static com.velmevik.server.ShopServer.Req;
import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.ShopServer.reply;
import static com.velmevik.server.State.amount;
import static com.velmevik.server.State.money;
import static com.velmevik.server.State.str;

public class OrderHandlers {

    /** One thing bought: goods, its colour (null when it has none), quantity, and the cart line it came from. */
    static class Item {
        JsonObject goods, colour;
        int qty;
        State.CartLine line;

        double price() { return Double.parseDouble(str(colour != null ? colour : goods, colour != null ? "money" : "xianjia")); }

        double rebate() { return Double.parseDouble(str(colour != null ? colour : goods, colour != null ? "fanli" : "money")) * qty; }

        String jiangli() { return str(colour != null ? colour : goods, "jiangli"); }

        double freight(State.Address a) {
            return CatalogueHandlers.freight(goods, a == null ? "" : a.prov, a == null ? "" : a.city, qty);
        }
    }

    public static void register(ShopServer s) {
        // ---- cart ----
        s.route("getCart", r -> {
            State.User u = r.user();
            List<State.CartLine> lines = new ArrayList<>();
            for (State.CartLine c : r.st().cart) if (c.userId.equals(u.id)) lines.add(c);
            return ok("1", lines);
        });
        s.route("addToCart", r -> {
            State.User u = r.user();
            Item it = item(r, r.param("goodsId"), r.param("colorId"), r.intParam("qty"));
            State.CartLine line = null;
            for (State.CartLine c : r.st().cart) {
                if (c.userId.equals(u.id) && c.goodsId.equals(str(it.goods, "id")) && c.colorId.equals(colourId(it))) line = c;
            }
            if (line != null) it.qty += Integer.parseInt(line.shopnum);
            checkStock(r.st(), it);
            if (line == null) {
                line = new State.CartLine();
                line.id = r.st().nextId();
                line.userId = u.id;
                line.goodsId = str(it.goods, "id");
                line.colorId = colourId(it);
                line.type = str(it.goods, "type");
                line.shopname = str(it.goods, "name");
                line.pic1 = str(it.goods, "pic1");
                line.yanse = it.colour == null ? "" : str(it.colour, "yanse");
                line.shopmoney = money(it.price());
                r.st().cart.add(line);
            }
            setQty(line, it);
            return reply("1", "加入购物车成功", null);
        });
        s.route("removeFromCart", r -> {
            r.st().cart.remove(cartLine(r, r.user(), r.param("cartId")));
            return reply("1", "删除成功", null);
        });
        s.route("increaseCartQuantity", OrderHandlers::quantity);
        s.route("decreaseCartQuantity", OrderHandlers::quantity);
        s.route("selectCartItem", r -> {
            State.User u = r.user();
            List<Item> items = cartItems(r, u);
            State.Address a = firstAddress(r.st(), u);
            double goods = 0, freight = 0;
            double[] rebates = new double[5];
            List<State.CartLine> chanpin = new ArrayList<>();
            for (Item it : items) {
                goods += it.price() * it.qty;
                freight += it.freight(a);
                rebates[kind(it.jiangli())] += it.rebate();
                chanpin.add(it.line);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("chanpin", chanpin);
            d.put("fanli", rebates[1] + rebates[2] + rebates[3] > 0 ? "1" : "0");
            d.put("fanxianjinmoney", amount(rebates[1]));
            d.put("fanlingqianmoney", amount(rebates[2]));
            d.put("fanzhengqianmoney", amount(rebates[3]));
            d.put("hongbao", amount(rebates[4]));
            d.put("fanhongbaomoney", amount(rebates[4]));
            d.put("dapeihongbao", "0");
            d.put("dapeihongbaomoney", "0");
            d.put("zongjia", money(goods + freight));
            d.put("peisong", amount(freight));
            d.put("dizhi", addresses(r.st(), u));
            return ok("1", d);
        });
        s.route("buyNow", r -> {
            State.User u = r.user();
            Item it = item(r, r.param("goodsId"), r.param("colorId"), r.intParam("qty"));
            checkStock(r.st(), it);
            State.Address a = firstAddress(r.st(), u);
            double freight = it.freight(a);
            Map<String, String> chanpin = new LinkedHashMap<>();
            chanpin.put("id", str(it.goods, "id"));
            chanpin.put("type", str(it.goods, "type"));
            chanpin.put("name", str(it.goods, "name"));
            chanpin.put("pic1", str(it.goods, "pic1"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("chanpin", chanpin);
            d.put("sum", String.valueOf(it.qty));
            d.put("shichang", money(it.price() * it.qty + freight));
            if (it.rebate() > 0) d.put("money", money(it.rebate()));
            if (freight > 0) d.put("peisong", CatalogueHandlers.peisong(it.goods, a == null ? "" : a.prov, a == null ? "" : a.city, it.qty));
            d.put("dizhi", addresses(r.st(), u));
            return ok("1", d);
        });
        s.route("buyNowWithAddress", r -> {
            State.Address a = address(r, r.user());
            Item it = item(r, r.param("goodsId"), "", Math.max(1, r.intParam("qty")));
            // the goods part is what the screen shows as payable, less the freight it shows
            return repriced(r.numParam("actualPay") - r.numParam("freightFee"), it.freight(a));
        });
        s.route("submitCartOrderWithAddress", r -> {
            State.User u = r.user();
            State.Address a = address(r, u);
            double goods = 0, freight = 0;
            for (Item it : cartItems(r, u)) {
                goods += it.price() * it.qty;
                freight += it.freight(a);
            }
            return repriced(goods, freight);
        });

        // ---- ordering and paying ----
        s.route("payOrderDetail", r -> {
            State.User u = r.user();
            if (u.payPassword == null) return fail("39", "请先设置支付密码");
            if (!u.payPassword.equals(r.param("payPassword"))) return fail("0", "支付密码错误");
            return reply("1", "验证成功", null);
        });
        s.route("settleMultipleItems", r -> settle(r, r.user(), cartItems(r, r.user())));
        s.route("settleWeixinOrder", r -> settle(r, r.user(), cartItems(r, r.user())));
        s.route("settleSingleItem", r -> settle(r, r.user(),
                Collections.singletonList(item(r, r.param("goodsId"), r.param("colorId"), r.intParam("qty")))));
        s.route("settleByWeixin", r -> settle(r, r.user(),
                Collections.singletonList(item(r, r.param("goodsId"), r.param("colorId"), r.intParam("qty")))));

        // ---- my orders, and orders on my goods ----
        orderList(s, "getPurchasedGoods", "1", false, "pageNum");
        orderList(s, "getPendingDeliveryOrders", "0", false, "pageNum");
        orderList(s, "getPendingReceiptOrders", "2", false, "pageNum");
        orderList(s, "getCancelledOrders", "3", false, "pageNum");
        orderList(s, "getMemberPendingDelivery", "0", true, "pageNo");
        orderList(s, "getMemberShippedOrders", "2", true, "pageNo");
        orderList(s, "getMemberCancelledOrders", "3", true, "pageNo");
        s.route("getOrderDetail", r -> {
            State.User u = r.user();
            for (State.Order o : r.st().orders) {
                if (o.id.equals(r.param("orderId")) && (o.buyerId.equals(u.id) || o.sellerId.equals(u.id))) return ok("1", o);
            }
            return fail("0", "订单不存在");
        });
        s.route("cancelOrder", r -> {
            State.User u = r.user();
            State.Order o = order(r, u, "0", "只有待发货的订单可以取消");
            o.status = "3";
            r.st().take(r.st().goods(o.goodsid), colourOf(r.st(), o), -Integer.parseInt(o.shopnum));
            String wallet = wallet(o.zhifufangshi);
            if (wallet != null) {
                r.st().addRow(u.id, wallet, "refund", Double.parseDouble(o.total) + Double.parseDouble(o.youfei), "取消订单退款 " + o.shopname);
            }
            return reply("1", "订单已取消", null);
        });
        s.route("confirmOrder", r -> {
            State.User u = r.user();
            State.Order o = order(r, u, "2", "只有待收货的订单可以确认收货");
            o.status = "1";
            o.shouhuotime = State.now();
            double rebate = Double.parseDouble(o.money);
            int kind = kind(o.jiangli);
            if (rebate > 0 && kind > 0) r.st().addRow(u.id, new String[]{"", "cash", "lq", "zq", "hb"}[kind], "rebate", rebate, "消费返利 " + o.shopname);
            if (!o.sellerId.isEmpty()) {
                r.st().addRow(o.sellerId, "cash", "loan", Double.parseDouble(o.total) + Double.parseDouble(o.youfei), "货款 " + o.shopname);
            }
            return reply("1", "已确认收货", null);
        });
        s.route("deleteOrder", r -> {
            State.User u = r.user();
            State.Order o = order(r, u, null, null);
            if (!o.status.equals("1") && !o.status.equals("3")) return fail("0", "该订单不能删除");
            r.st().orders.remove(o);
            return reply("1", "删除成功", null);
        });

        // ---- addresses ----
        s.route("getAddressList", r -> {
            List<State.Address> mine = addresses(r.st(), r.user());
            if (mine == null) mine = new ArrayList<>();
            return ok("1", page(mine, r.intParam("page"), r.intParam("pageSize")));
        });
        s.route("addAddress", r -> {
            State.User u = r.user();
            State.Address a = new State.Address();
            a.id = r.st().nextId();
            a.userId = u.id;
            a.username = u.username;
            fill(a, r);
            r.st().addresses.add(a);
            return reply("10", "添加成功", null);
        });
        s.route("editAddress", r -> {
            fill(address(r, r.user()), r);
            return reply("17", "修改成功", null);
        });
        s.route("deleteAddress", r -> {
            r.st().addresses.remove(address(r, r.user()));
            return reply("15", "删除成功", null);
        });
    }

    private static Object quantity(Req r) {
        State.CartLine line = cartLine(r, r.user(), r.param("cartId"));
        Item it = item(r, line.goodsId, line.colorId, r.intParam("newQty"));
        checkStock(r.st(), it);
        setQty(line, it);
        Map<String, String> d = new LinkedHashMap<>();
        d.put("sum", line.shopnum);
        d.put("shoptoal", line.shoptotal);
        d.put("hongbao", line.hongbao);
        return ok("1", d);
    }

    private static void setQty(State.CartLine line, Item it) {
        line.shopnum = String.valueOf(it.qty);
        line.shoptotal = money(it.price() * it.qty);
        line.hongbao = amount(kind(it.jiangli()) == 4 ? it.rebate() : 0);
    }

    private static Map<String, Object> repriced(double goods, double freight) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("shifukuan", money(goods + freight));
        d.put("youfei", money(freight));
        return ok("1", d);
    }

    /**
     * Places one order per item. Channel "1" pays from cash, "2" from 零钱 at once (a "consume" ledger row per order);
     * "4" (Alipay) and "3" (WeChat) leave the orders waiting for that payment (State.markPaid) and answer its data.
     */
    private static Object settle(Req r, State.User u, List<Item> items) {
        String channel = r.param("payChannel");
        if (!channel.matches("[1234]")) return fail("0", "请选择支付方式");
        State.Address a = address(r, u);
        double sum = 0;
        for (Item it : items) {
            checkStock(r.st(), it);
            if (str(it.goods, "type").equals("9") && !"1".equals(u.miangou)) return fail("0", "没有免费领取资格");
            sum += it.price() * it.qty + it.freight(a);
        }
        String wallet = wallet(channel);
        if (wallet != null && r.st().balance(u.id, wallet) < sum) return fail("0", "余额不足");
        String payNo = "P" + r.st().nextId();
        for (Item it : items) {
            State.Order o = new State.Order();
            o.id = r.st().nextId();
            o.indentid = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
            o.zongdingdan = payNo;
            o.buyerId = u.id;
            o.username = u.username;
            o.shopusername = str(it.goods, "username");
            State.User seller = r.st().userByName(o.shopusername);
            o.sellerId = seller == null ? "" : seller.id;
            o.goodsid = str(it.goods, "id");
            o.yanseid = colourId(it);
            o.yanse = it.colour == null ? "" : str(it.colour, "yanse");
            o.type = str(it.goods, "type");
            o.shopname = str(it.goods, "name");
            o.pic1 = str(it.goods, "pic1");
            o.shopmoney = money(it.price());
            o.shopnum = String.valueOf(it.qty);
            o.total = money(it.price() * it.qty);
            o.youfei = money(it.freight(a));
            o.money = money(it.rebate());
            o.jiangli = it.jiangli();
            o.hongbao = amount(kind(it.jiangli()) == 4 ? it.rebate() : 0);
            o.zhifufangshi = channel.equals("3") ? "4" : channel.equals("4") ? "3" : channel;
            o.name = a.name;
            o.phone = a.phone;
            o.prov = a.prov;
            o.city = a.city;
            o.count = a.count;
            o.street = a.street;
            o.youbian = a.youbian;
            o.liuyan = r.param("remark");
            o.starttime = State.now();
            o.status = "9";
            r.st().orders.add(o);
            r.st().take(it.goods, it.colour, it.qty);
            if (it.line != null) r.st().cart.remove(it.line);
            if (o.type.equals("9")) u.miangou = "0";
            if (wallet != null) {
                r.st().addRow(u.id, wallet, "consume", -(it.price() * it.qty + it.freight(a)), "购买 " + o.shopname + " x" + o.shopnum);
                r.st().paid(o);
            }
        }
        // The answer carries only out_trade_no and total_amount, unsigned, unlike the order string
        // that Alipay's app payment takes, which also carries app_id, method and biz_content and
        // is signed.
        if (channel.equals("4")) return reply("1", "请支付", "out_trade_no=" + payNo + "&total_amount=" + money(sum));
        if (channel.equals("3")) {
            // These fields differ from WeChat Pay's app payment data: there is no "package" field,
            // and the sign is the hex of a Java string hash of the pay number and the amount,
            // where WeChat Pay expects a keyed digest over the sorted parameters.
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("appid", "wx-stand-in");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", payNo);
            pay.put("noncestr", payNo);
            pay.put("timestamp", State.now());
            pay.put("sign", Integer.toHexString((payNo + money(sum)).hashCode()));
            return reply("1", "请支付", pay);
        }
        return reply("1", "支付成功", null);
    }

    private static void orderList(ShopServer s, String path, String status, boolean asSeller, String pageKey) {
        s.route(path, r -> {
            State.User u = r.user();
            List<State.Order> list = new ArrayList<>();
            for (State.Order o : r.st().orders) {
                if (o.status.equals(status) && (asSeller ? o.sellerId : o.buyerId).equals(u.id)) list.add(0, o);
            }
            return ok("1", page(list, r.intParam(pageKey), r.intParam("pageSize")));
        });
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The goods and colour of a request; a missing goods item or a quantity below 1 answers an error. */
    private static Item item(Req r, String goodsId, String colourId, int qty) {
        Item it = new Item();
        it.goods = r.st().goods(goodsId);
        if (it.goods == null) throw new Reply(fail("0", "该商品不存在"));
        if (qty <= 0) throw new Reply(fail("0", "请选择商品数量"));
        it.colour = r.st().colour(it.goods, colourId);
        it.qty = qty;
        return it;
    }

    private static void checkStock(State st, Item it) {
        if (it.qty > st.stock(it.goods, it.colour)) throw new Reply(fail("0", "库存不足"));
    }

    private static String colourId(Item it) {
        return it.colour == null ? "" : str(it.colour, "id");
    }

    private static JsonObject colourOf(State st, State.Order o) {
        return st.colour(st.goods(o.goodsid), o.yanseid);
    }

    /** Reward kind: 1 cash, 2 零钱, 3 整钱, 4 红包, 0 none. */
    private static int kind(String jiangli) {
        return jiangli.matches("[1-4]") ? Integer.parseInt(jiangli) : 0;
    }

    /** Wallet a channel pays from (also a detail's zhifufangshi): "1" cash, "2" 零钱, else an outside payment. */
    private static String wallet(String channel) {
        return channel.equals("1") ? "cash" : channel.equals("2") ? "lq" : null;
    }

    private static State.CartLine cartLine(Req r, State.User u, String id) {
        for (State.CartLine c : r.st().cart) if (c.id.equals(id) && c.userId.equals(u.id)) return c;
        throw new Reply(fail("0", "购物车中没有该商品"));
    }

    /** The user's cart lines named by "cartIds" ("12,15"). */
    private static List<Item> cartItems(Req r, State.User u) {
        List<Item> items = new ArrayList<>();
        for (String id : r.param("cartIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            State.CartLine line = cartLine(r, u, id.trim());
            Item it = item(r, line.goodsId, line.colorId, Integer.parseInt(line.shopnum));
            it.line = line;
            items.add(it);
        }
        if (items.isEmpty()) throw new Reply(fail("0", "没有选择商品"));
        return items;
    }

    private static State.Order order(Req r, State.User u, String status, String wrongStatus) {
        for (State.Order o : r.st().orders) {
            if (o.id.equals(r.param("orderId")) && o.buyerId.equals(u.id)) {
                if (status != null && !o.status.equals(status)) throw new Reply(fail("0", wrongStatus));
                return o;
            }
        }
        throw new Reply(fail("0", "订单不存在"));
    }

    /** The user's addresses, or null when there are none (the order screens read dizhi[0] when it is not null). */
    static List<State.Address> addresses(State st, State.User u) {
        List<State.Address> mine = new ArrayList<>();
        for (State.Address a : st.addresses) if (a.userId.equals(u.id)) mine.add(a);
        return mine.isEmpty() ? null : mine;
    }

    static State.Address firstAddress(State st, State.User u) {
        List<State.Address> mine = addresses(st, u);
        return mine == null ? null : mine.get(0);
    }

    private static State.Address address(Req r, State.User u) {
        for (State.Address a : r.st().addresses) if (a.id.equals(r.param("addressId")) && a.userId.equals(u.id)) return a;
        throw new Reply(fail("0", "请选择收货地址"));
    }

    private static void fill(State.Address a, Req r) {
        a.name = r.param("name");
        a.phone = r.param("phone");
        a.prov = r.param("province");
        a.city = r.param("city");
        a.count = r.param("district");
        a.street = r.param("street");
        a.youbian = r.param("postcode");
    }
}
