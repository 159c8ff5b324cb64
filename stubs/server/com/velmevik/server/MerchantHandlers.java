// Stand-in for the shop's server: merchant paths (shipping templates, goods codes, the user's own goods), used by the tests and the start.
package com.velmevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velmevik.server.ShopServer.Req;
import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.ShopServer.reply;

/**
 * Templates (State.templates) and uploaded goods (State.uploadedGoods) keep the keys of MobanBean.MobanInfo and
 * TradeBean.Goodsinfo plus their owner's "username". Goods on sale (sjziying "1") are also in the seed's goods list,
 * so the catalogue lists them and orders name their uploader as seller.
 */
public class MerchantHandlers {

    /** MobanInfo keys and the request params they come from. */
    private static final String[] TEMPLATE = {"moban", "name", "scity", "shipFrom", "baoyou", "shippingType", "fahuotime", "shipTime",
            "morennum", "defNum", "morenmoney", "defFee", "morenzeng", "addNum", "morenzmoney", "addFee",
            "zhidingnum", "firstNum", "zhidingmoney", "firstFee", "zhidingzeng", "secondNum", "zhidingzmoney", "secondFee", "ycity", "cities",
            "diernum", "firstNum1", "diermoney", "firstFee1", "dierzeng", "secondNum1", "dierzmoney", "secondFee1", "acity", "cities1",
            "disannum", "firstNum2", "disanmoney", "firstFee2", "disanzeng", "secondNum2", "disanzmoney", "secondFee2", "bcity", "cities2"};

    /** goodUploadBean fields kept as they are sent. */
    private static final String[] GOODS = {"name", "bianma", "bianmatype", "hyguige", "hyyanse", "goodsstatus", "moban", "miaoshu",
            "xiangqing", "shop_pic", "picone", "pictwo", "picthree", "picfour", "picfive", "picsix", "picseven"};

    public static void register(ShopServer s) {
        s.route("getShippingTemplates", r -> {
            State.User u = r.user();
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> t : r.st().templates) if (t.get("username").equals(u.username)) mine.add(t);
            return ok("1", mine);
        });
        s.route("addShippingTemplate", r -> {
            State.User u = r.user();
            Map<String, String> t = new LinkedHashMap<>();
            t.put("id", r.st().nextId());
            t.put("username", u.username);
            t.put("time", State.now());
            fillTemplate(t, r);
            r.st().templates.add(t);
            return reply("10", "添加成功", null);
        });
        s.route("editShippingTemplate", r -> {
            fillTemplate(template(r), r);
            return reply("17", "修改成功", null);
        });
        s.route("deleteShippingTemplate", r -> {
            r.st().templates.remove(template(r));
            return reply("1", "删除成功", null);
        });
        s.route("getCodes", r -> ok("1", "G" + r.st().nextId()));
        s.route("uploadGoods", r -> {
            State.User u = r.user();
            Map<String, String> g = new LinkedHashMap<>();
            g.put("id", r.st().nextId());
            g.put("username", u.username);
            g.put("time", State.now());
            g.put("sjziying", "1");
            for (String key : GOODS) g.put(key, r.param(key));
            fillGoods(g, r);
            r.st().uploadedGoods.add(g);
            list(r.st(), g);
            return reply("10", "发布成功", null);
        });
        s.route("updateGoodsDetail", r -> {
            Map<String, String> g = goods(r);
            for (String key : GOODS) if (r.params.containsKey(key)) g.put(key, r.param(key));
            fillGoods(g, r);
            list(r.st(), g);
            return reply("1", "修改成功", null);
        });
        s.route("getMyGoods", r -> {
            State.User u = r.user();
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> g : r.st().uploadedGoods) if (g.get("username").equals(u.username)) mine.add(0, g);
            return ok("1", mine);
        });
        s.route("updateGoodsStatus", r -> {
            Map<String, String> g = goods(r);
            g.put("sjziying", r.param("sjziying").equals("1") ? "1" : "0");
            list(r.st(), g);
            return reply("1", g.get("sjziying").equals("1") ? "已上架" : "已下架", null);
        });
        s.route("deleteGoods", r -> {
            Map<String, String> g = goods(r);
            g.put("sjziying", "0");
            list(r.st(), g);
            r.st().uploadedGoods.remove(g);
            return reply("1", "删除成功", null);
        });
    }

    private static void fillTemplate(Map<String, String> t, Req r) {
        for (int i = 0; i < TEMPLATE.length; i += 2) t.put(TEMPLATE[i], r.param(TEMPLATE[i + 1]));
        // a city list not chosen reads "0" (AddFreightActivity tests acity/bcity against it)
        if (t.get("acity").isEmpty()) t.put("acity", "0");
        if (t.get("bcity").isEmpty()) t.put("bcity", "0");
    }

    /** The user's template named by "templateId". */
    private static Map<String, String> template(Req r) {
        State.User u = r.user();
        for (Map<String, String> t : r.st().templates) {
            if (t.get("id").equals(r.param("templateId")) && t.get("username").equals(u.username)) return t;
        }
        throw new ShopServer.Reply(fail("0", "该模板不存在"));
    }

    /** The user's goods named by "goodsId". */
    private static Map<String, String> goods(Req r) {
        State.User u = r.user();
        for (Map<String, String> g : r.st().uploadedGoods) {
            if (g.get("id").equals(r.param("goodsId")) && g.get("username").equals(u.username)) return g;
        }
        throw new ShopServer.Reply(fail("0", "该商品不存在"));
    }

    /** Numbers, the origin "province/city" split into sprov/scity, and the template's name. */
    private static void fillGoods(Map<String, String> g, Req r) {
        if (!g.containsKey("kucun") || !r.param("kucun").isEmpty()) g.put("kucun", String.valueOf(Math.max(0, r.intParam("kucun"))));
        if (!g.containsKey("yuanjia") || r.params.containsKey("yuanjia")) g.put("yuanjia", State.money(r.numParam("yuanjia")));
        if (!g.containsKey("xianjia") || r.params.containsKey("xianjia")) g.put("xianjia", State.money(r.numParam("xianjia")));
        if (!g.containsKey("sprov") || r.params.containsKey("chuchandi")) {
            String[] place = r.param("chuchandi").split("/", 2);
            g.put("sprov", place[0]);
            g.put("scity", place.length > 1 ? place[1] : "");
        }
        Map<String, String> t = null;
        for (Map<String, String> each : r.st().templates) if (each.get("id").equals(g.get("moban"))) t = each;
        g.put("mobanname", t == null ? "" : t.get("moban"));
    }

    /** Puts goods on sale into the seed's goods list (replacing their earlier entry) and takes goods off sale out of it. */
    private static void list(State st, Map<String, String> g) {
        JsonArray all = st.seedList("goods");
        int at = -1;
        for (int i = 0; i < all.size(); i++) if (State.str(all.get(i).getAsJsonObject(), "id").equals(g.get("id"))) at = i;
        if (!g.get("sjziying").equals("1")) {
            if (at >= 0) all.remove(at);
            return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", g.get("id"));
        for (String key : new String[]{"shop", "fenlei", "zhuanqu"}) c.addProperty(key, "");
        c.add("sections", new JsonArray());
        for (String key : new String[]{"username", "name", "bianma", "yuanjia", "xianjia", "kucun", "scity", "time", "hyyanse",
                "hyguige", "goodsstatus", "miaoshu", "xiangqing"}) c.addProperty(key, g.get(key));
        c.addProperty("type", "1");
        c.addProperty("jiangli", "0");
        c.addProperty("money", "0.00");
        c.addProperty("shichang", g.get("yuanjia"));
        c.addProperty("xiaoliang", "0");
        c.addProperty("hongbao", "0");
        c.addProperty("pic1", g.get("shop_pic"));
        c.addProperty("pic2", g.get("picone"));
        for (Map<String, String> t : st.templates) {
            // freight from the template: first pieces' fee, then each further piece's fee; type "2" ships free
            if (t.get("id").equals(g.get("moban")) && !t.get("baoyou").equals("2")) {
                JsonObject p = new JsonObject();
                p.addProperty("youfei", State.money(number(t.get("morenmoney"))));
                p.addProperty("jia", State.money(number(t.get("morenzmoney"))));
                p.addProperty("baoyou", "");
                p.addProperty("fahuotime", t.get("fahuotime"));
                c.add("peisong", p);
            }
        }
        c.add("yanses", new JsonArray());
        if (at >= 0) all.set(at, c);
        else all.add(c);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
