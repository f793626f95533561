// Part of the API server's stand-in: reward tasks (publish and pay, browse by category, accept).
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import static stubserver.Answers.me;
import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * "reward_tasks" {uid,name,classify_id,end_time (seconds, end of that day),money,address,notes,
 * is_pay,pay_type,status 0 unpaid 1 open 2 accepted 3 done (awaiting the publisher) 4 confirmed
 * -1 cancelled,accept_uid,add_time}; "task_classify" {id,name}. My tasks: recruit/user_task/*.
 */
class Tasks {
    static void register(StubServer sv) {
        Wallet.EFFECTS.put("reward", (x, o) -> put(x.byId("reward_tasks", s(o, "ref_id")), "is_pay", 1, "status", 1, "pay_type", s(o, "pay_type")));

        sv.on("shopping/task/classify", r -> sv.table("task_classify"));
        sv.on("shopping/task/datalist", r -> {
            String c = r.str("classify_id");
            return page(sort(sv.where("reward_tasks", t -> is(t, "status", 1) && d(t, "end_time") >= now()
                    && (c.isEmpty() || c.equals("0") || is(t, "classify_id", c))), "new", "", ""), r);
        });
        sv.on("shopping/task/details", r -> {
            JsonObject t = sv.byId("reward_tasks", r.need("id", "任务不存在")), u = user(sv, s(t, "uid"));
            JsonObject c = sv.find("task_classify", x -> is(x, "id", s(t, "classify_id")));
            return with(t, "nickname", Answers.f(u, "nickname"), "face", Answers.f(u, "face"), "classify_name", Answers.f(c, "name"));
        });
        sv.on("shopping/task/accept_task", r -> {
            JsonObject u = me(sv, r), t = sv.byId("reward_tasks", r.need("id", "任务不存在"));
            if (is(t, "uid", Kit.uid(u))) throw new Fail("不能接受自己发布的任务");
            if (!is(t, "status", 1)) throw new Fail(i(t, "status") == 2 ? "任务已被接受" : "任务不可接受");
            if (d(t, "end_time") < now()) throw new Fail("任务已截止");
            Answers.notify(sv, s(t, "uid"), "悬赏任务已被接受", s(u, "nickname") + "接受了您的悬赏任务：" + s(t, "name"));
            return put(t, "status", 2, "accept_uid", Kit.uid(u), "accept_time", now());
        });
        sv.on("shopping/task/add", r -> {
            JsonObject u = me(sv, r);
            String name = r.need("name", "请输入任务名称");
            if (sv.find("task_classify", x -> is(x, "id", r.str("classify_id"))) == null) throw new Fail("请选择任务分类");
            long end;
            try {
                end = new SimpleDateFormat("yyyy-MM-dd").parse(r.need("end_time", "请选择截止时间")).getTime() / 1000 + 86399;
            } catch (ParseException e) {
                end = (long) d(obj("v", r.str("end_time")), "v");
            }
            if (end < now()) throw new Fail("截止时间不能早于今天");
            double money = d(obj("v", r.str("money")), "v");
            if (money <= 0) throw new Fail("请输入悬赏金额");
            if (r.str("notes").length() > 1000) throw new Fail("任务详情不能超过1000字");
            Answers.checkPay(u, money, r.str("pay_type"));
            JsonObject t = sv.insert("reward_tasks", obj("uid", Kit.uid(u), "name", name, "classify_id", r.str("classify_id"), "end_time", end,
                    "money", money(money), "address", r.need("address", "请输入任务地址"), "notes", r.str("notes"), "is_pay", 0,
                    "pay_type", r.str("pay_type"), "status", 0, "accept_uid", "", "add_time", now()));
            // With pay type 1 (Alipay) or 2 (WeChat), Wallet.pay only answers the pay SDK request
            // and marks nothing paid. The task therefore stays at status 0 and never shows in
            // shopping/task/datalist. Only pay type 3 (balance) or a zero amount runs the "reward"
            // effect here, which sets status 1 straight away.
            return Answers.pay(sv, u, "reward", money, r.str("pay_type"), s(t, "id"), "ref_id", s(t, "id"));
        });

        // my reward tasks: published (any state), in progress (either side), accepted by me
        sv.on("recruit/user_task/published_index", r -> mine(sv, r, (t, me) -> is(t, "uid", me)));
        sv.on("recruit/user_task/perform_index", r -> mine(sv, r, (t, me) -> (is(t, "uid", me) || is(t, "accept_uid", me))
                && (is(t, "status", 2) || is(t, "status", 3))));
        sv.on("recruit/user_task/accept_index", r -> mine(sv, r, (t, me) -> is(t, "accept_uid", me)));
        sv.on("recruit/user_task/task_show", r -> {
            JsonObject u = me(sv, r), t = sv.byId("reward_tasks", r.need("id", "任务不存在"));
            if (i(t, "status") < 1 && !is(t, "uid", Kit.uid(u))) throw new Fail("任务不存在");
            return with(t, "nickname", Answers.f(user(sv, s(t, "uid")), "nickname"), "accept_nickname", Answers.f(user(sv, s(t, "accept_uid")), "nickname"));
        });
        sv.on("recruit/user_task/cancel_task", r -> {
            JsonObject u = me(sv, r), t = sv.byId("reward_tasks", r.need("id", "任务不存在"));
            if (!is(t, "uid", Kit.uid(u)) || i(t, "status") < 0 || i(t, "status") > 1) throw new Fail("任务已被接受，不能取消");
            if (is(t, "is_pay", 1)) Answers.earn(sv, Kit.uid(u), d(t, "money"), "悬赏任务退款");
            return put(t, "status", -1);
        });
        // the taker reports the task done; the publisher confirms it and the reward goes to the taker
        sv.on("recruit/user_task/perform_task", r -> {
            JsonObject u = me(sv, r), t = sv.byId("reward_tasks", r.need("id", "任务不存在"));
            if (!is(t, "accept_uid", Kit.uid(u)) || !is(t, "status", 2)) throw new Fail("任务状态不正确");
            Answers.notify(sv, s(t, "uid"), "悬赏任务待确认", "悬赏任务“" + s(t, "name") + "”已完成，请确认");
            return put(t, "status", 3, "perform_time", now());
        });
        sv.on("recruit/user_task/confirm_task", r -> {
            JsonObject u = me(sv, r), t = sv.byId("reward_tasks", r.need("id", "任务不存在"));
            if (!is(t, "uid", Kit.uid(u)) || i(t, "status") < 2 || i(t, "status") > 3) throw new Fail("任务状态不正确");
            Answers.earn(sv, s(t, "accept_uid"), d(t, "money"), "悬赏任务赏金");
            return put(t, "status", 4, "confirm_time", now());
        });
    }

    static Object mine(StubServer sv, StubServer.Req r, java.util.function.BiPredicate<JsonObject, String> which) {
        String me = Kit.uid(me(sv, r));
        return arr(Answers.slice(sort(sv.where("reward_tasks", t -> which.test(t, me)), "new", "", ""), r));
    }
}
