// Part of the API server's stand-in: orders and payments, balance, recharge, bank cards, withdrawal,
// card redemption, points tasks, sign-in and the money / points records.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.s;

/**
 * Orders live in the table "orders": order_num, uid, kind, money, is_pay (0/1), pay_type, status,
 * add_time, pay_time, plus what the kind needs (content: type 1 course / 2 column / 3 book and
 * content_id; goods: the goods order fields; item: item_id). Several goods orders paid together
 * share cart_num.
 * Pay types: 1 Alipay, 2 WeChat (billing, which can't be had: the order stays unpaid and the reply
 * is the request the app hands to its pay stand-in), 3 balance (the user's "money", which only a
 * paid recharge raises). Only tests mark an order paid by other means (src/test/java/stubserver/TestPayments).
 */
public class Wallet {
    public static final String ALIPAY = "1", WECHAT = "2", BALANCE = "3";

    /** What a paid order does, by kind. Other parts may add their kinds. */
    public static final Map<String, BiConsumer<StubServer, JsonObject>> EFFECTS = new HashMap<>();

    static {
        EFFECTS.put("recharge", (sv, o) -> {
            JsonObject u = user(sv, s(o, "uid"));
            add(u, "money", d(o, "money"));
            moneyLog(sv, s(o, "uid"), d(o, "money"), 1, s(o, "note").isEmpty() ? "账户充值" : s(o, "note"));
        });
        EFFECTS.put("content", (sv, o) -> Learning.buy(sv, s(o, "uid"), s(o, "type"), s(o, "content_id")));
    }

    static void register(StubServer sv) {
        sv.on("admin_root/recharge_config/index", r -> sv.table("recharge_config"));
        sv.on("admin_root/recharge_config/recharge", r -> {
            JsonObject u = Users.current(sv, r);
            double price = num(r.need("price", "请输入充值金额"));
            if (!r.str("recharge_id").isEmpty()) price = d(sv.byId("recharge_config", r.str("recharge_id")), "price");
            if (price <= 0 || price >= 9999999) throw new Fail("充值金额不正确");
            if (r.str("pay_type").equals(BALANCE)) throw new Fail("请选择微信或支付宝充值");
            JsonObject o = newOrder(sv, u, "recharge", price);
            return obj("order_num", s(o, "order_num"));
        });
        sv.on("admin_root/pay/index", r -> {
            JsonObject u = Users.current(sv, r);
            String num = r.need("order_num", "订单号为空");
            List<JsonObject> orders = sv.where("orders", o -> is(o, "uid", uid(u)) && (is(o, "order_num", num) || is(o, "cart_num", num)));
            if (orders.isEmpty()) throw new Fail("订单不存在");
            return pay(sv, u, num, orders, r.str("pay_type"));
        });

        sv.on("admin_root/bank/index", r -> sv.table("banks"));
        sv.on("admin_root/bank/my_bank", r -> {
            JsonObject u = Users.current(sv, r);
            return map(sv.where("user_banks", b -> is(b, "uid", uid(u))), b -> {
                JsonObject bank = sv.find("banks", x -> is(x, "id", s(b, "bank_id")));
                return with(b, "bank_name", bank == null ? "" : s(bank, "name"), "icon", bank == null ? "" : s(bank, "icon"));
            });
        });
        sv.on("admin_root/bank/bank_add", r -> {
            JsonObject u = Users.current(sv, r);
            sv.byId("banks", r.need("bank_id", "请选择银行"));
            String num = r.need("bank_num", "请输入卡号").replace(" ", "");
            if (!num.matches("\\d{12,19}")) throw new Fail("卡号不正确");
            return sv.insert("user_banks", obj("uid", uid(u), "bank_id", r.str("bank_id"), "name", r.need("name", "请输入持卡人"),
                    "bank_num", num, "open_bank", r.str("open_bank"), "create_time", now()));
        });
        // 提现 (the app calls it recharge)
        sv.on("admin_root/bank/cash", r -> {
            JsonObject u = Users.current(sv, r);
            JsonObject card = sv.find("user_banks", b -> is(b, "id", r.str("user_bank_id")) && is(b, "uid", uid(u)));
            if (card == null) throw new Fail("请选择银行卡");
            double price = num(r.str("price"));
            if (price < 100) throw new Fail("提现金额不能小于100");
            if (price > d(u, "money")) throw new Fail(StubServer.NO_BALANCE, "余额不足");
            add(u, "money", -price);
            moneyLog(sv, uid(u), price, 2, "提现到尾号" + s(card, "bank_num").substring(s(card, "bank_num").length() - 4));
            // 手续费按平台配置（platform_config type 1 的 service 比例）从提现金额中扣
            JsonObject cfg = sv.find("platform_config", c -> is(c, "type", 1));
            double fee = cfg == null ? 0 : price * d(cfg, "service");
            return sv.insert("withdrawals", obj("uid", uid(u), "user_bank_id", s(card, "id"), "price", money(price), "fee", money(fee),
                    "arrival", money(price - fee), "status", 0, "create_time", now()));
        });
        // 卡密: a money card is a prepaid recharge; a content card gives the course/column/book.
        sv.on("admin_root/card/find", r -> {
            JsonObject u = Users.current(sv, r);
            JsonObject card = sv.find("cards", c -> is(c, "card_num", r.str("card_num").trim()));
            if (card == null || !is(card, "password", r.str("password").trim())) throw new Fail("卡号或密码错误");
            if (is(card, "status", 2)) throw new Fail("该卡已被使用");
            put(card, "status", 2, "uid", uid(u), "update_time", now());
            if (is(card, "type", 1)) {
                JsonObject o = newOrder(sv, u, "recharge", d(card, "price"));
                put(o, "note", "卡密充值");
                paid(sv, o);
            } else {
                Learning.buy(sv, uid(u), s(card, "content_type"), s(card, "content_id"));
            }
            JsonObject out = card.deepCopy();
            out.remove("password");
            return out;
        });

        sv.on("admin_root/user/money_list", r -> StubServer.page(
                sort(sv.where("money_logs", m -> is(m, "uid", uid(Users.current(sv, r)))), "new", "", ""), r));
        sv.on("admin_root/integral_config/integral", r -> StubServer.page(
                sort(sv.where("integral_logs", m -> is(m, "uid", uid(Users.current(sv, r)))), "new", "", ""), r));
        sv.on("admin_root/integral_config/index", r -> {
            JsonObject u = guest(sv, r);
            List<JsonObject> tasks = sv.where("integral_config", t -> r.str("cate").isEmpty() || is(t, "cate", r.str("cate")));
            return StubServer.page(map(tasks, t -> {
                int done = u == null ? 0 : taskCount(sv, u, t);
                return with(t, "is_count", done, "status", done >= Math.max(1, i(t, "count")) ? 1 : 0);
            }), r);
        });
        sv.on("admin_root/user/sign", r -> {
            JsonObject u = Users.current(sv, r);
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            if (is(u, "sign_day", today)) throw new Fail("今天已签到");
            JsonObject task = sv.find("integral_config", t -> is(t, "type", 8));
            int points = task == null ? 5 : i(task, "integral");
            put(u, "sign_day", today, "is_sign", 1);
            points(sv, u, points, "每日签到", "sign");
            return obj("integral", points);
        });
    }

    /** Done count of a points task: registering and the profile are one-off, the rest count today's points records. */
    static int taskCount(StubServer sv, JsonObject u, JsonObject task) {
        if (is(task, "type", 1)) return 1;
        if (is(task, "type", 2)) return s(u, "face").isEmpty() ? 0 : 1;
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return sv.where("integral_logs", l -> is(l, "uid", uid(u)) && is(l, "config_type", s(task, "type"))
                && (is(task, "cate", 1) || new SimpleDateFormat("yyyyMMdd").format(new Date(1000 * (long) d(l, "create_time"))).equals(today))).size();
    }

    /** Gives (or with a negative amount takes) points, with its record. */
    public static void points(StubServer sv, JsonObject u, int points, String note, String configType) {
        if (points < 0 && d(u, "integral") < -points) throw new Fail("积分不足");
        add(u, "integral", points);
        sv.insert("integral_logs", obj("uid", uid(u), "integral", Math.abs(points), "type", points >= 0 ? 1 : 2,
                "note", note, "config_type", configType, "create_time", now()));
    }

    static void moneyLog(StubServer sv, String uid, double money, int type, String note) {
        sv.insert("money_logs", obj("uid", uid, "money", money(money), "money_type", 1, "type", type, "note", note, "create_time", now()));
    }

    /** A new unpaid order of the user. */
    public static JsonObject newOrder(StubServer sv, JsonObject u, String kind, double money) {
        return sv.insert("orders", obj("order_num", orderNum(), "uid", uid(u), "kind", kind, "money", money(Math.max(0, money)),
                "is_pay", 0, "status", 1, "pay_type", 0, "add_time", now(), "pay_time", 0));
    }

    /**
     * Pays the orders (one order, or all orders under one cart number) the way the app asked:
     * free or balance pays now, WeChat/Alipay answer the request for the pay SDK and stay unpaid.
     */
    public static JsonObject pay(StubServer sv, JsonObject u, String num, List<JsonObject> orders, String payType) {
        double total = 0;
        for (JsonObject o : orders) {
            if (is(o, "is_pay", 1)) throw new Fail("订单已支付");
            if (is(o, "kind", "recharge") && payType.equals(BALANCE)) throw new Fail("请选择微信或支付宝充值");
            if (i(o, "status") < 0) throw new Fail("订单已取消");
            total += d(o, "money");
            put(o, "pay_type", (int) num(payType));
        }
        if (total > 0 && !payType.equals(BALANCE)) {
            if (!payType.equals(ALIPAY) && !payType.equals(WECHAT)) throw new Fail("请选择支付方式");
            String nonce = Long.toHexString(System.nanoTime());
            // the request the pay SDK would take; nothing here pays the order
            return obj("order_num", num, "appid", "wx-stub", "partnerid", "stub", "mch_id", "stub", "prepayid", "prepay-" + num,
                    "prepay_id", "prepay-" + num, "noncestr", nonce, "nonce_str", nonce, "package", "Sign=WXPay",
                    "timestamp", String.valueOf(now()), "sign", (payType.equals(ALIPAY) ? "alipay-" : "wx-") + num, "return_msg", "");
        }
        if (total > d(u, "money")) throw new Fail(StubServer.NO_BALANCE, "余额不足");
        if (total > 0) {
            add(u, "money", -total);
            moneyLog(sv, uid(u), total, 2, "余额支付");
        }
        for (JsonObject o : orders) paid(sv, o);
        return obj("order_num", num);
    }

    static void paid(StubServer sv, JsonObject o) {
        put(o, "is_pay", 1, "status", 2, "pay_time", now());
        JsonObject u = user(sv, s(o, "uid"));
        if (u != null && i(o, "use_integral") > 0) points(sv, u, -i(o, "use_integral"), "积分抵扣", "pay");
        if (!s(o, "coupon_id").isEmpty()) {
            JsonObject c = sv.find("coupons", x -> is(x, "id", s(o, "coupon_id")));
            if (c != null) put(c, "status", 2);
        }
        // the inviter's commission (kept apart from the balance)
        JsonObject inviter = u == null ? null : user(sv, s(u, "distribution"));
        if (inviter != null && !is(o, "kind", "recharge") && d(o, "money") > 0)
            sv.insert("distributions", obj("uid", uid(inviter), "source_uid", uid(u), "money", money(d(o, "money") * 0.1),
                    "name", s(o, "goods_name").isEmpty() ? s(o, "kind") : s(o, "goods_name"), "num", Math.max(1, i(o, "num")),
                    "remark", "邀请用户消费", "created_at", now()));
        BiConsumer<StubServer, JsonObject> effect = EFFECTS.get(s(o, "kind"));
        if (effect != null) effect.accept(sv, o);
    }
}
