// Part of the API server's stand-in: recruitment — résumés, jobs and applications, the talent pool
// with paid résumé unlocks, paid recruitment tasks, and the recruitment dictionaries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import static stubserver.Answers.me;
import static stubserver.Answers.on;
import static stubserver.Answers.slice;
import static stubserver.Answers.f;
import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Tables: "resumes" (one per uid; a picked field keeps its id in key_id and its name in key) with
 * "resume_works", "resume_educations", "resume_items" {uid,…}; "jobs" {uid (employer),…,status 1
 * online 2 offline}; "sends" (applications) {uid,resume_id,job_id,shop_uid,status 0 sent 1 viewed
 * 2 interview 3 weeded out}; "resume_unlocks" {uid,resume_id}; "rtasks" (recruitment tasks)
 * {uid (publisher),…,money,is_pay,status 0 unpaid 1 published 2 accepted 3 done by the taker
 * 4 confirmed -1 cancelled,accept_uid}. Employers' details: "auths" (Center) type 2.
 * Dictionaries: "recruit_dictionary" {id,type (1 experience 2 education 3 nature 5 job-hunting
 * state),name}, "position_types", "course_tags", "financings", "businesses", "regions" {code,name}.
 */
class Recruit {
    /** Picked fields: request key, table, stored name key. */
    static final String[][] RESUME_REFS = {{"year_num", "recruit_dictionary", "year_num"}, {"education", "recruit_dictionary", "education"},
            {"position_type", "position_types", "position_type"}, {"work_nature", "recruit_dictionary", "work_nature"},
            {"work_type", "recruit_dictionary", "work_type"}, {"city_id", "regions", "city"}, {"work_city_id", "regions", "work_city"}};
    static final String[][] JOB_REFS = {{"position_type", "position_types", "position_type"}, {"work_experience", "recruit_dictionary", "work_experience"},
            {"education", "recruit_dictionary", "education"}, {"work_nature", "recruit_dictionary", "work_nature"},
            {"province_id", "regions", "province"}, {"city_id", "regions", "city"}, {"area_id", "regions", "area"},
            {"business_id", "businesses", "business"}, {"financing_id", "financings", "financing"}};
    static final String[] ITEM_TABLES = {"", "resume_educations", "resume_works", "resume_items"};

    static void register(StubServer sv) {
        Wallet.EFFECTS.put("resume", (x, o) -> {
            if (!unlocked(x, s(o, "uid"), s(o, "ref_id"))) x.insert("resume_unlocks", obj("uid", s(o, "uid"), "resume_id", s(o, "ref_id"), "create_time", now()));
        });
        Wallet.EFFECTS.put("rtask", (x, o) -> put(x.byId("rtasks", s(o, "ref_id")), "is_pay", 1, "status", 1, "pay_type", s(o, "pay_type")));

        // dictionaries
        sv.on("recruit/recruit_dictionary/index", r -> sv.where("recruit_dictionary", d -> is(d, "type", r.str("type"))));
        sv.on("recruit/recruit_dictionary/position_type", r -> sv.table("position_types"));
        sv.on("admin_root/course_tag/index", r -> { r.p.putIfAbsent("page_size", "100"); return page(sv.table("course_tags"), r); });
        for (String p : new String[]{"recruit/enterprise_recruit/financing_index", "admin_root/financing/index"}) sv.on(p, r -> sv.table("financings"));
        for (String p : new String[]{"recruit/enterprise_recruit/business_index", "admin_root/business/index"}) sv.on(p, r -> sv.table("businesses"));

        // my résumé
        sv.on("recruit/user_resume/my_resume", r -> {
            JsonObject u = me(sv, r), res = resume(sv, uid(u));
            return vita(sv, res == null ? obj("id", 0, "uid", uid(u)) : res, true);
        });
        sv.on("recruit/user_resume/update", r -> {
            JsonObject u = me(sv, r), res = myResume(sv, u);
            for (String k : r.p.keySet()) if (!k.equals("uid") && !k.equals("id")) put(res, k, r.str(k));
            refs(sv, res, r, RESUME_REFS);
            if (r.p.containsKey("email") && !r.str("email").isEmpty() && !r.str("email").contains("@")) throw new Fail("邮箱格式不正确");
            return put(res, "update_time", now());
        });
        item(sv, "create_education", "update_education", 1, "school_name", "major_name", "years");
        item(sv, "create_work", "update_work", 2, "company_name", "position_name", "start_time", "end_time", "contents");
        item(sv, "create_item", "update_item", 3, "name", "duty", "start_time", "end_time", "contents");
        sv.on("recruit/user_resume/delete", r -> {
            JsonObject u = me(sv, r);
            int t = r.i("type", 0);
            if (t < 1 || t > 3) throw new Fail("类型错误");
            if (!sv.table(ITEM_TABLES[t]).removeIf(x -> is(x, "id", r.str("id")) && is(x, "uid", uid(u)))) throw new Fail("记录不存在");
            return new JsonObject();
        });
        sv.on("recruit/user_resume/info_list", r -> {
            JsonObject u = Answers.meOrNull(sv, r);
            JsonArray uids = Answers.imgs(r, "uids");
            return map(sv.where("resumes", x -> contains(uids, s(x, "uid"))), x -> vita(sv, x, paid(sv, u, x)));
        });
        sv.on("recruit/user_resume/info", r -> {
            JsonObject res = resume(sv, r.str("user_id").isEmpty() ? r.str("uid") : r.str("user_id"));
            if (res == null) throw new Fail("还未填写简历");
            return vita(sv, res, paid(sv, Answers.meOrNull(sv, r), res));
        });

        // jobs (seeker side)
        sv.on("recruit/recruit_user/index", r -> obj("recruits", map(slice(sort(sv.where("jobs", j -> is(j, "status", 1)), "new", "", ""), r),
                j -> job(sv, j)), "banners", r.i("page", 1) > 1 ? new JsonArray()
                : arr(map(sv.where("banners", b -> is(b, "position", "recruit")), b -> obj("img", s(b, "img"), "pid", s(b, "pid"))))));
        sv.on("recruit/recruit_user/search_index", r -> map(slice(sort(sv.where("jobs", j -> is(j, "status", 1) && match(sv, j, r)), "new", "", ""), r), j -> job(sv, j)));
        sv.on("recruit/recruit_user/show", r -> job(sv, sv.byId("jobs", r.need("id", "职位不存在"))));
        sv.on("recruit/recruit_user/send_resume", r -> {
            JsonObject u = me(sv, r), j = sv.byId("jobs", r.need("id", "职位不存在")), res = resume(sv, uid(u));
            if (res == null || s(res, "name").isEmpty()) throw new Fail("还未填写简历");
            if (!is(j, "status", 1)) throw new Fail("该职位已下线");
            if (is(j, "uid", uid(u))) throw new Fail("不能投递自己的职位");
            if (sv.find("sends", x -> is(x, "uid", uid(u)) && is(x, "job_id", s(j, "id"))) != null) throw new Fail("已投递过该职位");
            Answers.notify(sv, s(j, "uid"), "收到新简历", s(res, "name") + "投递了职位：" + s(j, "name"));
            return sv.insert("sends", obj("uid", uid(u), "resume_id", s(res, "id"), "job_id", s(j, "id"), "shop_uid", s(j, "uid"), "status", 0, "add_time", now()));
        });
        sv.on("recruit/user_send/index", r -> {
            JsonObject u = me(sv, r);
            int st = r.i("status", 0);
            return map(slice(sort(sv.where("sends", x -> is(x, "uid", uid(u)) && (st == 0 || is(x, "status", st))), "new", "", ""), r),
                    x -> obj("id", i(x, "id"), "status", i(x, "status"), "add_time", x.get("add_time"), "recruit", job(sv, sv.byId("jobs", s(x, "job_id")))));
        });

        // jobs (employer side) and applicants
        sv.on("recruit/enterprise_recruit/index", r -> {
            JsonObject u = me(sv, r);
            return map(slice(sort(sv.where("jobs", j -> is(j, "uid", uid(u)) && is(j, "status", r.i("status", 1))), "new", "", ""), r), j -> job(sv, j));
        });
        sv.on("recruit/enterprise_recruit/create", r -> {
            JsonObject u = employer(sv, r);
            JsonObject j = obj("uid", uid(u), "status", 1, "add_time", now());
            fill(sv, j, r, "logo", "name", "department", "salary_min", "salary_max", "address", "describes");
            for (String k : new String[]{"name", "position_type", "salary_min", "describes"}) if (s(j, k).isEmpty()) throw new Fail("请完善职位信息");
            return sv.insert("jobs", j);
        });
        sv.on("recruit/enterprise_recruit/update", r -> {
            JsonObject u = me(sv, r), j = sv.find("jobs", x -> is(x, "id", r.str("id")) && is(x, "uid", uid(u)));
            if (j == null) throw new Fail("职位不存在");
            fill(sv, j, r, "logo", "name", "department", "salary_min", "salary_max", "address", "describes", "status");
            return put(j, "update_time", now());
        });
        sv.on("recruit/enterprise_recruit/failure", r -> {
            JsonObject u = me(sv, r), j = sv.find("jobs", x -> is(x, "id", r.str("id")) && is(x, "uid", uid(u)));
            if (j == null) throw new Fail("职位不存在");
            return put(j, "status", 2);
        });
        sv.on("recruit/enterprise_recruitment/index", r -> {
            JsonObject u = me(sv, r);
            int st = r.i("status", 1);
            return map(slice(sort(sv.where("sends", x -> is(x, "shop_uid", uid(u)) && (st == 1 ? i(x, "status") <= 1 : is(x, "status", st))), "new", "", ""), r), x -> {
                JsonObject res = sv.byId("resumes", s(x, "resume_id")), j = sv.byId("jobs", s(x, "job_id"));
                return obj("send_id", i(x, "id"), "name", s(res, "name"), "head_img", s(res, "head_img"), "sex", s(res, "sex"),
                        "education", s(res, "education"), "year_num", s(res, "year_num"), "position_name", s(j, "name"), "add_time", x.get("add_time"));
            });
        });
        sv.on("recruit/enterprise_recruitment/show", r -> {
            JsonObject x = send(sv, r);
            if (i(x, "status") == 0) {
                put(x, "status", 1);
                Answers.notify(sv, s(x, "uid"), "简历被查看", "您投递的" + s(sv.byId("jobs", s(x, "job_id")), "name") + "职位，简历已被查看");
            }
            return vita(sv, sv.byId("resumes", s(x, "resume_id")), true);
        });
        sv.on("recruit/enterprise_recruitment/interview", r -> {
            JsonObject x = send(sv, r);
            Answers.notify(sv, s(x, "uid"), "面试邀请", "您投递的" + s(sv.byId("jobs", s(x, "job_id")), "name") + "职位邀请您参加面试");
            return put(x, "status", 2);
        });
        sv.on("recruit/enterprise_recruitment/weed_out", r -> put(send(sv, r), "status", 3));
        sv.on("recruit/enterprise_recruitment/recovery", r -> {
            JsonObject x = send(sv, r);
            if (!is(x, "status", 3)) throw new Fail("该简历未被淘汰");
            return put(x, "status", 1);
        });

        // the talent pool, paid résumé unlocks
        sv.on("recruit/recruit_institution/index", r -> {
            JsonObject u = Answers.meOrNull(sv, r);
            List<JsonObject> all = sort(sv.where("resumes", x -> !s(x, "name").isEmpty() && !is(x, "uid", uid(u))), "new", "", "");
            return obj("resume", map(slice(all, r), x -> person(x)), "user", r.i("page", 1) > 1 ? new JsonArray()
                    : arr(map(all.subList(0, Math.min(6, all.size())), x -> obj("id", i(x, "id"), "name", s(x, "name"), "head_img", s(x, "head_img")))));
        });
        sv.on("recruit/recruit_institution/search_index", r -> map(slice(sort(sv.where("resumes", x -> !s(x, "name").isEmpty()
                && (r.str("desc").isEmpty() || like(x, r.str("desc"), "name", "position_type", "evaluations", "describes"))
                && eq(x, "position_type_id", r.str("position_type")) && eq(x, "education_id", r.str("education")) && eq(x, "year_num_id", r.str("year_num"))
                && salary(x, r)), "new", "", ""), r), x -> person(x)));
        sv.on("recruit/recruit_institution/resume_show", r -> {
            JsonObject res = sv.byId("resumes", r.need("id", "简历不存在"));
            return vita(sv, res, paid(sv, me(sv, r), res));
        });
        sv.on("recruit/recruit_institution/resume_pay", r -> {
            JsonObject u = me(sv, r), res = sv.byId("resumes", r.need("id", "简历不存在"));
            if (paid(sv, u, res)) throw new Fail("您已可以查看该简历");
            return Answers.pay(sv, u, "resume", d(Answers.config(sv, "1"), "resume_pay_money"), r.str("pay_type"), s(res, "id"), "ref_id", s(res, "id"));
        });

        // recruitment tasks
        sv.on("recruit/enterprise_recruit/create_task", r -> {
            JsonObject u = me(sv, r);
            double money = d(obj("m", r.str("money")), "m");
            if (r.str("position_name").isEmpty() || r.str("name").isEmpty()) throw new Fail("请完善任务信息");
            if (money <= 0) throw new Fail("请输入任务酬金");
            Answers.checkPay(u, money, r.str("pay_type"));
            JsonObject t = obj("uid", uid(u), "money", money(money), "is_pay", 0, "status", 0, "accept_uid", "", "add_time", now());
            fill(sv, t, r, "logo", "name", "position_name", "department", "salary_min", "salary_max", "city_addr", "address", "describes", "scale");
            sv.insert("rtasks", t);
            return Answers.pay(sv, u, "rtask", money, r.str("pay_type"), s(t, "id"), "ref_id", s(t, "id"));
        });
        for (String p : new String[]{"recruit/recruit_user/task_index", "recruit/recruit_institution/task_index"})
            sv.on(p, r -> {
                JsonObject u = Answers.meOrNull(sv, r);
                return tasks(sv, r, t -> is(t, "status", 1) && !is(t, "uid", uid(u)) && match(sv, t, r));
            });
        for (String p : new String[]{"recruit/recruit_user/task_show", "recruit/recruit_institution/task_show"})
            sv.on(p, r -> {
                JsonObject t = sv.byId("rtasks", r.need("id", "任务不存在")), u = Answers.meOrNull(sv, r);
                if (i(t, "status") < 1 && !is(t, "uid", uid(u))) throw new Fail("任务不存在");
                return task(sv, t);
            });
        for (String p : new String[]{"recruit/recruit_user/accept_task", "recruit/recruit_institution/accept_task"})
            sv.on(p, r -> {
                JsonObject u = me(sv, r), t = sv.byId("rtasks", r.need("id", "任务不存在"));
                if (is(t, "uid", uid(u))) throw new Fail("不能接受自己发布的任务");
                if (!is(t, "status", 1)) throw new Fail(i(t, "status") > 1 ? "任务已被接受" : "任务不可接受");
                Answers.notify(sv, s(t, "uid"), "任务已被接受", s(u, "nickname") + "接受了您的招聘任务：" + s(t, "position_name"));
                return put(t, "status", 2, "accept_uid", uid(u), "accept_time", now());
            });
        for (String p : new String[]{"recruit/enterprise_recruit/perform_task", "recruit/user_send/perform_task"}) sv.on(p, r -> {
            JsonObject u = me(sv, r), t = sv.byId("rtasks", r.need("id", "任务不存在"));
            if (!is(t, "accept_uid", uid(u)) || !is(t, "status", 2)) throw new Fail("任务状态不正确");
            Answers.notify(sv, s(t, "uid"), "任务待确认", "招聘任务“" + s(t, "position_name") + "”已完成，请确认");
            return put(t, "status", 3, "perform_time", now());
        });
        for (String p : new String[]{"recruit/enterprise_recruit/confirm_task"})
            sv.on(p, r -> {
                JsonObject u = me(sv, r), t = sv.byId("rtasks", r.need("id", "任务不存在"));
                if (!is(t, "uid", uid(u)) || i(t, "status") < 2 || i(t, "status") > 3) throw new Fail("任务状态不正确");
                Answers.earn(sv, s(t, "accept_uid"), d(t, "money"), "招聘任务酬金");
                return put(t, "status", 4, "confirm_time", now());
            });
        for (String p : new String[]{"recruit/enterprise_recruit/cancel_task"})
            sv.on(p, r -> {
                JsonObject u = me(sv, r), t = sv.byId("rtasks", r.need("id", "任务不存在"));
                if (!is(t, "uid", uid(u)) || i(t, "status") > 1 || i(t, "status") < 0) throw new Fail("任务已被接受，不能取消");
                if (is(t, "is_pay", 1) && is(t, "pay_type", Wallet.BALANCE)) Answers.earn(sv, uid(u), d(t, "money"), "招聘任务退款");
                return put(t, "status", -1);
            });
        sv.on("recruit/enterprise_recruit/publish_task_index", r -> mine(sv, r, t -> i(t, "status") == 0 || i(t, "status") == 1, true));
        sv.on("recruit/enterprise_recruit/accept_task_index", r -> mine(sv, r, t -> i(t, "status") == 2 || i(t, "status") == 3, false));
        sv.on("recruit/enterprise_recruit/completed_task_index", r -> mine(sv, r, t -> is(t, "status", 4), false));
        // recruit/user_task/* are the reward tasks (Tasks)
        sv.on("recruit/user_send/task_index", r -> {
            JsonObject u = me(sv, r);
            // status 0 accepted (in progress), 1 completed (done or confirmed)
            return tasks(sv, r, t -> is(t, "accept_uid", uid(u)) && (r.i("status", 0) == 0 ? is(t, "status", 2) : i(t, "status") >= 3));
        });
    }

    // ---------------------------------------------------------------- résumés

    static JsonObject resume(StubServer sv, String uid) { return sv.find("resumes", x -> is(x, "uid", uid)); }

    static JsonObject myResume(StubServer sv, JsonObject u) {
        JsonObject res = resume(sv, uid(u));
        return res != null ? res : sv.insert("resumes", obj("uid", uid(u), "name", "", "head_img", s(u, "face"), "add_time", now()));
    }

    /** Adds and edits one kind of résumé entry (1 education, 2 work, 3 project). */
    static void item(StubServer sv, String create, String update, int type, String... keys) {
        sv.on("recruit/user_resume/" + create, r -> {
            JsonObject u = me(sv, r);
            JsonObject x = obj("uid", uid(u), "resume_id", s(myResume(sv, u), "id"), "add_time", now());
            for (String k : keys) put(x, k, r.need(k, "请完善信息"));
            entry(sv, x, r, type);
            return sv.insert(ITEM_TABLES[type], x);
        });
        sv.on("recruit/user_resume/" + update, r -> {
            JsonObject u = me(sv, r), x = sv.find(ITEM_TABLES[type], y -> is(y, "id", r.str("id")) && is(y, "uid", uid(u)));
            if (x == null) throw new Fail("记录不存在");
            for (String k : keys) if (!r.str(k).isEmpty()) put(x, k, r.str(k));
            entry(sv, x, r, type);
            return x;
        });
    }

    static void entry(StubServer sv, JsonObject x, StubServer.Req r, int type) {
        if (type == 1 && !r.str("education").isEmpty()) put(x, "education_id", r.str("education"), "education", name(sv, "recruit_dictionary", r.str("education")));
        if (type > 1 && d(x, "end_time") > 0 && d(x, "end_time") < d(x, "start_time")) throw new Fail("结束时间不能早于开始时间");
    }

    /** Whether the viewer may see the contact details: their own, unlocked, or sent to their job. */
    static boolean paid(StubServer sv, JsonObject u, JsonObject res) {
        if (u == null) return false;
        return is(res, "uid", uid(u)) || unlocked(sv, uid(u), s(res, "id"))
                || sv.find("sends", x -> is(x, "resume_id", s(res, "id")) && is(x, "shop_uid", uid(u))) != null;
    }

    static boolean unlocked(StubServer sv, String uid, String resumeId) {
        return sv.find("resume_unlocks", l -> is(l, "uid", uid) && is(l, "resume_id", resumeId)) != null;
    }

    /** VitaBean: the résumé with its entries; phone and e-mail only when paid. */
    static JsonObject vita(StubServer sv, JsonObject res, boolean paid) {
        String uid = s(res, "uid");
        JsonObject o = with(res, "is_pay", paid ? 1 : 0, "resume_pay_money", money(d(Answers.config(sv, "1"), "resume_pay_money")),
                "resume_work", sv.where("resume_works", x -> is(x, "uid", uid)), "resume_education", sv.where("resume_educations", x -> is(x, "uid", uid)),
                "resume_item", sv.where("resume_items", x -> is(x, "uid", uid)));
        if (!paid) put(o, "phone", "", "email", "", "idcard", "");
        return o;
    }

    /** RecruitPersonBean: a talent-pool row. */
    static JsonObject person(JsonObject x) {
        JsonObject o = obj("id", i(x, "id"));
        for (String k : new String[]{"name", "head_img", "sex", "education", "year_num", "position_type", "salary_min", "salary_max", "city"})
            o.addProperty(k, s(x, k));
        return o;
    }

    static JsonObject send(StubServer sv, StubServer.Req r) {
        JsonObject u = me(sv, r), x = sv.find("sends", y -> is(y, "id", r.str("id")) && is(y, "shop_uid", uid(u)));
        if (x == null) throw new Fail("投递记录不存在");
        return x;
    }

    // ---------------------------------------------------------------- jobs and tasks

    static JsonObject employer(StubServer sv, StubServer.Req r) {
        JsonObject u = me(sv, r);
        if (!is(u, "type", 3)) throw new Fail("请先完成机构认证");
        return u;
    }

    /** Copies the given plain fields and the picked ones (ids with their names) and tags from the form. */
    static void fill(StubServer sv, JsonObject row, StubServer.Req r, String... keys) {
        for (String k : keys) if (!r.str(k).isEmpty()) put(row, k, r.str(k));
        refs(sv, row, r, JOB_REFS);
        JsonArray tags = Answers.imgs(r, "category_id");
        if (tags.size() > 0) put(row, "categories", map(sv.where("course_tags", t -> contains(tags, s(t, "id"))), t -> obj("id", i(t, "id"), "name", s(t, "name"))));
        if (!row.has("categories")) put(row, "categories", new JsonArray());
        if (d(row, "salary_max") > 0 && d(row, "salary_max") < d(row, "salary_min")) throw new Fail("最高月薪不能低于最低月薪");
    }

    static void refs(StubServer sv, JsonObject row, StubServer.Req r, String[][] refs) {
        for (String[] ref : refs) {
            if (r.str(ref[0]).isEmpty()) continue;
            String key = ref[0].endsWith("_id") ? ref[0] : ref[0] + "_id";
            put(row, key, r.str(ref[0]), ref[2], name(sv, ref[1], r.str(ref[0])));
        }
    }

    /** The name of a dictionary entry or region (the value itself when unknown). */
    static String name(StubServer sv, String table, String id) {
        JsonObject x = sv.find(table, y -> s(y, table.equals("regions") ? "code" : "id").equals(id));
        return x == null ? id : s(x, "name");
    }

    /** The employer as the screens show it (the "shop" object). */
    static JsonObject shop(StubServer sv, String uid, String logo) {
        JsonObject u = user(sv, uid), a = sv.find("auths", x -> is(x, "uid", uid) && is(x, "type", 2));
        String inst = !f(a, "institution").isEmpty() ? f(a, "institution") : !f(u, "store_name").isEmpty() ? f(u, "store_name") : f(u, "nickname");
        return obj("uid", uid, "logo", logo.isEmpty() ? (f(a, "logo").isEmpty() ? f(u, "face") : f(a, "logo")) : logo, "face", f(u, "face"),
                "name", f(a, "name").isEmpty() ? f(u, "nickname") : f(a, "name"), "institution", inst, "position", f(a, "position"),
                "scale", f(a, "scale"), "financing", a == null ? "" : name(sv, "financings", s(a, "financing_id")),
                "business", a == null ? "" : name(sv, "businesses", s(a, "business_id")));
    }

    static JsonObject job(StubServer sv, JsonObject j) {
        // the id as text: Job_Act hands the detail on through Gson's Object (where 2 becomes "2.0") to the edit screen
        return with(j, "id", s(j, "id"), "shop", shop(sv, s(j, "uid"), s(j, "logo")));
    }

    /** A task's detail: its own company fields win over the publisher's. */
    static JsonObject task(StubServer sv, JsonObject t) {
        JsonObject shop = shop(sv, s(t, "uid"), s(t, "logo")), taker = user(sv, s(t, "accept_uid"));
        if (!s(t, "scale").isEmpty()) put(shop, "scale", s(t, "scale"));
        if (!s(t, "name").isEmpty()) put(shop, "institution", s(t, "name"));
        if (!s(t, "financing").isEmpty()) put(shop, "financing", s(t, "financing"));
        if (!s(t, "business").isEmpty()) put(shop, "business", s(t, "business"));
        return with(t, "shop", shop, "shop_uid", i(t, "uid"), "address", s(t, "city_addr").isEmpty() ? s(t, "address") : s(t, "city_addr"),
                "company_address", s(t, "address"), "get_user", taker == null ? null : obj("uid", s(taker, "id"), "face", s(taker, "face"), "name", s(taker, "nickname")));
    }

    /** A task as a list row (RecruitsTaskBean): the job title is its name. */
    static JsonObject taskRow(StubServer sv, JsonObject t) {
        return put(task(sv, t), "name", s(t, "position_name"), "company", s(t, "name"));
    }

    static Object tasks(StubServer sv, StubServer.Req r, Predicate<JsonObject> which) {
        return map(slice(sort(sv.where("rtasks", which), "new", "", ""), r), t -> taskRow(sv, t));
    }

    /** The caller's tasks, whole (these lists take no page): published by them (own) or published by or taken by them. */
    static Object mine(StubServer sv, StubServer.Req r, Predicate<JsonObject> which, boolean own) {
        JsonObject u = me(sv, r);
        return map(sort(sv.where("rtasks", t -> which.test(t) && (is(t, "uid", uid(u)) || !own && is(t, "accept_uid", uid(u)))), "new", "", ""), t -> taskRow(sv, t));
    }

    /** The list filters the search screens send (only the non-empty ones). */
    static boolean match(StubServer sv, JsonObject j, StubServer.Req r) {
        JsonObject shop = shop(sv, s(j, "uid"), "");
        String kw = r.str("name");
        return (kw.isEmpty() || like(j, kw, "name", "position_name", "describes", "position_type") || s(shop, "institution").contains(kw))
                && eq(j, "province_id", r.str("province_id")) && eq(j, "city_id", r.str("city_id"))
                && eq(j, "work_experience_id", r.str("work_experience")) && eq(j, "education_id", r.str("education"))
                && eq(j, "work_nature_id", r.str("work_nature")) && salary(j, r)
                && (r.str("financing_id").isEmpty() || is(j, "financing_id", r.str("financing_id")) || name(sv, "financings", r.str("financing_id")).equals(s(shop, "financing")))
                && (r.str("business_id").isEmpty() || is(j, "business_id", r.str("business_id")) || name(sv, "businesses", r.str("business_id")).equals(s(shop, "business")));
    }

    static boolean eq(JsonObject o, String k, String v) { return v.isEmpty() || s(o, k).equals(v); }

    /** The salary ranges overlap. */
    static boolean salary(JsonObject o, StubServer.Req r) {
        double min = d(obj("v", r.str("salary_min")), "v"), max = d(obj("v", r.str("salary_max")), "v");
        return (r.str("salary_min").isEmpty() || d(o, "salary_max") >= min) && (r.str("salary_max").isEmpty() || d(o, "salary_min") <= max);
    }

    static boolean contains(JsonArray a, String v) {
        for (int k = 0; k < a.size(); k++) if (a.get(k).getAsString().equals(v)) return true;
        return false;
    }
}
