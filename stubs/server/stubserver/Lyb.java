// Part of the API server's stand-in: the paths of ILybService (LybApiHttp) — third-party sign-in and
// binding, banners, the home feed, course schedule / teacher / comments / booking, lesson detail, free
// content, content orders with coupons and points, invoices, gifts, and the profile edits.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Content orders are "orders" rows of kind "content" (bought for oneself: paid, the content becomes
 * the user's) or "gift" (bought to give: paid, then given by phone or link with giving), with type
 * (1 course 2 column 3 book), content_id, price (the content's price), coupon_id, use_integral.
 * Sign-ins by WeChat/QQ not yet bound wait in "third_logins" {type,openid,nickname,face}; a bound
 * user holds the openid in "wechat_openid" / "qq_openid". Bookings: "course_yuyues" {uid,course_id}.
 */
class Lyb {
    static final int FEED = 8;

    static void register(StubServer sv) {
        // ---------------------------------------------------------------- sign-in by WeChat / QQ
        sv.on("admin_root/user/third_login", r -> {
            String type = r.str("type"), key = openidKey(type), openid = r.need("openid", "授权失败，请重试");
            JsonObject u = sv.find("users", x -> is(x, key, openid));
            if (u != null) return Users.loginBean(u);
            JsonObject t = sv.find("third_logins", x -> is(x, "type", type) && is(x, "openid", openid));
            if (t == null) t = sv.insert("third_logins", obj("type", type, "openid", openid, "nickname", r.str("name"),
                    "face", r.str("iconurl"), "create_time", now()));
            // no phone yet: the app asks to bind one, sending this uid back
            return obj("uid", "t" + s(t, "id"), "type", 1, "phone", "", "nickname", s(t, "nickname"), "sex", 0,
                    "face", s(t, "face"), "logintoken", "", "rongyun_token", "", "category_id", "");
        });
        sv.on("admin_root/user/third_binding", r -> {
            String type = r.str("type"), key = openidKey(type);
            JsonObject t = sv.find("third_logins", x -> is(x, "type", type) && ("t" + s(x, "id")).equals(r.str("uid")));
            if (t == null) throw new Fail("授权已失效，请重新登录");
            String phone = r.need("phone", "请输入手机号"), password = r.str("password");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号不正确");
            if (password.length() < 6) throw new Fail("密码至少6位");
            JsonObject u = sv.find("users", x -> is(x, "phone", phone));
            if (u != null && !is(u, "password", password)) throw new Fail("该手机号已注册，请输入其登录密码");
            if (u != null && !s(u, key).isEmpty()) throw new Fail("该手机号已绑定其他账号");
            Users.checkCode(sv, phone, "1", r.str("code"));
            if (u == null) u = sv.insert("users", obj("phone", phone, "password", password,
                    "nickname", s(t, "nickname").isEmpty() ? "用户" + phone.substring(7) : s(t, "nickname"), "type", 1, "sex", 0,
                    "face", s(t, "face"), "category_id", "", "money", "0.00", "distribution", ""));
            put(u, key, s(t, "openid"));
            sv.table("third_logins").remove(t);
            return obj("phone", phone);
        });

        // ---------------------------------------------------------------- banners and the home feed
        // position "0" home, "3" course lists, "7" finance; a course banner (mold 3) carries its course's kind
        sv.on("admin_root/banner/index", r -> {
            List<JsonObject> rows = sv.where("banners", b -> is(b, "position", r.need("position", "位置为空")));
            if (rows.isEmpty()) throw new Fail("暂无数据");
            return arr(map(rows, b -> {
                JsonObject c = is(b, "mold", 3) ? sv.find("courses", x -> is(x, "id", s(b, "pid"))) : null;
                return with(b, "course_type", c == null ? 0 : i(c, "type"), "course_is_one", c == null ? 0 : i(c, "is_one"));
            }));
        });
        sv.on("admin_root/home/index", r -> {
            JsonObject u = guest(sv, r), o = new JsonObject();
            for (int t = 1; t <= 3; t++) {
                int type = t;
                o.add("course_type" + t, feed(sv.where("courses", c -> is(c, "type", type)), "new", c -> course(sv, c)));
            }
            o.add("knowledge", feed(sv.table("knowledge"), "new", k -> Learning.column(sv, k, null)));
            o.add("quiz", feed(sv.where("questions", q -> is(q, "is_pay", 1) && !Account.followUp(q) && !is(q, "is_open", "0")
                    && i(q, "is_cancel") == 0 && !Account.answers(sv, q).isEmpty()), "new", q -> Answers.row(sv, q)));
            o.add("book", feed(sv.table("books"), "new", b -> with(Learning.shop(sv, b), "is_buy", Learning.owns(sv, u, 3, b) ? 1 : 0,
                    "is_collect", Learning.collected(sv, u, 3, s(b, "id")) ? 1 : 2)));
            // ids as text: the feed comes back through Gson's Object, where a number 4 becomes "4.0"
            o.add("goods", feed(sort(sv.table("goods"), "hot", "", "sales_num"), "", g -> with(g, "id", s(g, "id"))));
            o.add("items", feed(sv.table("items"), "new", x -> with(x, "id", s(x, "id"))));
            return o;
        });

        // ---------------------------------------------------------------- courses and lessons
        sv.on("admin_root/course/catalog", r -> {
            JsonObject c = sv.byId("courses", r.need("course_id", "课程不存在"));
            int booked = sv.where("course_yuyues", y -> is(y, "course_id", s(c, "id"))).size();
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm"), day = new SimpleDateFormat("yyyy.MM.dd");
            return obj("data", map(sv.where("course_chapters", x -> is(x, "course_id", s(c, "id"))), x -> with(x,
                    "apply_count", booked, "make_count", i(c, "make_count"),
                    "study_count", sv.where("study_logs", l -> is(l, "type", 1) && is(l, "catalog_id", s(x, "id"))).size(),
                    "z_times", hm.format(new Date(1000 * (long) d(x, "start_time"))) + "-" + hm.format(new Date(1000 * (long) (d(x, "start_time") + d(x, "duration")))),
                    "x_time", day.format(new Date(1000 * (long) d(c, "line_start_time"))) + "-" + day.format(new Date(1000 * (long) d(c, "line_end_time"))))));
        });
        sv.on("admin_root/course/teacher", r -> {
            JsonObject c = sv.byId("courses", r.need("course_id", "课程不存在")), t = user(sv, s(c, "uid"));
            JsonArray out = new JsonArray();
            if (t != null) out.add(obj("id", i(t, "id"), "name", s(c, "nickname").isEmpty() ? s(t, "nickname") : s(c, "nickname"),
                    "face", s(t, "face"), "description", (s(t, "institution") + " " + s(t, "expertise")).trim()));
            return out;
        });
        sv.on("admin_root/course/comments", r -> page(map(sort(sv.where("content_comments", x -> is(x, "type", 1)
                && is(x, "content_id", r.str("course_id"))), "new", "", ""), x -> Learning.withUser(sv, x)), r));
        sv.on("admin_root/course/yuyue", r -> {
            JsonObject u = Users.current(sv, r), c = sv.byId("courses", r.need("course_id", "课程不存在"));
            if (!is(c, "type", 1)) throw new Fail("只有直播课可以预约");
            if (sv.find("course_yuyues", y -> is(y, "uid", uid(u)) && is(y, "course_id", s(c, "id"))) != null) throw new Fail("您已预约");
            put(c, "make_count", i(c, "make_count") + 1);
            return sv.insert("course_yuyues", obj("uid", uid(u), "course_id", s(c, "id"), "type", r.str("type"), "create_time", now()));
        });
        // sign-up for an offline course (OnlineApply_Act)
        sv.on("admin_root/course/apply", r -> {
            JsonObject u = Users.current(sv, r), c = sv.byId("courses", r.need("course_id", "课程不存在"));
            r.need("name", "请输入姓名");
            if (!r.str("phone").matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            if (sv.find("course_applies", a -> is(a, "uid", uid(u)) && is(a, "course_id", s(c, "id"))) != null) throw new Fail("您已报名");
            return sv.insert("course_applies", obj("uid", uid(u), "course_id", s(c, "id"), "name", r.str("name"), "phone", r.str("phone"),
                    "company", r.str("company"), "job", r.str("job"), "create_time", now()));
        });
        // a paid lesson only for the column's subscribers
        sv.on("admin_root/knowledge/lesson_detail", r -> {
            JsonObject u = guest(sv, r), l = sv.byId("knowledge_lessons", r.need("lesson_id", "内容不存在"));
            JsonObject k = sv.byId("knowledge", s(l, "knowledge_id")), t = user(sv, s(k, "uid"));
            if (!is(l, "type", 1) && !Learning.owns(sv, u, 2, k)) throw new Fail(StubServer.CHARGE, "请先订阅专栏");
            return with(l, "face", t == null ? "" : s(t, "face"), "nickname", t == null ? "" : s(t, "nickname"));
        });
        sv.on("admin_root/content_inventory/free_add", r -> {
            JsonObject u = Users.current(sv, r);
            int type = r.i("type", 0);
            JsonObject c = content(sv, type, r.need("content_id", "内容不存在"));
            if (!free(c)) throw new Fail("该内容需购买");
            if (Learning.owns(sv, u, type, c)) throw new Fail("你已购买");
            Learning.buy(sv, uid(u), String.valueOf(type), s(c, "id"));
            return obj("type", type, "content_id", s(c, "id"));
        });

        // ---------------------------------------------------------------- content orders
        sv.on("admin_root/order/config", r -> {
            JsonObject u = Users.current(sv, r);
            int type = r.i("type", 0);
            JsonObject c = content(sv, type, r.need("content_id", "内容不存在"));
            boolean give = r.str("is_give").equals("1");
            String kind = give ? "gift" : "content";
            if (free(c)) throw new Fail(give ? "免费内容请勿赠送" : "免费内容无需购买");
            if (!give && Learning.owns(sv, u, type, c)) throw new Fail("你已购买");
            JsonObject o = sv.find("orders", x -> is(x, "uid", uid(u)) && is(x, "kind", kind) && is(x, "type", type)
                    && is(x, "content_id", s(c, "id")) && is(x, "is_pay", 0) && i(x, "status") > 0);
            if (o == null) o = put(Wallet.newOrder(sv, u, kind, d(c, "price")), "type", type, "content_id", s(c, "id"),
                    "price", money(d(c, "price")), "goods_name", s(c, "title"), "is_give", give ? 1 : 0, "coupon_id", "", "use_integral", 0);
            return with(o, "id", i(o, "id"));
        });
        // the user's unused coupons; is_true 1 when usable here (model_type 0, or the content type + 1)
        sv.on("admin_root/coupon/user_coupon", r -> {
            JsonObject u = Users.current(sv, r);
            int type = r.i("type", 0);
            JsonObject c = content(sv, type, r.need("content_id", "内容不存在"));
            return arr(map(sv.where("coupons", x -> is(x, "uid", uid(u)) && is(x, "status", 1)), x -> with(x, "coupon_id", i(x, "id"),
                    "is_true", i(c, "is_coupon") != 0 && Mall.usable(x, type + 1, d(c, "price")) ? 1 : 0)));
        });
        // prices the order (coupon, then points) and pays it: 3 balance, 1/2 answer the unpaid pay request
        sv.on("admin_root/order/pay", r -> {
            JsonObject u = Users.current(sv, r), o = contentOrder(sv, u, "order_num", r.need("order_num", "订单号为空"));
            int type = i(o, "type");
            JsonObject c = content(sv, type, s(o, "content_id"));
            if (is(o, "kind", "content") && Learning.owns(sv, u, type, c)) throw new Fail("你已购买");
            if (is(o, "is_pay", 1)) throw new Fail("订单已支付");
            String couponId = r.str("coupon_id").replace("null", "").trim();
            if (!couponId.isEmpty() && !couponId.equals("0") && i(c, "is_coupon") == 0) throw new Fail("该内容不能使用优惠券");
            double base = d(o, "price"), money = Mall.coupon(sv, u, couponId, type + 1, base);
            int points = 0;
            if (r.str("is_integral").equals("1") && i(c, "integral") > 0) {
                points = i(c, "integral");
                if (d(u, "integral") < points) throw new Fail("积分不足");
                money -= d(c, "money");
            }
            put(o, "coupon_id", couponId.equals("0") ? "" : couponId, "coupon_money", money(base - Mall.coupon(sv, u, couponId, type + 1, base)),
                    "use_integral", points, "money", money(Math.max(0, money)), "sum_money", money(Math.max(0, money)));
            return put(Wallet.pay(sv, u, s(o, "order_num"), Arrays.asList(o), r.str("pay_type")), "id", i(o, "id"));
        });
        // invoice_type 1 personal, 2 company (tax number needed)
        sv.on("admin_root/invoice/add", r -> {
            JsonObject u = Users.current(sv, r), o = contentOrder(sv, u, "id", r.need("order_id", "订单不存在"));
            int kind = r.i("invoice_type", 0);
            if (kind != 1 && kind != 2) throw new Fail("请选择发票类型");
            Map<String, String> f = new HashMap<>();
            f.put("is_invoice", "1");
            f.put("invoice_type", String.valueOf(kind));
            f.put("invoice_name", r.need("name", "请输入准确的抬头名称"));
            f.put("invoice_number", kind == 2 ? r.need("tax_no", "请输入税号") : r.str("tax_no"));
            f.put("invoice_info", r.need("detail", "请选择发票明细"));
            f.put("invoice_email", r.need("email", "请输入您的邮箱地址"));
            if (!f.get("invoice_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            if (i(o, "status") < 0) throw new Fail("订单已取消");
            Mall.invoice(o, f);
            return obj("order_id", i(o, "id"), "invoice_type", kind);
        });
        // a paid gift order: type 1 to the user of a phone (the content becomes theirs), 2 a link to share
        sv.on("admin_root/order/giving", r -> {
            JsonObject u = Users.current(sv, r), o = contentOrder(sv, u, "id", r.need("order_id", "订单不存在"));
            if (!is(o, "kind", "gift") || !is(o, "content_id", r.str("course_id"))) throw new Fail("该订单不能转赠");
            if (!is(o, "is_pay", 1)) throw new Fail("订单未支付");
            if (!s(o, "give_uid").isEmpty()) throw new Fail("已转赠");
            JsonObject out = obj("order_id", i(o, "id"), "course_id", s(o, "content_id"), "type", i(o, "type"));
            if (r.str("type").equals("2")) return put(out, "give_type", 2);
            if (!r.str("type").equals("1")) throw new Fail("转赠方式错误");
            String phone = r.need("phone", "请输入手机号");
            JsonObject to = sv.find("users", x -> is(x, "phone", phone));
            if (to == null) throw new Fail("该手机号未注册");
            if (to == u) throw new Fail("不能转赠给自己");
            if (Learning.owns(sv, to, i(o, "type"), content(sv, i(o, "type"), s(o, "content_id")))) throw new Fail("对方已拥有该内容");
            Learning.buy(sv, uid(to), s(o, "type"), s(o, "content_id"));
            put(o, "give_type", 1, "give_uid", uid(to), "give_phone", phone, "give_time", now());
            return put(out, "give_type", 1, "phone", phone);
        });

        // ---------------------------------------------------------------- profile
        sv.on("admin_root/user/edit", r -> profile(Users.current(sv, r), r));
        sv.on("recruit/expert_info/update", r -> {
            JsonObject u = Users.current(sv, r);
            if (!is(u, "type", 2)) throw new Fail("您还不是专家");
            if (!r.str("phone").isEmpty() && !is(u, "phone", r.str("phone"))) throw new Fail("手机号不能在此修改");
            String typeId = r.str("experts_type_id");
            JsonObject et = typeId.isEmpty() || typeId.equals("-1") ? null : sv.byId("expert_types", typeId);
            profile(u, r);
            if (et != null) put(u, "experts_type_id", typeId, "experts_type", s(et, "name"));
            return mine(put(u, "expertise", r.str("expertise"), "answer", r.str("answer")));
        });
    }

    static String openidKey(String type) {
        if (type.equals("1")) return "wechat_openid";
        if (type.equals("2")) return "qq_openid";
        throw new Fail("登录类型错误");
    }

    /** A course, column or book (type 1, 2, 3). */
    static JsonObject content(StubServer sv, int type, String id) {
        if (type < 1 || type > 3) throw new Fail("类型错误");
        return sv.byId(Learning.TABLES[type], id);
    }

    /** The user's course/column/book order by a field (id or order_num). */
    static JsonObject contentOrder(StubServer sv, JsonObject u, String key, String value) {
        JsonObject o = sv.find("orders", x -> is(x, "uid", uid(u)) && is(x, key, value) && (is(x, "kind", "content") || is(x, "kind", "gift")));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    static JsonObject course(StubServer sv, JsonObject c) {
        return with(Learning.shop(sv, c), "table_count", sv.where("course_chapters", x -> is(x, "course_id", s(c, "id"))).size());
    }

    /** The first rows of a home section, in the given order ("" as they are). */
    static JsonArray feed(List<JsonObject> rows, String order, java.util.function.Function<JsonObject, JsonObject> shape) {
        List<JsonObject> sorted = order.isEmpty() ? rows : sort(rows, order, "", "");
        return arr(map(sorted.subList(0, Math.min(FEED, sorted.size())), shape));
    }

    /** Sets nickname, face, sex, birthday and city; answers the user without the password. */
    static JsonObject profile(JsonObject u, StubServer.Req r) {
        String nick = r.need("nickname", "请输入昵称");
        if (nick.length() > 20) throw new Fail("昵称不能超过20个字");
        int sex = r.i("sex", i(u, "sex"));
        if (sex < 0 || sex > 2) throw new Fail("性别不正确");
        put(u, "nickname", nick, "sex", sex);
        for (String k : new String[]{"face", "birthday", "city"}) if (!r.str(k).isEmpty()) put(u, k, r.str(k));
        return mine(u);
    }

    static JsonObject mine(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        return out;
    }
}
