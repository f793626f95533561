// Part of the API server's stand-in: uploads, my questions and answers (asker and expert side),
// expert types, followed shops, and the invitation earnings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiPredicate;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Questions are "questions" {id,uid (asker),expert_uid,category_id,contents,img_data,money,pid
 * (the question a follow-up asks on, "" or 0 for none),is_open,is_pay,pay_type,is_check,status
 * (1 an answer accepted),is_cancel,answer_id,add_time}; answers are "answers" {id,question_id,uid
 * (expert),contents,img_data,voice_url,add_time}; paid looks "answer_looks" {uid,answer_id}.
 * Invitations: a user's "distribution" field holds the inviter's uid; earnings are
 * "distributions" {uid,source_uid,money,name,num,remark,created_at}.
 */
class Account {
    /**
     * Binds each path to a handler on sv. A handler gets the request r, works on sv's tables and
     * returns the response value, or throws Fail with the message to report.
     */
    static void register(StubServer sv) {
        // upload and uploadVideo answer only the first stored file's {path,name,url}. store throws
        // when no file was sent, so get(0) always has an element, and with several files it is the
        // one whose field key sorts first.
        sv.on("common/upload/upload", r -> store(sv, r).get(0));
        sv.on("main/uploads/uploadVideo", r -> store(sv, r).get(0));
        sv.on("common/upload/uploads", r -> arr(store(sv, r)));

        // the asker's lists and the expert's lists (paths the screens pass)
        questions(sv, "recruit/user_finance/quiz_index", (q, u) -> is(q, "uid", uid(u)) && !followUp(q));
        // quiz_index and asked_index split the user's own questions by followUp: quiz_index keeps
        // the first questions, asked_index only the follow-ups.
        questions(sv, "recruit/user_finance/asked_index", (q, u) -> is(q, "uid", uid(u)) && followUp(q));
        // A question shows here when the user has an answer_looks row for any one of its answers;
        // the user need not be its asker.
        questions(sv, "recruit/user_finance/peep_index", (q, u) -> answers(sv, q).stream().anyMatch(a ->
                sv.find("answer_looks", l -> is(l, "uid", uid(u)) && is(l, "answer_id", s(a, "id"))) != null));
        // Questions waiting for an answer: not follow-ups, without answers, with is_check 1 and
        // is_cancel 0. && binds tighter than ||, so the last test reads "addressed to this expert,
        // or unaddressed (expert_uid "" or 0) and viewed by a type 2 user". An unaddressed
        // question therefore shows to every type 2 user, and an addressed one only to its expert.
        questions(sv, "recruit/expert_finance/index", (q, u) -> !followUp(q) && answers(sv, q).isEmpty() && is(q, "is_check", 1)
                && is(q, "is_cancel", 0) && (is(q, "expert_uid", uid(u)) || (s(q, "expert_uid").isEmpty() || is(q, "expert_uid", 0)) && is(u, "type", 2)));
        // Only first questions on which this expert has at least one answer.
        questions(sv, "recruit/expert_finance/answer_index", (q, u) -> !followUp(q) && answers(sv, q).stream().anyMatch(a -> is(a, "uid", uid(u))));
        questions(sv, "recruit/expert_finance/asked_index", (q, u) -> followUp(q) && is(q, "expert_uid", uid(u)));
        // The five show paths share one handler. p is captured per path, so the peep and
        // asked_show tests inside see which path was called.
        for (String p : new String[]{"recruit/user_finance/quiz_show", "recruit/user_finance/peep_show", "recruit/user_finance/asked_show",
                "recruit/expert_finance/show", "recruit/expert_finance/asked_show"}) {
            sv.on(p, r -> {
                JsonObject u = Users.current(sv, r), q = sv.byId("questions", r.need("id", "问题不存在"));
                // mine holds for the asker, the addressed expert and any type 2 user; only the
                // peep_show path lets anyone else view.
                boolean mine = is(q, "uid", uid(u)) || is(q, "expert_uid", uid(u)) || is(u, "type", 2);
                if (!mine && !p.contains("peep")) throw new Fail("无权查看");
                // a follow-up shows under the question it asks on, as that question's zw
                if (!p.endsWith("asked_show") || !followUp(q)) return question(sv, q, u);
                // An asked_show call on a follow-up returns the parent, the question its pid
                // names, with zw replaced by the requested follow-up. question() fills zw with the
                // first question whose pid matches, so this put is what shows the follow-up that
                // was asked for when there are several.
                return put(question(sv, sv.byId("questions", s(q, "pid")), u), "zw", question(sv, q, u));
            });
        }
        sv.on("recruit/user_finance/accept_quiz", r -> {
            // myQuestion limits this to the caller's own question. The answer check runs before
            // the status check, so on an accepted question an unknown answer_id reports 回答不存在, not
            // 已采纳. Accepting sets status 1 and records the answer's id.
            JsonObject q = myQuestion(sv, r);
            JsonObject a = sv.find("answers", x -> is(x, "id", r.str("answer_id")) && is(x, "question_id", s(q, "id")));
            if (a == null) throw new Fail("回答不存在");
            if (is(q, "status", 1)) throw new Fail("已采纳");
            return put(q, "status", 1, "answer_id", s(a, "id"));
        });
        sv.on("recruit/user_finance/cancel_quiz", r -> {
            // A question can be cancelled only while it has no answers and is_cancel is 0, checked
            // in that order. It is then marked is_cancel 2.
            JsonObject u = Users.current(sv, r), q = myQuestion(sv, r);
            if (!answers(sv, q).isEmpty()) throw new Fail("已有回答，不能取消");
            if (!is(q, "is_cancel", 0)) throw new Fail("已取消");
            // The refund happens only for a question paid (is_pay 1) from the balance with money
            // above 0. The money goes back onto the user's money field and a money log row of type
            // 1 is written. Other pay types get no refund here.
            if (is(q, "is_pay", 1) && is(q, "pay_type", Wallet.BALANCE) && d(q, "money") > 0) {
                add(u, "money", d(q, "money"));
                Wallet.moneyLog(sv, uid(u), d(q, "money"), 1, "提问退款");
            }
            return put(q, "is_cancel", 2);
        });
        sv.on("recruit/expert_info/expert_type_list", r -> sv.table("expert_types"));
        sv.on("recruit/user_attention/index", r -> {
            JsonObject u = Users.current(sv, r);
            // Each followed row gains attention_user, the followed user's public profile. Only the
            // data part of the page is returned.
            return page(map(sv.where("attentions", a -> is(a, "uid", uid(u))),
                    a -> with(a, "attention_user", profile(user(sv, s(a, "attention_id"))))), r).get("data");
        });

        // invitation earnings
        sv.on("recruit/user_distribution/index", r -> {
            // money_sum adds every earning row of the user, whatever its source, while users lists
            // direct invitees only. push_money and get_money_sum both hold what came from that one
            // invitee: rows of 1.5 and 2.25 with its source_uid give 3.75 in each. money_sum goes
            // through money() and is parsed back into a number.
            JsonObject u = Users.current(sv, r);
            List<JsonObject> users = invited(sv, uid(u));
            double sum = sv.where("distributions", x -> is(x, "uid", uid(u))).stream().mapToDouble(x -> d(x, "money")).sum();
            return obj("money_sum", Double.parseDouble(money(sum)), "users_count", String.valueOf(users.size()),
                    "users", map(users, x -> with(profile(x), "push_money", money(earned(sv, uid(u), s(x, "id"))),
                            "get_money_sum", money(earned(sv, uid(u), s(x, "id"))))));
        });
        sv.on("recruit/user_distribution/history", r -> {
            JsonObject u = Users.current(sv, r);
            // Months key a TreeMap in reverse order. "yyyy-MM" text sorts the same way as the
            // months, so the newest month comes first.
            Map<String, List<JsonObject>> months = new TreeMap<>(java.util.Collections.reverseOrder());
            SimpleDateFormat m = new SimpleDateFormat("yyyy-MM");
            for (JsonObject x : sv.where("distributions", x -> is(x, "uid", uid(u))))
                months.computeIfAbsent(m.format(new Date(1000 * (long) d(x, "created_at"))), k -> new ArrayList<>()).add(x);
            List<JsonObject> out = new ArrayList<>();
            // Each month gives its key, the sum of its rows' money and the rows themselves, so
            // paging counts months, not rows.
            months.forEach((k, v) -> out.add(obj("time", k, "money", v.stream().mapToDouble(x -> d(x, "money")).sum(), "data", v)));
            return page(out, r).get("data");
        });
        // show accepts only a user the caller invited directly, and subordinate_user_show only a
        // user invited by such a user (see vip).
        sv.on("recruit/user_distribution/show", r -> vip(sv, r, false));
        sv.on("recruit/user_distribution/subordinate_user_show", r -> vip(sv, r, true));
        sv.on("recruit/user_distribution/subordinate_user", r -> {
            JsonObject u = Users.current(sv, r), x = user(sv, r.str("id"));
            // x must be the caller's direct invitee. The list is x's own invitees, each with
            // push_money set to what the caller earned with that invitee as source_uid.
            if (x == null || !is(x, "distribution", uid(u))) throw new Fail("不是您邀请的用户");
            return map(invited(sv, s(x, "id")), y -> with(profile(y), "push_money", money(earned(sv, uid(u), s(y, "id")))));
        });
    }

    /** Keeps the uploaded files in memory and answers their paths ({path,name,url} each). */
    static List<JsonObject> store(StubServer sv, StubServer.Req r) {
        if (r.files.isEmpty()) throw new Fail("请选择文件");
        List<JsonObject> out = new ArrayList<>();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Copying into a TreeMap handles files in sorted order of their field keys, so row ids and
        // the output list follow that order.
        for (Map.Entry<String, byte[]> f : new TreeMap<>(r.files).entrySet()) {
            // The file name is the request's text value under the file's key, with each character
            // other than a letter, digit, ".", "_" or "-" turned to "_": "my photo(1).png" becomes
            // "my_photo_1_.png".
            String name = r.str(f.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject row = sv.insert("uploads", obj("name", name, "size", f.getValue().length,
                    "data", Base64.getEncoder().encodeToString(f.getValue()), "create_time", now()));
            // The row id in the path keeps two uploads of one name apart. Row id 7 with "a.png"
            // gives public/upload/<yyyyMMdd>/7_a.png, while name answers <yyyyMMdd>/a.png without
            // the id, and url equals path.
            String path = "public/upload/" + day + "/" + s(row, "id") + "_" + name;
            put(row, "path", path);
            out.add(obj("path", path, "name", day + "/" + name, "url", path));
        }
        return out;
    }

    /**
     * pid "" and pid 0 both mean a first question; any other value makes q a follow-up.
     */
    static boolean followUp(JsonObject q) { return !s(q, "pid").isEmpty() && !is(q, "pid", 0); }

    static List<JsonObject> answers(StubServer sv, JsonObject q) {
        return sv.where("answers", a -> is(a, "question_id", s(q, "id")));
    }

    /**
     * Registers path with a handler that keeps the questions for which which(question, current
     * user) holds and sorts them with sort's "new" key. It renders each through question(), pages
     * the result and answers only its data.
     */
    static void questions(StubServer sv, String path, BiPredicate<JsonObject, JsonObject> which) {
        sv.on(path, r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> rows = sort(sv.where("questions", q -> which.test(q, u)), "new", "", "");
            return page(map(rows, q -> question(sv, q, u)), r).get("data");
        });
    }

    /** img_data as a list, also when it was kept as JSON text or comma-separated paths. */
    static JsonObject images(JsonObject o) {
        // A row without img_data, or with an array there already, is returned as it is. Text
        // starting with "[" is parsed as JSON. Other text is split on commas with blanks dropped:
        // " a.png, ,b.png" gives ["a.png","b.png"], and "" gives [].
        if (!o.has("img_data") || o.get("img_data").isJsonArray()) return o;
        String v = s(o, "img_data").trim();
        if (v.startsWith("[")) return with(o, "img_data", new com.google.gson.JsonParser().parse(v));
        JsonArray a = new JsonArray();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return with(o, "img_data", a);
    }

    /** A question in the QuestionAndAnwserBean shape: asker, expert, answers and its follow-up (zw). */
    static JsonObject question(StubServer sv, JsonObject q0, JsonObject viewer) {
        JsonObject q = images(q0);
        JsonObject asker = user(sv, s(q, "uid")), expert = user(sv, s(q, "expert_uid"));
        JsonArray answers = new JsonArray();
        // Each answer gets its answerer's face, nickname, true_name and expertise at top level,
        // plus the public profile as expert_user. An answerer who isn't found gives "" for each
        // field and a null expert_user.
        for (JsonObject a : answers(sv, q)) {
            JsonObject e = user(sv, s(a, "uid"));
            answers.add(with(images(a), "face", e == null ? "" : s(e, "face"), "nickname", e == null ? "" : s(e, "nickname"),
                    "true_name", e == null ? "" : s(e, "true_name"), "expertise", e == null ? "" : s(e, "expertise"), "expert_user", profile(e)));
        }
        // zw is the first question whose pid is this id, and is_asked is 1 exactly when one
        // exists. zw is rendered through question() as well, so a chain of follow-ups nests, and
        // pid links must not loop back or the recursion does not end.
        JsonObject zw = sv.find("questions", x -> is(x, "pid", s(q, "id")));
        // nickname and face come from the asker; true_name, expertise and institution come from
        // the addressed expert. A user who isn't found gives "".
        return with(q, "nickname", asker == null ? "" : s(asker, "nickname"), "face", asker == null ? "" : s(asker, "face"),
                "true_name", expert == null ? "" : s(expert, "true_name"), "expertise", expert == null ? "" : s(expert, "expertise"),
                "institution", expert == null ? "" : s(expert, "institution"), "answers", answers, "is_asked", zw == null ? 0 : 1,
                "zw", zw == null ? null : question(sv, zw, viewer));
    }

    static JsonObject myQuestion(StubServer sv, StubServer.Req r) {
        JsonObject u = Users.current(sv, r);
        // Matching both id and owner makes another user's question fail exactly like a missing
        // one.
        JsonObject q = sv.find("questions", x -> is(x, "id", r.str("id")) && is(x, "uid", uid(u)));
        if (q == null) throw new Fail("问题不存在");
        return q;
    }

    /** A user's public fields (no password or token). */
    static JsonObject profile(JsonObject u) {
        if (u == null) return null;
        // uid repeats id and the listed private fields are removed; null in gives null out.
        JsonObject o = with(u, "uid", s(u, "id"));
        for (String k : new String[]{"password", "logintoken", "money", "integral", "sign_day"}) o.remove(k);
        return o;
    }

    /**
     * Direct invitees only; their own invitees are not included.
     */
    static List<JsonObject> invited(StubServer sv, String uid) {
        return sv.where("users", x -> is(x, "distribution", uid));
    }

    /**
     * The sum of money over uid's earning rows whose source_uid is source; 0 when there are none.
     */
    static double earned(StubServer sv, String uid, String source) {
        return sv.where("distributions", x -> is(x, "uid", uid) && is(x, "source_uid", source)).stream().mapToDouble(x -> d(x, "money")).sum();
    }

    /** An invited user (second level: an invitee's invitee) with what they brought in. */
    static JsonObject vip(StubServer sv, StubServer.Req r, boolean second) {
        JsonObject u = Users.current(sv, r), x = user(sv, r.str("id"));
        JsonObject inviter = x == null ? null : user(sv, s(x, "distribution"));
        // With second false, x's distribution must be the caller. With second true, x's inviter's
        // distribution must be the caller. If A invites B and B invites C, A may view C only as
        // second level and B only as first level.
        boolean ok = x != null && (second ? inviter != null && is(inviter, "distribution", uid(u)) : is(x, "distribution", uid(u)));
        if (!ok) throw new Fail("不是您邀请的用户");
        // Rows are keyed by id in a LinkedHashMap, so logs keep table order. num is at least 1,
        // and pay_time is created_at in whole seconds.
        Map<String, JsonObject> logs = new LinkedHashMap<>();
        for (JsonObject d : sv.where("distributions", y -> is(y, "uid", uid(u)) && is(y, "source_uid", s(x, "id"))))
            logs.put(s(d, "id"), obj("name", s(d, "name"), "pay_time", (long) d(d, "created_at"), "push_money", s(d, "money"), "num", Math.max(1, i(d, "num"))));
        // users_count counts x's direct invitees.
        return obj("user", profile(x), "users_count", String.valueOf(invited(sv, s(x, "id")).size()), "logs", new ArrayList<>(logs.values()));
    }
}
