// Part of the API server's stand-in: project plans ("items") — home, list and search, details,
// online registration, collection, coupons and the project order.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Registrations are "item_applies" {uid,item_id,name,phone,...,is_check 0 pending / 1 passed /
 * 2 refused, check_note, is_buy}; a project order is an "orders" row of kind "item" (price:
 * discounts_price) which, paid, sets is_buy on the registration.
 */
class Projects {
    static {
        Wallet.EFFECTS.put("item", (sv, o) -> {
            JsonObject it = sv.byId("items", s(o, "item_id"));
            put(it, "sales_num", i(it, "sales_num") + 1);
            put(apply(sv, s(o, "uid"), s(it, "id")), "is_buy", 1, "status", 1);
        });
    }

    static void register(StubServer sv) {
        sv.on("shopping/item/home", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject c : sv.table("item_classify")) {
                List<JsonObject> items = sv.where("items", g -> is(g, "classify_id", s(c, "classify_id")));
                if (!items.isEmpty()) groups.add(obj("classify", s(c, "name"), "data", items.subList(0, Math.min(4, items.size()))));
            }
            return obj("banner", sv.where("banners", b -> is(b, "position", "item")), "classify", sv.table("item_classify"), "data", groups);
        });
        // orderby 1 newest, 2 popular, 3 price up, 4 price down
        sv.on("shopping/item/datalist", r -> {
            List<JsonObject> rows = sv.where("items", g -> (r.str("classify_id").isEmpty() || is(g, "classify_id", r.str("classify_id")))
                    && (r.str("shop_uid").isEmpty() || is(g, "shop_uid", r.str("shop_uid"))) && like(g, r.str("keywords"), "name", "intros"));
            // the app sends no page here: the whole list, so its load-more ends at once
            if (r.str("page").isEmpty()) r.p.put("page_size", String.valueOf(Math.max(1, rows.size())));
            return page(sort(rows, Mall.orderBy(r.str("orderby")), "discounts_price", "sales_num"), r);
        });
        sv.on("shopping/item/details", r -> {
            JsonObject u = guest(sv, r), it = sv.byId("items", r.need("id", "项目不存在"));
            JsonObject a = u == null ? null : sv.find("item_applies", x -> is(x, "uid", uid(u)) && is(x, "item_id", s(it, "id")));
            JsonObject c = sv.find("item_classify", x -> is(x, "classify_id", s(it, "classify_id")));
            return with(Learning.shop(sv, it), "classify_name", c == null ? "" : s(c, "name"),
                    "is_collect", Learning.collected(sv, u, 5, s(it, "id")) ? 1 : 0, "is_apply", a == null ? 0 : 1,
                    "is_buy", a == null ? 0 : i(a, "is_buy"), "is_check", a == null ? 0 : i(a, "is_check"),
                    "check_note", a == null ? "" : s(a, "check_note"), "status", a == null ? 0 : i(a, "status"));
        });
        sv.on("recruit/user_item/index", r -> {
            JsonObject u = Users.current(sv, r);
            return map(sort(sv.where("item_applies", a -> is(a, "uid", uid(u))), "new", "", ""), a -> {
                JsonObject it = sv.byId("items", s(a, "item_id"));
                return with(it, "apply_time", s(a, "apply_time"), "status", s(a, "status"), "is_check", s(a, "is_check"),
                        "check_note", s(a, "check_note"), "lecturers", it.has("lecturer_data") ? it.get("lecturer_data") : new JsonArray());
            });
        });
        sv.on("shopping/item/apply", r -> {
            JsonObject u = Users.current(sv, r), it = sv.byId("items", r.need("item_id", "项目不存在"));
            if (!r.need("phone", "请输入手机号").matches("1\\d{10}")) throw new Fail("手机号不正确");
            r.need("name", "请输入姓名");
            JsonObject a = apply(sv, uid(u), s(it, "id"));
            for (String k : new String[]{"name", "email", "company_name", "company_duties", "provinces", "citys", "areas"}) put(a, k, r.str(k));
            return put(a, "phone", r.str("phone"), "apply_time", now());
        });
        sv.on("shopping/item/collect", r -> {
            JsonObject u = Users.current(sv, r), it = sv.byId("items", r.need("item_id", "项目不存在"));
            return obj("is_collect", Learning.toggleCollect(sv, u, 5, s(it, "id")) ? 1 : 0);
        });
        sv.on("shopping/item/choose_coupon", r -> {
            JsonObject it = sv.byId("items", r.need("item_id", "项目不存在"));
            return Mall.coupons(sv, Users.current(sv, r), 5, d(it, "discounts_price"), r.str("coupon_id"), r);
        });
        sv.on("shopping/item/add_order", r -> {
            JsonObject u = Users.current(sv, r), it = sv.byId("items", r.need("item_id", "项目不存在"));
            JsonObject a = sv.find("item_applies", x -> is(x, "uid", uid(u)) && is(x, "item_id", s(it, "id")));
            if (a == null) throw new Fail("请先报名");
            if (i(a, "is_buy") == 1) throw new Fail("已购买该项目");
            double base = d(it, "discounts_price"), money = Mall.coupon(sv, u, r.str("coupon_id"), 5, base);
            int points = 0;
            if (r.str("is_integral").equals("1") && i(it, "is_integral") == 1) {
                points = i(it, "integral");
                if (d(u, "integral") < points) throw new Fail("积分不足");
                money -= d(it, "integral_money");
            }
            JsonObject o = put(Wallet.newOrder(sv, u, "item", money), "item_id", s(it, "id"), "coupon_id", r.str("coupon_id"), "use_integral", points);
            Mall.invoice(o, r.p);
            return Wallet.pay(sv, u, s(o, "order_num"), Arrays.asList(o), r.str("pay_type"));
        });
    }

    /** The user's registration for the project, made if missing. */
    static JsonObject apply(StubServer sv, String uid, String itemId) {
        JsonObject a = sv.find("item_applies", x -> is(x, "uid", uid) && is(x, "item_id", itemId));
        return a != null ? a : sv.insert("item_applies", obj("uid", uid, "item_id", itemId, "is_check", 0, "check_note", "",
                "status", 0, "is_buy", 0, "apply_time", now()));
    }
}
