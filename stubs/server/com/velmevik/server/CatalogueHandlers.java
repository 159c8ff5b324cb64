// Stand-in for the shop's server: home page, categories, goods and stores from the seed file, used by the tests and the start.
package com.velmevik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.State.str;

public class CatalogueHandlers {

    public interface GoodsFilter {
        boolean take(JsonObject goods);
    }

    public static void register(ShopServer s) {
        s.route("getHomePage", r -> {
            JsonObject home = r.st().seed.getAsJsonObject("home").deepCopy();
            List<JsonObject> all = goods(r.st(), g -> true);
            List<JsonObject> bySales = new ArrayList<>(all);
            Collections.sort(bySales, (a, b) -> sales(r.st(), b) - sales(r.st(), a));
            home.add("goods", array(all));
            home.add("hdtj", array(goods(r.st(), g -> !str(g, "hongbao").equals("0"))));
            home.add("jinribk", array(bySales.subList(0, Math.min(4, bySales.size()))));
            home.add("fenxiao", array(goods(r.st(), g -> State.inSection(g, "创业赚钱"))));
            State.User u = r.st().userByToken(r.param("token"));
            int inCart = 0;
            for (State.CartLine c : r.st().cart) if (u != null && c.userId.equals(u.id)) inCart++;
            home.addProperty("gwccount", String.valueOf(inCart));
            return ok("1", home);
        });
        s.route("getHomeCategories", r -> ok("1", r.st().seedList("categories")));
        s.route("getHomeCategoryByLevel", r -> {
            String[] level = r.param("category").split(",");
            String id = level.length > 1 ? level[1] : level[0];
            return ok("1", goods(r.st(), g -> str(g, "fenlei").equals(id)));
        });
        section(s, "getEntrepreneurship", "创业赚钱");
        section(s, "getLuckyMore", "幸运抽奖");
        section(s, "getFreeShoppingList", "免费领");
        section(s, "getWholesaleList", "首购区");
        section(s, "getPriceList", "加购区");
        s.route("getRegionGoods", r -> ok("1", goods(r.st(),
                g -> str(g, "zhuanqu").equals(r.param("categoryId")) && str(g, "shop").equals(r.param("shopId")))));
        s.route("getFemaleProducts", r -> ok("1", r.st().seedList("female")));
        s.route("searchGoods", r -> {
            String keyword = r.param("keyword").trim();
            List<JsonObject> found = goods(r.st(), g -> str(g, "name").contains(keyword));
            int page = Math.max(1, r.intParam("page_index"));
            return ok("1", found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10)));
        });
        s.route("getStoreByNavigation", r -> {
            List<Map<String, String>> stores = new ArrayList<>();
            for (JsonElement e : r.st().seedList("stores")) {
                JsonObject store = e.getAsJsonObject();
                if (!str(store, "daohang").equals(r.param("navigation"))) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", str(store, "id"));
                m.put("mingzi", str(store, "mingzi"));
                m.put("head", str(store, "head"));
                stores.add(m);
            }
            return ok("1", stores);
        });
        s.route("getStoreList", r -> storePage(r.st(), r.param("shopId")));
        s.route("getStoreFiltered", r -> storePage(r.st(), r.param("shopId")));
        s.route("getNewProductDetail", r -> {
            JsonObject g = r.st().goods(r.param("goodsId"));
            if (g == null) return fail("0", "该商品不存在");
            JsonObject chanpin = g.deepCopy();
            chanpin.addProperty("kucun", String.valueOf(r.st().totalStock(g)));
            chanpin.remove("peisong");
            chanpin.remove("yanses");
            JsonArray variants = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("yanses")) variants.add(variant(r.st(), g, e.getAsJsonObject()));
            State.User u = r.st().userByName(r.param("user_name"));
            State.Address a = u == null ? null : OrderHandlers.firstAddress(r.st(), u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("chanpin", chanpin);
            d.put("peisong", peisong(g, a == null ? "" : a.prov, a == null ? "" : a.city, 1));
            if (variants.size() > 0) {
                d.put("guige", variants.get(0));
                d.put("guiges", variants.get(0));
            }
            d.put("goods", variants);
            d.put("zongxiaoliang", String.valueOf(sales(r.st(), g)));
            return ok("1", d);
        });
        s.route("getProductsByColor", r -> {
            for (JsonElement ge : r.st().seedList("goods")) {
                JsonObject g = ge.getAsJsonObject();
                for (JsonElement e : g.getAsJsonArray("yanses")) {
                    if (str(e.getAsJsonObject(), "id").equals(r.param("variantGoodsId"))) {
                        return ok("1", Collections.singletonList(variant(r.st(), g, e.getAsJsonObject())));
                    }
                }
            }
            return fail("0", "该规格不存在");
        });
        s.route("getShopsByCity", r -> {
            JsonObject g = r.st().goods(r.param("goodsId"));
            if (g == null) return fail("0", "该商品不存在");
            return ok("1", peisong(g, r.param("provinceName"), r.param("cityName"), Math.max(1, r.intParam("qty"))));
        });
    }

    private static void section(ShopServer s, String path, String section) {
        s.route(path, r -> ok("1", goods(r.st(), g -> State.inSection(g, section))));
    }

    /** Seed goods that pass the filter, with their stock as it stands. */
    static List<JsonObject> goods(State st, GoodsFilter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!filter.take(g)) continue;
            JsonObject copy = g.deepCopy();
            copy.addProperty("kucun", String.valueOf(st.totalStock(g)));
            copy.addProperty("xiaoliang", String.valueOf(sales(st, g)));
            list.add(copy);
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** A colour variant in the keys of GoodsDetialBean.Goods/Guige and YanseBean.YanseInfo, with its stock left. */
    private static JsonObject variant(State st, JsonObject g, JsonObject colour) {
        JsonObject v = colour.deepCopy();
        v.addProperty("shengyu", String.valueOf(st.stock(g, colour)));
        v.addProperty("ziid", str(g, "id"));
        return v;
    }

    /** Seed sales plus what orders took from the stock. */
    static int sales(State st, JsonObject g) {
        int n = Integer.parseInt(str(g, "xiaoliang"));
        for (JsonElement e : g.getAsJsonArray("yanses")) n += st.held(g, e.getAsJsonObject());
        return n + st.held(g, null);
    }

    /** Freight to a province/city for qty pieces: free where the rule says 包邮, else first piece + each more. */
    static double freight(JsonObject g, String prov, String city, int qty) {
        JsonObject rule = g.getAsJsonObject("peisong");
        if (rule == null) return 0;
        String free = str(rule, "baoyou");
        if (!prov.isEmpty() && (free.equals(prov) || free.equals(city))) return 0;
        return Double.parseDouble(str(rule, "youfei")) + Math.max(0, qty - 1) * Double.parseDouble(str(rule, "jia"));
    }

    static Map<String, String> peisong(JsonObject g, String prov, String city, int qty) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("youfei", State.money(freight(g, prov, city, qty)));
        JsonObject rule = g.getAsJsonObject("peisong");
        p.put("fahuotime", rule == null ? "" : str(rule, "fahuotime"));
        return p;
    }

    /** A store's page (Shangdian156Bean): its areas, banners, goods, and its goods by the platform's categories. */
    private static Object storePage(State st, String shopId) {
        JsonObject store = null;
        for (JsonElement e : st.seedList("stores")) if (str(e.getAsJsonObject(), "id").equals(shopId)) store = e.getAsJsonObject();
        if (store == null) return fail("0", "该店铺不存在");
        List<JsonObject> goods = goods(st, g -> str(g, "shop").equals(shopId));
        JsonArray fenlei = new JsonArray();
        for (JsonElement info : st.seedList("categories")) {
            for (JsonElement top : info.getAsJsonObject().getAsJsonArray("fenlei")) {
                JsonObject parent = top.getAsJsonObject().deepCopy();
                JsonArray zi = new JsonArray();
                for (JsonElement child : parent.getAsJsonArray("zi")) {
                    JsonObject c = child.getAsJsonObject();
                    List<JsonObject> inCategory = new ArrayList<>();
                    for (JsonObject g : goods) if (str(g, "fenlei").equals(str(c, "id"))) inCategory.add(g);
                    if (inCategory.isEmpty()) continue;
                    c.addProperty("type", "1");
                    c.add("data", array(inCategory));
                    zi.add(c);
                }
                if (zi.size() == 0) continue;
                parent.addProperty("type", "1");
                parent.add("zi", zi);
                parent.add("data", new JsonArray());
                fenlei.add(parent);
            }
        }
        Map<String, String> shangdian = new LinkedHashMap<>();
        shangdian.put("id", shopId);
        shangdian.put("username", str(store, "username"));
        shangdian.put("daohangid", str(store, "daohang"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("quyu", store.get("quyu"));
        d.put("shangdian", shangdian);
        d.put("lunbo", store.get("lunbo"));
        d.put("fenlei", fenlei);
        d.put("chanpin", goods);
        return ok("1", d);
    }
}
