// Part of the API server's stand-in: tax Q&A (questions, answers, experts, pay to view, voice), the
// platform's charges and settings, and the robot of the Answer tab. Also the helpers the other
// IAnswerService parts (Recruit, Tasks, Center, Library) share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Uses server-app's tables (see Account): "questions" (pid: the question a follow-up asks on;
 * is_pay/is_check set when paid; is_open "0" private), "answers" {question_id,uid (expert),contents,
 * img_data,voice_url,look_num}, "answer_looks" {uid,answer_id}; experts are users of type 2 with
 * true_name, expertise, experts_type_id, quiz_price, quiz_discount_price, inquiries_price,
 * inquiries_discount_price, answer (what they answer). Charges: "platform_config" rows by type.
 * Robot tokens: "robot_tokens" {token,uid}.
 */
class Answers {
    static void register(StubServer sv) {
        Wallet.EFFECTS.put("quiz", (x, o) -> {
            JsonObject q = x.byId("questions", s(o, "ref_id"));
            put(q, "is_pay", 1, "is_check", 1, "pay_type", s(o, "pay_type"));
            if (!s(q, "expert_uid").isEmpty())
                notify(x, s(q, "expert_uid"), "新的提问", "有用户向您提问：" + cut(s(q, "contents")));
        });
        Wallet.EFFECTS.put("look", (x, o) -> {
            JsonObject a = x.byId("answers", s(o, "ref_id"));
            if (x.find("answer_looks", l -> is(l, "uid", s(o, "uid")) && is(l, "answer_id", s(a, "id"))) == null)
                x.insert("answer_looks", obj("uid", s(o, "uid"), "answer_id", s(a, "id"), "create_time", now()));
            put(a, "look_num", i(a, "look_num") + 1);
            earn(x, s(a, "uid"), d(o, "money"), "回答被付费查看");
        });

        // public feed (answered, open questions) and the expert's own lists
        sv.on("shopping/finance/user_home", r -> page(map(sort(sv.where("questions", q -> open(q) && !answers(sv, q).isEmpty()
                && like(q, r.str("keywords"), "contents")), "new", "", ""), q -> row(sv, q)), r));
        sv.on("shopping/finance/experts_home", r -> {
            JsonObject u = me(sv, r);
            if (!is(u, "type", 2)) throw new Fail("您还不是专家");
            boolean answered = r.str("status").equals("1");
            return page(map(sort(sv.where("questions", q -> answered
                    ? answers(sv, q).stream().anyMatch(a -> is(a, "uid", uid(u)))
                    : mayAnswer(sv, q, u)), "new", "", ""), q -> row(sv, q)), r);
        });
        sv.on("shopping/finance/details", r -> details(sv, r));
        sv.on("shopping/finance/details2", r -> {
            JsonObject u = meOrNull(sv, r), q = sv.byId("questions", r.need("id", "问题不存在"));
            JsonObject out = Account.question(sv, q, u);
            if (!canSee(sv, u, q)) put(out, "answers", new JsonArray(), "zw", null);
            return out;
        });

        // experts
        sv.on("shopping/finance/banner", r -> obj("data", map(sv.where("banners", b -> is(b, "position", "expert")),
                b -> obj("img", s(b, "img"), "expert_uid", s(b, "pid")))));
        sv.on("shopping/finance/category", r -> sv.table("expert_types"));
        sv.on("shopping/finance/protocol", r -> obj("content", s(config(sv, "1"), "protocol")));
        sv.on("shopping/finance/experts_list", r -> {
            List<JsonObject> rows = map(sv.where("users", u -> is(u, "type", 2)), u -> expert(sv, u));
            String by = r.str("orderby");
            rows = sort(rows, by.equals("3") ? "up" : by.equals("4") ? "down" : "hot", "price", by.equals("2") ? "look_num" : "answer_num");
            return page(rows, r);
        });
        sv.on("shopping/finance/experts_details", r -> {
            JsonObject e = user(sv, r.need("expert_uid", "专家不存在"));
            if (e == null || !is(e, "type", 2)) throw new Fail("专家不存在");
            return expert(sv, e);
        });

        // asking (paid): to an expert, quick (by category), follow-up; paying to view an answer
        sv.on("shopping/finance/experts_quiz", r -> {
            JsonObject u = me(sv, r), e = user(sv, r.str("expert_uid"));
            if (e == null || !is(e, "type", 2)) throw new Fail("专家不存在");
            if (is(e, "id", uid(u))) throw new Fail("不能向自己提问");
            JsonObject ex = expert(sv, e);
            double price = d(ex, "quiz_discount_price") > 0.01 ? d(ex, "quiz_discount_price") : d(ex, "quiz_price");
            return ask(sv, r, u, obj("expert_uid", s(e, "id"), "category_id", s(e, "experts_type_id"),
                    "is_open", r.str("is_open").equals("0") ? "0" : "1"), price);
        });
        sv.on("shopping/finance/quick_quiz", r -> {
            JsonObject u = me(sv, r);
            String cat = r.need("category_id", "请选择问题分类");
            if (sv.find("expert_types", t -> is(t, "id", cat)) == null) throw new Fail("问题分类不存在");
            return ask(sv, r, u, obj("expert_uid", "", "category_id", cat, "is_open", "1"), d(config(sv, "1"), "money"));
        });
        sv.on("recruit/user_finance/create_asked", r -> {
            JsonObject u = me(sv, r), parent = sv.byId("questions", r.need("id", "问题不存在"));
            if (!is(parent, "uid", uid(u))) throw new Fail("只能追问自己的问题");
            if (sv.find("questions", q -> is(q, "pid", s(parent, "id")) && is(q, "is_pay", 1)) != null) throw new Fail("已追问过");
            JsonObject a = shown(sv, parent);
            String expertUid = r.str("expert_uid").isEmpty() && a != null ? s(a, "uid") : r.str("expert_uid");
            if (a == null || answers(sv, parent).stream().noneMatch(x -> is(x, "uid", expertUid))) throw new Fail("该专家还没有回答");
            // the price the question screen passes on to the follow-up's ask and order screens
            double price = d(expert(sv, user(sv, expertUid)), "inquiries_discount_price");
            return ask(sv, r, u, obj("expert_uid", expertUid, "category_id", s(parent, "category_id"), "pid", s(parent, "id"),
                    "is_open", s(parent, "is_open")), price);
        });
        sv.on("shopping/finance/pay_look", r -> {
            JsonObject u = me(sv, r), a = sv.byId("answers", r.need("answer_id", "回答不存在"));
            JsonObject q = sv.byId("questions", s(a, "question_id"));
            if (canSee(sv, u, q)) throw new Fail("您已可以查看该回答");
            if (!open(q)) throw new Fail("该问题未公开");
            return pay(sv, u, "look", d(config(sv, "1"), "look_money"), r.str("pay_type"), s(q, "id"), "ref_id", s(a, "id"));
        });

        // answering as an expert: a question from the list, one asked of me, a follow-up
        sv.on("shopping/finance/answer_quiz", r -> answer(sv, r, r.need("quiz_id", "问题不存在"), r.str("contents"), "img_data"));
        sv.on("recruit/expert_finance/answer", r -> answer(sv, r, r.need("id", "问题不存在"), r.str("contens"), "img_data"));
        sv.on("recruit/expert_finance/answer_asked", r -> {
            JsonObject q = sv.byId("questions", r.need("id", "问题不存在"));
            if (!Account.followUp(q)) throw new Fail("不是追问");
            Object a = answer(sv, r, s(q, "id"), r.str("contens"), "img_data");
            put(q, "status", 1); // a follow-up is closed by its answer
            return a;
        });
        sv.on("common/upload/audio", r -> {
            me(sv, r);
            return Account.store(sv, r).get(0);
        });

        sv.on("shopping/finance/sys_charge", r -> config(sv, r.str("type")));
        sv.on("admin_root/platform_config/index", r -> config(sv, r.str("type")));

        // the robot of the Answer tab: a token, then questions matched against the answered Q&A
        sv.on("robot/token", r -> {
            JsonObject u = meOrNull(sv, r);
            String token = UUID.randomUUID().toString().replace("-", "");
            sv.insert("robot_tokens", obj("token", token, "uid", uid(u), "create_time", now()));
            return obj("token", token);
        });
        sv.on("robot/ask", r -> {
            if (sv.find("robot_tokens", t -> is(t, "token", r.str("token"))) == null) throw new Fail("token无效，请重新获取");
            String text = r.str("question").isEmpty() ? r.str("content") : r.str("question");
            if (text.trim().isEmpty()) throw new Fail("请输入问题");
            return robot(sv, text.trim());
        });
    }

    // ---------------------------------------------------------------- Q&A

    static boolean open(JsonObject q) {
        return is(q, "is_pay", 1) && !Account.followUp(q) && !is(q, "is_open", "0") && i(q, "is_cancel") == 0;
    }

    static List<JsonObject> answers(StubServer sv, JsonObject q) { return Account.answers(sv, q); }

    /** The answer shown for a question: the accepted one, else the first. */
    static JsonObject shown(StubServer sv, JsonObject q) {
        List<JsonObject> all = answers(sv, q);
        for (JsonObject a : all) if (is(a, "id", s(q, "answer_id"))) return a;
        return all.isEmpty() ? null : all.get(0);
    }

    /** Whether the expert may answer the question now (asked of them, or a quick one of their field). */
    static boolean mayAnswer(StubServer sv, JsonObject q, JsonObject u) {
        if (!is(q, "is_pay", 1) || i(q, "is_cancel") != 0 || is(q, "status", 1)) return false;
        List<JsonObject> all = answers(sv, q);
        if (all.stream().anyMatch(a -> is(a, "uid", uid(u)))) return false;
        if (!s(q, "expert_uid").isEmpty() && !is(q, "expert_uid", 0)) return is(q, "expert_uid", uid(u)) && all.isEmpty();
        return !Account.followUp(q) && is(u, "type", 2) && !is(q, "uid", uid(u));
    }

    /** Who may read the answers: the asker, an expert who answered, or a user who paid to look. */
    static boolean canSee(StubServer sv, JsonObject u, JsonObject q) {
        if (u == null) return false;
        if (is(q, "uid", uid(u)) || answers(sv, q).stream().anyMatch(a -> is(a, "uid", uid(u)))) return true;
        return answers(sv, q).stream().anyMatch(a -> sv.find("answer_looks", l -> is(l, "uid", uid(u)) && is(l, "answer_id", s(a, "id"))) != null);
    }

    /** A list row (AnswerBean): the question with its asker and the answering expert. */
    static JsonObject row(StubServer sv, JsonObject q) {
        JsonObject asker = user(sv, s(q, "uid")), a = shown(sv, q);
        JsonObject e = user(sv, a == null ? s(q, "expert_uid") : s(a, "uid"));
        // the id as text: the lists hand rows on through Gson's Object (where 7 becomes "7.0")
        return with(q, "id", s(q, "id"), "face", f(asker, "face"), "nickname", f(asker, "nickname"), "true_name", f(e, "true_name"),
                "expertise", f(e, "expertise"), "expert_user", e == null ? null : expert(sv, e));
    }

    /** AnswerDetailsBean: quiz, the shown answer (locked unless the viewer may see it) and the look price. */
    static Object details(StubServer sv, StubServer.Req r) {
        JsonObject u = meOrNull(sv, r), q = sv.byId("questions", r.need("id", "问题不存在")), a = shown(sv, q);
        JsonObject answer = null;
        if (a != null) {
            JsonObject e = expert(sv, user(sv, s(a, "uid")));
            boolean see = canSee(sv, u, q);
            answer = obj("id", i(a, "id"), "expert_uid", s(a, "uid"), "face", s(e, "face"), "true_name", s(e, "true_name"),
                    "experts_type", s(e, "experts_type"), "expertise", s(e, "expertise"), "is_look", see ? 1 : 0,
                    "add_time", a.get("add_time"), "look_num", i(a, "look_num"), "img_data", see ? a.get("img_data") : new JsonArray(),
                    "contens", see ? s(a, "contents") : "", "voice_url", see ? s(a, "voice_url") : "");
        }
        return obj("quiz", row(sv, q), "answer", answer, "look_money", money(d(config(sv, "1"), "look_money")));
    }

    /** An expert in the ExpertBean shape, with the counts and the detail screen's fields. */
    static JsonObject expert(StubServer sv, JsonObject e) {
        if (e == null) return new JsonObject();
        JsonObject type = sv.find("expert_types", t -> is(t, "id", s(e, "experts_type_id")));
        int answerNum = sv.where("answers", a -> is(a, "uid", s(e, "id"))).size();
        int looks = sv.where("answers", a -> is(a, "uid", s(e, "id"))).stream().mapToInt(a -> i(a, "look_num")).sum();
        JsonObject o = Account.profile(e);
        o.remove("phone");
        for (String k : new String[]{"quiz_price", "quiz_discount_price", "inquiries_price", "inquiries_discount_price"})
            o.addProperty(k, money(d(e, k)));
        double price = d(o, "quiz_discount_price") > 0.01 ? d(o, "quiz_discount_price") : d(o, "quiz_price");
        return put(o, "experts_type", type == null ? s(e, "experts_type") : s(type, "name"), "answer_num", answerNum, "look_num", looks,
                "answer", s(e, "answer").isEmpty() ? s(e, "expertise") : s(e, "answer"), "price", price,
                "quiz_num", sv.where("questions", q -> is(q, "expert_uid", s(e, "id")) && is(q, "is_pay", 1)).size());
    }

    /** A new question of the user, unpaid until its order is: answers the pay request with the question id. */
    static Object ask(StubServer sv, StubServer.Req r, JsonObject u, JsonObject fields, double price) {
        String contents = r.need("contents", "请输入问题内容");
        if (contents.length() > 1000) throw new Fail("问题内容不能超过1000字");
        checkPay(u, price, r.str("pay_type"));
        JsonObject q = sv.insert("questions", put(fields, "uid", uid(u), "contents", contents, "img_data", imgs(r, "img_data"),
                "money", money(price), "pid", fields.has("pid") ? s(fields, "pid") : "0", "is_pay", 0, "pay_type", r.str("pay_type"),
                "is_check", 0, "check_note", "", "status", 0, "is_cancel", 0, "answer_id", "", "add_time", now()));
        return pay(sv, u, "quiz", price, r.str("pay_type"), s(q, "id"), "ref_id", s(q, "id"));
    }

    static Object answer(StubServer sv, StubServer.Req r, String questionId, String contents, String imgKey) {
        JsonObject u = me(sv, r), q = sv.byId("questions", questionId);
        if (!is(u, "type", 2)) throw new Fail("您还不是专家");
        if (contents.trim().isEmpty()) throw new Fail("请输入回答内容");
        if (contents.length() > 1000) throw new Fail("回答不能超过1000字");
        if (!mayAnswer(sv, q, u)) throw new Fail("该问题不能回答");
        JsonObject a = sv.insert("answers", obj("question_id", s(q, "id"), "uid", uid(u), "contents", contents.trim(),
                "img_data", imgs(r, imgKey), "voice_url", r.str("voice_url"), "look_num", 0, "add_time", now()));
        // a question asked of this expert pays the expert once answered
        if (is(q, "expert_uid", uid(u)) && d(q, "money") > 0) earn(sv, uid(u), d(q, "money"), "回答提问");
        notify(sv, s(q, "uid"), "您的问题有了新回答", s(u, "true_name") + "回答了您的问题：" + cut(s(q, "contents")));
        return a;
    }

    /** The platform's charges and settings of one type (1: quick question, look price, withdrawal fee, …). */
    static JsonObject config(StubServer sv, String type) {
        JsonObject c = sv.find("platform_config", x -> is(x, "type", type.isEmpty() ? "1" : type));
        if (c == null) throw new Fail("没有该配置");
        return c;
    }

    /** Answers the robot: the best matching answered question by shared two-character words. */
    static JsonObject robot(StubServer sv, String text) {
        Set<String> words = grams(text);
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject q : sv.where("questions", x -> open(x) && shown(sv, x) != null)) {
            Set<String> g = grams(s(q, "contents"));
            g.retainAll(words);
            if (g.size() > bestScore) { bestScore = g.size(); best = q; }
        }
        if (best == null)
            return obj("answer", "抱歉，暂时没有找到相关的答案，您可以向专家提问。", "question_id", "", "question", "");
        return obj("answer", s(shown(sv, best), "contents"), "question_id", s(best, "id"), "question", s(best, "contents"));
    }

    static Set<String> grams(String t) {
        Set<String> out = new HashSet<>();
        String c = t.replaceAll("[\\p{Punct}\\s，。？！、：；“”（）]", "");
        for (int k = 0; k + 2 <= c.length(); k++) out.add(c.substring(k, k + 2));
        return out;
    }

    // ---------------------------------------------------------------- shared helpers

    /** Registers a path unless another part already serves it. */
    static void on(StubServer sv, String path, StubServer.Route route) {
        if (!sv.routes.containsKey(path)) sv.on(path, route);
    }

    /**
     * The calling user from the login headers RetrofitHelp adds (then Users.current): several of
     * these paths use a "uid" field for another user (a shop, a job seeker).
     */
    static JsonObject me(StubServer sv, StubServer.Req r) {
        String id = r.h.getOrDefault("uid", ""), token = r.h.getOrDefault("logintoken", "");
        if (id.isEmpty() && token.isEmpty()) return Users.current(sv, r);
        JsonObject u = sv.find("users", x -> !id.isEmpty() && s(x, "id").equals(id) || !token.isEmpty() && s(x, "logintoken").equals(token));
        if (u == null) throw new Fail(StubServer.NOT_LOGGED_IN, "请先登录");
        return u;
    }

    static JsonObject meOrNull(StubServer sv, StubServer.Req r) {
        try { return me(sv, r); } catch (Fail f) { return null; }
    }

    /** A list field: key[] or key, as a JSON array text or comma-separated. */
    static JsonArray imgs(StubServer.Req r, String key) {
        String v = (r.str(key + "[]").isEmpty() ? r.str(key) : r.str(key + "[]")).trim();
        JsonArray a = new JsonArray();
        if (v.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) if (!e.isJsonNull()) a.add(e.getAsString());
        } else {
            for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        }
        return a;
    }

    /** One page of rows as a plain list (the screens that parse data as an array). */
    static List<JsonObject> slice(List<JsonObject> rows, StubServer.Req r) {
        int size = r.i("page_size", r.i("pageSize", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= rows.size() ? Collections.emptyList() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static void checkPay(JsonObject u, double price, String payType) {
        if (price <= 0) return;
        if (!payType.equals(Wallet.ALIPAY) && !payType.equals(Wallet.WECHAT) && !payType.equals(Wallet.BALANCE))
            throw new Fail("请选择支付方式");
        if (payType.equals(Wallet.BALANCE) && price > d(u, "money")) throw new Fail(StubServer.NO_BALANCE, "余额不足");
    }

    /**
     * An order of the kind for the amount, paid the way the app asked (Wallet.pay: balance or free
     * now, WeChat/Alipay stay unpaid). The reply has the pay request both at the top level and
     * under "data", with "id" the thing paid for.
     */
    static JsonObject pay(StubServer sv, JsonObject u, String kind, double price, String payType, String id, Object... fields) {
        checkPay(u, price, payType);
        JsonObject o = put(Wallet.newOrder(sv, u, kind, price), fields);
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        JsonObject req = Wallet.pay(sv, u, s(o, "order_num"), one, price <= 0 ? Wallet.BALANCE : payType);
        return with(req, "id", id, "order_num", s(o, "order_num"), "is_pay", i(o, "is_pay"), "data", req.deepCopy());
    }

    /** Credits a user's balance with its money record. */
    static void earn(StubServer sv, String uid, double money, String note) {
        JsonObject u = user(sv, uid);
        if (u == null || money <= 0) return;
        add(u, "money", money);
        Wallet.moneyLog(sv, uid, money, 1, note);
    }

    /** A system message to one user (the message center). */
    static void notify(StubServer sv, String uid, String title, String content) {
        sv.insert("sys_msgs", obj("uid", uid, "title", title, "content", content, "create_time", now()));
    }

    /** A field of a row that may be missing. */
    static String f(JsonObject o, String k) { return o == null ? "" : s(o, k); }

    static String cut(String t) { return t.length() > 20 ? t.substring(0, 20) + "…" : t; }
}
