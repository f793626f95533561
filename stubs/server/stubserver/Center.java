// Part of the API server's stand-in: the user centre of IAnswerService — user info, verification,
// collections, coupons, follows, the message centre, help and feedback, share points and the course
// quiz and study time.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.Answers.me;
import static stubserver.Answers.on;
import static stubserver.Answers.slice;
import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * "auths" {uid,type (1 expert 2 organisation),status (1 in review 2 passed 3 refused),name,idcard,…}:
 * nothing here reviews them; approve() (tests) passes one. "collects" (Learning's), "coupons"
 * (Mall's), "attentions" (Account's). Messages: "sys_msgs" {uid ("0": everyone),title,content},
 * the logistics messages come from the user's shipped goods orders; "msg_hides" {uid,kind,msg_id}.
 * "help_cates", "helps", "opinions"; "course_questions" {id,name,options}, "course_answers".
 */
public class Center {
    static final String[] CONTENT = {"", "courses", "knowledge", "books", "goods", "items"};

    static void register(StubServer sv) {
        on(sv, "admin_root/user/info", r -> info(sv, me(sv, r)));
        on(sv, "admin_root/user/info1", r -> {
            JsonObject viewer = Kit.user(sv, r.str("user_id")), u = Kit.user(sv, r.need("uid", "用户不存在"));
            if (u == null) throw new Fail("用户不存在");
            JsonObject o = info(sv, u);
            if (viewer == null || !is(viewer, "id", uid(u)))
                for (String k : new String[]{"phone", "balance", "integral", "logintoken", "credits"}) o.remove(k);
            return put(o, "is_attention", viewer != null && followed(sv, uid(viewer), uid(u)) ? 1 : 0);
        });
        sv.on("admin_root/user_auth/add", r -> {
            JsonObject u = me(sv, r);
            int type = r.i("type", 1);
            JsonObject old = auth(sv, uid(u));
            if (old != null && is(old, "status", 1)) throw new Fail("认证审核中，请耐心等待");
            if (old != null && is(old, "status", 2)) throw new Fail("您已通过认证");
            String name = r.need("name", "请输入真实姓名"), idcard = r.need("idcard", "请输入身份证号");
            if (!idcard.matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail("身份证号不正确");
            String[] need = type == 2 ? new String[]{"institution", "address", "position", "idcard_photo", "idcard_photo_v", "license"}
                    : new String[]{"idcard_photo", "idcard_photo_v", "certificate"};
            for (String k : need) if (r.str(k).isEmpty() || r.str(k).equals("null")) throw new Fail("请完善认证资料");
            if (old != null) sv.table("auths").remove(old);
            JsonObject a = obj("uid", uid(u), "type", type, "status", 1, "name", name, "idcard", idcard, "create_time", now());
            for (String k : r.p.keySet()) if (!a.has(k) && !r.str(k).equals("null")) put(a, k, r.str(k));
            return sv.insert("auths", a);
        });

        // collections
        sv.on("recruit/user_collect/index", r -> {
            JsonObject u = me(sv, r);
            List<JsonObject> rows = sort(sv.where("collects", c -> is(c, "uid", uid(u)) && is(c, "type", r.str("type"))), "new", "", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : slice(rows, r)) {
                JsonObject item = content(sv, i(c, "type"), s(c, "content_id"));
                // the id as text: the screens read this list as Object, where a number 3 becomes "3.0"
                if (item != null) out.add(with(c, "item", with(item, "id", s(item, "id"))));
            }
            return out;
        });
        on(sv, "admin_root/user/add_collect", r -> {
            JsonObject u = me(sv, r);
            int type = r.i("type", 0);
            if (content(sv, type, r.str("content_id")) == null) throw new Fail("收藏的内容不存在");
            if (!Learning.collected(sv, u, type, r.str("content_id"))) Learning.toggleCollect(sv, u, type, r.str("content_id"));
            return obj("is_collect", 1);
        });
        on(sv, "admin_root/user/del_collect", r -> {
            JsonObject u = me(sv, r);
            if (Learning.collected(sv, u, r.i("type", 0), r.str("content_id"))) Learning.toggleCollect(sv, u, r.i("type", 0), r.str("content_id"));
            return obj("is_collect", 2);
        });

        // coupons: usable, and used or expired
        sv.on("recruit/user_coupon/index", r -> coupons(sv, r, true));
        sv.on("recruit/user_coupon/failure_index", r -> coupons(sv, r, false));

        // follow / unfollow (recruit/user_attention/attention/id/{uid})
        sv.on("recruit/user_attention/attention", r -> {
            JsonObject u = me(sv, r), x = Kit.user(sv, r.need("id", "用户不存在"));
            if (x == null) throw new Fail("用户不存在");
            if (is(x, "id", uid(u))) throw new Fail("不能关注自己");
            if (sv.table("attentions").removeIf(a -> is(a, "uid", uid(u)) && is(a, "attention_id", s(x, "id")))) return obj("is_attention", 0);
            sv.insert("attentions", obj("uid", uid(u), "attention_id", s(x, "id"), "create_time", String.valueOf(now()), "update_time", String.valueOf(now())));
            return obj("is_attention", 1);
        });

        // message centre (deletes: recruit/message/system_delete/id/{id}, logistics_delete/id/{id})
        sv.on("recruit/message/system_index", r -> {
            JsonObject u = me(sv, r);
            return sort(sv.where("sys_msgs", m -> (is(m, "uid", uid(u)) || is(m, "uid", 0)) && !hidden(sv, u, "system", s(m, "id"))), "new", "", "");
        });
        sv.on("recruit/message/system_show", r -> {
            JsonObject u = me(sv, r), m = sv.byId("sys_msgs", r.need("id", "消息不存在"));
            if (!is(m, "uid", uid(u)) && !is(m, "uid", 0)) throw new Fail("消息不存在");
            return with(m, "is_read", 1);
        });
        sv.on("recruit/message/logistics_index", r -> {
            JsonObject u = me(sv, r);
            return map(sort(sv.where("orders", o -> is(o, "uid", uid(u)) && is(o, "kind", "goods") && i(o, "status") >= 3
                    && !hidden(sv, u, "logistics", s(o, "id"))), "new", "", ""), o -> obj("id", i(o, "id"), "state", i(o, "status") == 3 ? 1 : 3,
                    "time", (long) d(o, "ship_time"), "goods_name", s(o, "goods_name"), "logistics_num", s(o, "logistics_num"), "goods_img", s(o, "goods_cover_img")));
        });
        for (String kind : new String[]{"system", "logistics"})
            sv.on("recruit/message/" + kind + "_delete", r -> {
                JsonObject u = me(sv, r);
                String id = r.need("id", "消息不存在");
                if (!hidden(sv, u, kind, id)) sv.insert("msg_hides", obj("uid", uid(u), "kind", kind, "msg_id", id));
                return new JsonObject();
            });

        sv.on("admin_root/help_cate/index", r -> sv.table("help_cates"));
        sv.on("admin_root/help/index", r -> page(sv.where("helps", h -> is(h, "help_cat_id", r.str("help_cat_id"))), r));
        sv.on("admin_root/opinion/add", r -> {
            JsonObject u = me(sv, r);
            String content = r.need("content", "请输入反馈内容");
            if (content.length() > 500) throw new Fail("反馈内容不能超过500字");
            return sv.insert("opinions", obj("uid", uid(u), "content", content, "create_time", now()));
        });

        // sharing content earns the share task's points (points task type 7, its daily count)
        sv.on("admin_root/integral_config/content", r -> {
            JsonObject u = me(sv, r), task = sv.find("integral_config", t -> is(t, "type", 7));
            if (task == null || Wallet.taskCount(sv, u, task) >= Math.max(1, i(task, "count"))) return obj("integral", 0);
            Wallet.points(sv, u, i(task, "integral"), "分享内容", "7");
            return obj("integral", i(task, "integral"));
        });

        // the course quiz (a question with options; answered ones come back without options) and study time
        sv.on("admin_root/course/question", r -> {
            JsonObject u = Answers.meOrNull(sv, r);
            return map(sv.table("course_questions"), q -> u != null && sv.find("course_answers", a -> is(a, "uid", uid(u))
                    && is(a, "question_id", s(q, "id"))) != null ? with(q, "options", new JsonArray()) : q);
        });
        sv.on("admin_root/course/user_option", r -> {
            JsonObject u = me(sv, r), q = sv.byId("course_questions", r.need("question_id", "题目不存在"));
            boolean ok = false;
            for (int k = 0; k < q.getAsJsonArray("options").size(); k++)
                ok |= is(q.getAsJsonArray("options").get(k).getAsJsonObject(), "id", r.str("option_id"));
            if (!ok) throw new Fail("选项不存在");
            sv.table("course_answers").removeIf(a -> is(a, "uid", uid(u)) && is(a, "question_id", s(q, "id")));
            return sv.insert("course_answers", obj("uid", uid(u), "question_id", s(q, "id"), "option_id", r.str("option_id"), "create_time", now()));
        });
        sv.on("admin_root/course/inventory", r -> {
            JsonObject u = me(sv, r);
            sv.byId("courses", r.need("content_id", "课程不存在"));
            // minute "99999": the video played to its end (the course is done)
            boolean done = r.str("minute").equals("99999");
            return Learning.logStudy(sv, uid(u), 1, r.str("content_id"), r.str("catalog_id"), Math.max(1, d(obj("v", r.str("minute")), "v")), done);
        });
    }

    /**
     * UserInfoBean: the user's own fields, balance, verification state, today's sign-in and credits;
     * distribution 1 for a user who has invited others (the user row keeps the inviter's uid there).
     */
    static JsonObject info(StubServer sv, JsonObject u) {
        JsonObject o = Account.profile(u), a = auth(sv, uid(u));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return put(o, "uid", i(u, "id"), "balance", d(u, "money"), "integral", String.valueOf((long) d(u, "integral")),
                "is_sign", is(u, "sign_day", today) ? 1 : 0, "is_auth", a == null ? "0" : s(a, "status"), "face", s(u, "face"),
                "credits", String.valueOf(sv.where("study_logs", l -> is(l, "uid", uid(u)) && is(l, "finished", 1)).size()),
                "logintoken", s(u, "logintoken"), "type", i(u, "type"),
                "distribution", Account.invited(sv, uid(u)).isEmpty() ? 0 : 1, "distribution2", 0);
    }

    static JsonObject auth(StubServer sv, String uid) {
        List<JsonObject> all = sv.where("auths", a -> is(a, "uid", uid));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Passes a user's verification (the platform's review, which only tests stand in for). */
    public static void approve(StubServer sv, String uid) {
        JsonObject a = auth(sv, uid), u = Kit.user(sv, uid);
        if (a == null || u == null) throw new Fail("没有认证申请");
        put(a, "status", 2);
        if (is(a, "type", 2)) put(u, "type", 3, "institution", s(a, "institution"));
        else put(u, "type", 2, "true_name", s(a, "name"));
    }

    static boolean followed(StubServer sv, String uid, String other) {
        return sv.find("attentions", a -> is(a, "uid", uid) && is(a, "attention_id", other)) != null;
    }

    static boolean hidden(StubServer sv, JsonObject u, String kind, String id) {
        return sv.find("msg_hides", h -> is(h, "uid", uid(u)) && is(h, "kind", kind) && is(h, "msg_id", id)) != null;
    }

    /** A collected or listed content row (1 course, 2 column, 3 book, 4 goods, 5 project), or null. */
    static JsonObject content(StubServer sv, int type, String id) {
        if (type < 1 || type >= CONTENT.length) return null;
        JsonObject c = sv.find(CONTENT[type], x -> is(x, "id", id));
        if (c == null) return null;
        if (type == 2) return Learning.column(sv, c, null);
        if (type == 3) return with(Learning.shop(sv, c), "logs", sv.where("book_chapters", x -> is(x, "book_id", s(c, "id"))).size());
        return type == 1 ? Learning.shop(sv, c) : c;
    }

    static Object coupons(StubServer sv, StubServer.Req r, boolean usable) {
        JsonObject u = me(sv, r);
        List<JsonObject> rows = sv.where("coupons", c -> is(c, "uid", uid(u)) && usable == (is(c, "status", 1) && d(c, "etime") > now()));
        return map(slice(sort(rows, "new", "", ""), r), c -> with(c, "is_true", usable ? 1 : 0, "is_type", i(c, "type"), "coupon_id", i(c, "id")));
    }
}
