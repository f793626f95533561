// Part of the API server's stand-in: the mall — goods with specs and comments, cart, addresses,
// goods orders (settle, pay, cancel, receive, comment), after-sales, coupons for an order.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Goods orders are "orders" rows of kind "goods"; status 1 unpaid, 2 paid (to ship), 3 shipped,
 * 4 received (to comment), 5 done, -1 cancelled. Cart rows: "cart" {uid,goods_id,spec_id,num}.
 * Goods list sort (orderby): 1 newest, 2 sales, 3 price up, 4 price down.
 */
class Mall {
    static void register(StubServer sv) {
        Wallet.EFFECTS.put("goods", (x, o) -> {
            JsonObject g = x.byId("goods", s(o, "goods_id")), sp = spec(g, i(o, "goods_spec_id") == 0 ? "" : s(o, "goods_spec_id"));
            put(g, "sales_num", i(g, "sales_num") + i(o, "num"));
            if (sp != g) put(sp, "sales_num", i(sp, "sales_num") + i(o, "num"));
        });
        sv.on("shopping/goods/home", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject c : sv.table("goods_classify")) {
                List<JsonObject> goods = sv.where("goods", g -> is(g, "classify_id", s(c, "classify_id")));
                if (!goods.isEmpty()) groups.add(obj("classify_name", s(c, "name"), "goods_data", goods.subList(0, Math.min(4, goods.size()))));
            }
            return obj("classify", sv.table("goods_classify"), "goods", groups);
        });
        sv.on("shopping/goods/datalist", r -> {
            List<JsonObject> rows = sv.where("goods", g -> (r.str("classify_id").isEmpty() || is(g, "classify_id", r.str("classify_id")))
                    && like(g, r.str("name"), "name"));
            return page(sort(rows, orderBy(r.str("orderby")), "price", "sales_num"), r);
        });
        sv.on("shopping/goods/banner", r -> page(map(sv.where("banners", b -> is(b, "position", "shop")),
                b -> with(b, "id", s(b, "pid"), "mold", 1)), r));
        sv.on("shopping/goods/details", r -> {
            JsonObject u = guest(sv, r), g = sv.byId("goods", r.need("goods_id", "商品不存在"));
            List<JsonObject> comments = sort(sv.where("goods_comments", c -> is(c, "goods_id", s(g, "id"))), "new", "", "");
            return with(Learning.shop(sv, g), "is_collect", Learning.collected(sv, u, 4, s(g, "id")) ? 1 : 0,
                    "comment_num", comments.size(), "buy_num", i(g, "sales_num"),
                    "goods_comment", map(comments.subList(0, Math.min(2, comments.size())), c -> Learning.withUser(sv, c)));
        });
        sv.on("shopping/goods/commentlist", r -> page(map(sort(sv.where("goods_comments",
                c -> is(c, "goods_id", r.str("goods_id"))), "new", "", ""), c -> Learning.withUser(sv, c)), r));
        sv.on("shopping/goods/collect", r -> {
            JsonObject u = Users.current(sv, r), g = sv.byId("goods", r.need("goods_id", "商品不存在"));
            return obj("is_collect", Learning.toggleCollect(sv, u, 4, s(g, "id")) ? 1 : 0);
        });

        // cart
        sv.on("shopping/goods/add_shopping_cart", r -> {
            JsonObject u = Users.current(sv, r), g = sv.byId("goods", r.need("goods_id", "商品不存在"));
            int num = Math.max(1, r.i("num", 1));
            JsonObject spec = spec(g, r.str("spec_id"));
            JsonObject row = sv.find("cart", c -> is(c, "uid", uid(u)) && is(c, "goods_id", s(g, "id")) && is(c, "spec_id", r.str("spec_id")));
            int total = num + (row == null ? 0 : i(row, "num"));
            if (total > stock(spec)) throw new Fail("库存不足");
            if (row != null) return put(row, "num", total);
            return sv.insert("cart", obj("uid", uid(u), "goods_id", s(g, "id"), "spec_id", r.str("spec_id"), "num", num, "add_time", now()));
        });
        sv.on("shopping/goods/shopping_cart", r -> {
            JsonObject u = Users.current(sv, r);
            return page(map(sort(sv.where("cart", c -> is(c, "uid", uid(u))), "new", "", ""), c -> carItem(sv, c)), r);
        });
        sv.on("shopping/goods/shoping_cart_num", r -> {
            JsonObject u = Users.current(sv, r);
            return obj("num", sv.where("cart", c -> is(c, "uid", uid(u))).size());
        });
        sv.on("shopping/goods/del_shoping_cart", r -> {
            JsonObject u = Users.current(sv, r);
            List<String> ids = Arrays.asList(r.need("id", "请选择商品").split(","));
            if (!sv.table("cart").removeIf(c -> is(c, "uid", uid(u)) && ids.contains(s(c, "id")))) throw new Fail("购物车里没有该商品");
            return new JsonObject();
        });

        // addresses (provinces/citys/areas as the picker's names)
        sv.on("shopping/Address/addrlist", r -> {
            JsonObject u = Users.current(sv, r);
            r.p.putIfAbsent("page_size", "100");
            return page(sv.where("addresses", a -> is(a, "uid", uid(u))), r);
        });
        sv.on("shopping/Address/add_addr", r -> {
            JsonObject u = Users.current(sv, r);
            boolean first = sv.where("addresses", a -> is(a, "uid", uid(u))).isEmpty();
            return sv.insert("addresses", address(r, obj("uid", uid(u), "is_default", first ? 1 : 0)));
        });
        sv.on("shopping/Address/edit_addr", r -> address(r, myAddress(sv, r, r.str("id"))));
        sv.on("shopping/Address/del_addr", r -> {
            JsonObject a = myAddress(sv, r, r.str("id"));
            sv.table("addresses").remove(a);
            return new JsonObject();
        });
        sv.on("shopping/order/logistics", r -> sv.table("logistics"));
        sv.on("recruit/invoice/invoice_options", r -> sv.table("invoice_options"));
        sv.on("shopping/order/cancel_reason", r -> sv.table("cancel_reasons"));

        // orders
        sv.on("shopping/order/goods_show", r -> {
            JsonObject u = Users.current(sv, r);
            JsonObject o = newGoodsOrder(sv, u, r.need("goods_id", "商品不存在"), r.str("spec_id"), Math.max(1, r.i("num", 1)));
            JsonObject list = new JsonObject();
            list.add("data", arr(Arrays.asList(settleBean(sv, o))));
            return put(list, "total", 1, "page", 1, "page_size", 10, "all_page", 1);
        });
        sv.on("shopping/order/cart_show", r -> {
            JsonObject u = Users.current(sv, r);
            List<String> ids = Arrays.asList(r.need("cart_id", "请选择商品").split(","));
            List<JsonObject> rows = sv.where("cart", c -> is(c, "uid", uid(u)) && ids.contains(s(c, "id")));
            if (rows.isEmpty()) throw new Fail("请选择商品");
            String cartNum = orderNum();
            List<JsonObject> beans = new ArrayList<>();
            double money = 0;
            for (JsonObject c : rows) {
                JsonObject o = put(newGoodsOrder(sv, u, s(c, "goods_id"), s(c, "spec_id"), i(c, "num")), "cart_num", cartNum);
                money += d(o, "money");
                beans.add(settleBean(sv, o));
            }
            sv.table("cart").removeAll(rows);
            return obj("order_num", cartNum, "money", money(money), "data", beans);
        });
        sv.on("shopping/order/order_details", r -> settleBean(sv, myOrder(sv, r, r.str("id"))));
        sv.on("shopping/order/user_order", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> rows = sort(sv.where("orders", o -> is(o, "kind", "goods") && is(o, "uid", uid(u))
                    && (r.str("status").isEmpty() || r.str("status").equals("0") || is(o, "status", r.str("status")))), "new", "", "");
            return page(map(rows, o -> listBean(sv, o)), r).get("data");
        });
        sv.on("shopping/order/order_show", r -> {
            JsonObject o = myOrder(sv, r, r.str("id"));
            JsonObject c = sv.find("goods_comments", x -> is(x, "order_id", s(o, "id")));
            JsonArray track = new JsonArray();
            if (i(o, "status") >= 3) track.add(obj("time", s(o, "ship_time"), "ftime", "", "context", "已发货，运单号 " + s(o, "logistics_num")));
            return with(listBean(sv, o), "comment", c == null ? null : Learning.withUser(sv, c), "logistics_info", track);
        });
        sv.on("shopping/order/upd_order", r -> {
            JsonObject u = Users.current(sv, r);
            JsonObject o = sv.find("orders", x -> is(x, "kind", "goods") && is(x, "uid", uid(u)) && is(x, "order_num", r.str("order_num")));
            if (o == null) throw new Fail("订单不存在");
            settle(sv, u, o, r.p, r.str("addr_id"));
            return Wallet.pay(sv, u, s(o, "order_num"), Arrays.asList(o), r.str("pay_type"));
        });
        sv.on("shopping/order/upd_cart_order", r -> {
            JsonObject u = Users.current(sv, r);
            String num = r.need("order_num", "订单号为空");
            List<JsonObject> orders = sv.where("orders", x -> is(x, "uid", uid(u)) && is(x, "cart_num", num));
            if (orders.isEmpty()) throw new Fail("订单不存在");
            JsonArray data = r.str("order_data").isEmpty() ? new JsonArray() : new JsonParser().parse(r.str("order_data")).getAsJsonArray();
            for (JsonObject o : orders) {
                java.util.Map<String, String> f = new java.util.HashMap<>();
                for (JsonElement e : data) {
                    JsonObject x = e.getAsJsonObject();
                    if (is(x, "order_num", s(o, "order_num"))) x.entrySet().forEach(en -> f.put(en.getKey(), en.getValue().isJsonNull() ? "" : en.getValue().getAsString()));
                }
                settle(sv, u, o, f, r.str("addr_id"));
            }
            return Wallet.pay(sv, u, num, orders, r.str("pay_type"));
        });
        sv.on("shopping/order/cancel_order", r -> {
            JsonObject o = myOrder(sv, r, r.str("order_id"));
            if (!is(o, "status", 1)) throw new Fail("只能取消待付款订单");
            return put(o, "status", -1, "cancel_notes", r.str("cancel_notes"));
        });
        sv.on("shopping/order/confirm_order", r -> {
            JsonObject o = myOrder(sv, r, r.str("id"));
            if (!is(o, "status", 3)) throw new Fail("订单还未发货");
            return put(o, "status", 4, "finish_time", now());
        });
        sv.on("shopping/order/comment_goods", r -> {
            JsonObject u = Users.current(sv, r), o = myOrder(sv, r, r.str("id"));
            if (!is(o, "status", 4)) throw new Fail("确认收货后才能评价");
            put(o, "status", 5);
            return sv.insert("goods_comments", obj("uid", uid(u), "goods_id", s(o, "goods_id"), "order_id", s(o, "id"),
                    "contents", r.need("contents", "请输入评价内容"), "img_data", list(r, "img_data"), "add_time", now(), "create_time", now()));
        });
        sv.on("shopping/order/sales_return", r -> {
            JsonObject u = Users.current(sv, r), o = myOrder(sv, r, r.str("id"));
            if (i(o, "status") < 2) throw new Fail("订单未支付");
            if (i(o, "is_back") != 0) throw new Fail("已申请过售后");
            double money = r.str("money").isEmpty() ? d(o, "money") : num(r.str("money"));
            if (money <= 0 || money > d(o, "money")) throw new Fail("退款金额不正确");
            put(o, "is_back", 1);
            return sv.insert("sales_returns", obj("uid", uid(u), "order_id", s(o, "id"), "type", r.i("type", 1), "goods_type", r.str("goods_type"),
                    "money", money(money), "reasons", r.need("reasons", "请填写原因"), "logistics_id", r.str("logistics_id"),
                    "logistics_num", r.str("logistics_num"), "img_data", list(r, "img_data"), "status", 1, "add_time", now(), "check_time", 0, "check_notes", ""));
        });
        sv.on("shopping/order/sales_return_index", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> rows = sort(sv.where("sales_returns", x -> is(x, "uid", uid(u))), "new", "", "");
            return page(map(rows, x -> {
                JsonObject o = sv.find("orders", y -> is(y, "id", s(x, "order_id")));
                return with(x, "order", o == null ? null : listBean(sv, o));
            }), r).get("data");
        });
        sv.on("shopping/order/choose_coupon", r -> {
            JsonObject o = myOrder(sv, r, r.str("order_id"));
            return coupons(sv, Users.current(sv, r), 1, d(o, "price") * i(o, "num"), r.str("coupon_id"), r);
        });
    }

    /** What is left to sell of a goods or spec. */
    static int stock(JsonObject sp) { return i(sp, "stock_num") - i(sp, "sales_num"); }

    static String orderBy(String v) {
        switch (v) { case "2": return "hot"; case "3": return "up"; case "4": return "down"; default: return "new"; }
    }

    /** A spec (first or second level) of the goods by id; the goods itself when it has no specs. */
    static JsonObject spec(JsonObject g, String specId) {
        if (g.has("goods_spec")) for (JsonElement e : g.getAsJsonArray("goods_spec")) {
            JsonObject sp = e.getAsJsonObject();
            if (is(sp, "spec_id", specId) && !sp.has("son")) return sp;
            if (sp.has("son")) for (JsonElement e2 : sp.getAsJsonArray("son"))
                if (is(e2.getAsJsonObject(), "spec_id", specId)) return put(e2.getAsJsonObject(), "parent_name", s(sp, "name"));
        }
        if (i(g, "spec_type") != 0 || !specId.isEmpty()) throw new Fail("请选择规格");
        return g;
    }

    /** A cart row (or an order's goods) in the ShopCarBean shape. */
    static JsonObject carItem(StubServer sv, JsonObject c) {
        JsonObject g = sv.byId("goods", s(c, "goods_id")), sp = spec(g, s(c, "spec_id"));
        return with(c, "spec_id", i(c, "spec_id"), "spec_type", i(g, "spec_type"), "spec_name", sp == g ? "" : s(sp, "name"), "spec_name_one", s(sp, "parent_name"),
                "stock_num", i(sp, "stock_num"), "sales_num", i(g, "sales_num"), "status", 1, "shop_uid", i(g, "shop_uid"),
                "is_integral", i(g, "is_integral"), "integral", i(g, "integral"), "integral_money", d(g, "integral_money"),
                "name", s(g, "name"), "cover_img", s(g, "cover_img"), "price", d(sp, "price"), "discounts_price", d(sp, "discounts_price"),
                "is_coupon", 1);
    }

    static JsonObject newGoodsOrder(StubServer sv, JsonObject u, String goodsId, String specId, int num) {
        JsonObject g = sv.byId("goods", goodsId), sp = spec(g, specId);
        if (num > stock(sp)) throw new Fail("库存不足");
        // the goods sell at the discount price; no coupon is "0", as the app counts it
        double unit = d(sp, "discounts_price") > 0 ? d(sp, "discounts_price") : d(sp, "price");
        JsonObject o = Wallet.newOrder(sv, u, "goods", unit * num);
        JsonObject addr = sv.find("addresses", a -> is(a, "uid", uid(u)) && is(a, "is_default", 1));
        return put(o, "shop_uid", s(g, "shop_uid"), "goods_id", goodsId, "goods_spec_id", (int) num(specId), "num", num, "price", money(unit),
                "goods_name", s(g, "name"), "goods_cover_img", s(g, "cover_img"), "goods_spec", sp == g ? "" : (s(sp, "parent_name") + " " + s(sp, "name")).trim(),
                "sum_money", s(o, "money"), "coupon_id", "0", "coupon_money", "0.00", "addr_id", addr == null ? "0" : s(addr, "id"), "is_back", 0);
    }

    /** The CreateGoodsOrderBean shape of an order. */
    static JsonObject settleBean(StubServer sv, JsonObject o) {
        JsonObject item = carItem(sv, obj("id", s(o, "id"), "uid", s(o, "uid"), "goods_id", s(o, "goods_id"), "spec_id", i(o, "goods_spec_id") == 0 ? "" : s(o, "goods_spec_id"), "num", i(o, "num")));
        JsonObject addr = sv.find("addresses", a -> is(a, "id", s(o, "addr_id")) && is(a, "uid", s(o, "uid")));
        return with(o, "goods_data", put(item, "price", d(o, "price")), "addr_data", addr, "integral", 0);
    }

    /** The OrderListBean / OrderDetailsBean shape of an order. */
    static JsonObject listBean(StubServer sv, JsonObject o) {
        JsonObject addr = sv.find("addresses", a -> is(a, "id", s(o, "addr_id")));
        return with(o, "addr", addr, "is_backable", i(o, "status") >= 2 && i(o, "is_back") == 0 ? 1 : 0);
    }

    static JsonObject myOrder(StubServer sv, StubServer.Req r, String id) {
        JsonObject u = Users.current(sv, r);
        JsonObject o = sv.find("orders", x -> is(x, "kind", "goods") && is(x, "id", id) && is(x, "uid", uid(u)));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    static JsonObject myAddress(StubServer sv, StubServer.Req r, String id) {
        JsonObject u = Users.current(sv, r);
        JsonObject a = sv.find("addresses", x -> is(x, "id", id) && is(x, "uid", uid(u)));
        if (a == null) throw new Fail("地址不存在");
        return a;
    }

    static JsonObject address(StubServer.Req r, JsonObject a) {
        if (!r.need("phone", "请输入手机号").matches("1\\d{10}")) throw new Fail("手机号不正确");
        return put(a, "name", r.need("name", "请输入收货人"), "phone", r.str("phone"), "provinces", r.need("provinces", "请选择地区"),
                "citys", r.str("citys"), "areas", r.str("areas"), "address", r.need("address", "请输入详细地址"));
    }

    /**
     * Prices an unpaid order from the form (coupon_id, is_integral, invoice fields): the coupon,
     * then the goods' points offset. Points and the coupon are used up when the order is paid.
     */
    static void settle(StubServer sv, JsonObject u, JsonObject o, java.util.Map<String, String> f, String addrId) {
        if (!is(o, "status", 1) || is(o, "is_pay", 1)) throw new Fail("订单不能支付");
        if (sv.find("addresses", a -> is(a, "id", addrId) && is(a, "uid", uid(u))) == null) throw new Fail("请填写收货地址");
        JsonObject g = sv.byId("goods", s(o, "goods_id"));
        double base = d(o, "price") * i(o, "num");
        String couponId = f.getOrDefault("coupon_id", "");
        double money = coupon(sv, u, couponId, 1, base);
        int points = 0;
        if ("1".equals(f.get("is_integral")) && i(g, "is_integral") == 1) {
            points = i(g, "integral");
            if (d(u, "integral") < points) throw new Fail("积分不足");
            money -= d(g, "integral_money");
        }
        money = Math.max(0, money);
        put(o, "addr_id", addrId, "coupon_id", couponId, "coupon_money", money(base - coupon(sv, u, couponId, 1, base)),
                "use_integral", points, "money", money(money), "sum_money", money(money));
        invoice(o, f);
    }

    /** The invoice fields of the pay form (is_invoice, invoice_type numeric). */
    static void invoice(JsonObject o, java.util.Map<String, String> f) {
        put(o, "is_invoice", (int) num(f.getOrDefault("is_invoice", "0")), "invoice_type", (int) num(f.getOrDefault("invoice_type", "0")));
        for (String k : new String[]{"invoice_name", "invoice_email", "invoice_info", "invoice_number"}) put(o, k, f.getOrDefault(k, ""));
    }

    /** The price after the user's coupon (model 0 all, 1 goods, 5 projects); an unusable coupon fails. */
    static double coupon(StubServer sv, JsonObject u, String couponId, int model, double base) {
        if (couponId == null || couponId.isEmpty() || couponId.equals("0")) return base;
        JsonObject c = sv.find("coupons", x -> is(x, "id", couponId) && is(x, "uid", uid(u)));
        if (c == null || !usable(c, model, base)) throw new Fail("优惠券不可用");
        return is(c, "type", 2) ? base * d(c, "discounts") : base - d(c, "discounts");
    }

    static boolean usable(JsonObject c, int model, double base) {
        return is(c, "status", 1) && d(c, "etime") > now() && (is(c, "model_type", 0) || is(c, "model_type", model)) && d(c, "condition") <= base;
    }

    /** The user's coupons for an order: is_true 1 usable; status 5 chosen (chosen: the ids the order's rows hold, comma-joined), 4 not usable. */
    static Object coupons(StubServer sv, JsonObject u, int model, double base, String chosen, StubServer.Req r) {
        List<String> ids = Arrays.asList(chosen.split(","));
        List<JsonObject> rows = sv.where("coupons", c -> is(c, "uid", uid(u)) && is(c, "status", 1) && (is(c, "model_type", 0) || is(c, "model_type", model)));
        return page(map(rows, c -> with(c, "is_true", usable(c, model, base) ? 1 : 0, "status", ids.contains(s(c, "id")) ? 5 : usable(c, model, base) ? 1 : 4,
                "is_type", i(c, "type"), "coupon_id", i(c, "id"))), r);
    }

    /** A list field sent as key[] (repeated) or as one comma-separated value. */
    static List<String> list(StubServer.Req r, String key) {
        String v = r.str(key + "[]").isEmpty() ? r.str(key) : r.str(key + "[]");
        List<String> out = new ArrayList<>();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
