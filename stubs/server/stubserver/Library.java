// Part of the API server's stand-in: e-books and their chapters, the finance library (tax policy
// articles), the risk questionnaire, and a shop's pages by category.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static stubserver.Answers.meOrNull;
import static stubserver.Answers.slice;
import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Books are Learning's "books"/"book_chapters" (chapter type 1 free, 2 paid: its text only for
 * owners). "taxation_categories" {id,pid,name,icon} (three levels), "taxations" {tax_catgory_id,
 * title,content,create_time} (related: the others of its category); "question_types",
 * "question_bank" {question_type_id,title,options [{id,content,grade}]}, "question_results"
 * {question_type_id,min,max,content}, "question_users"; shop pages: "store_categories"
 * {uid,type,category_id,name} (else one "全部").
 */
class Library {
    static void register(StubServer sv) {
        sv.on("admin_root/book/index", r -> {
            String cat = r.str("category_id");
            return page(map(sort(sv.where("books", b -> cat.isEmpty() || cat.equals("0") || is(b, "category_id", cat)),
                    Learning.sortMode(r.str("type")), "price", "sales_volume"), b -> Center.content(sv, 3, s(b, "id"))), r);
        });
        sv.on("admin_root/book/detail", r -> {
            JsonObject u = meOrNull(sv, r), b = sv.byId("books", r.need("id", "电子书不存在"));
            // is_buy: taken or bought (a free book is read without, but added with content_free_add)
            return with(Center.content(sv, 3, s(b, "id")), "is_buy", Learning.owns(sv, u, 3, b) ? 1 : 0,
                    "is_collect", Learning.collected(sv, u, 3, s(b, "id")) ? 1 : 2, "is_comment", u != null && Learning.commented(sv, uid(u), 3, s(b, "id")) ? 1 : 0);
        });
        sv.on("admin_root/book/catalog", r -> {
            JsonObject u = meOrNull(sv, r), b = sv.byId("books", r.need("id", "电子书不存在"));
            return map(slice(sv.where("book_chapters", c -> is(c, "book_id", s(b, "id"))), r), c -> chapter(sv, u, b, c, false));
        });
        sv.on("admin_root/book/catalog_detail", r -> {
            JsonObject u = meOrNull(sv, r), c = sv.byId("book_chapters", r.need("id", "章节不存在")), b = sv.byId("books", s(c, "book_id"));
            put(c, "study_count", i(c, "study_count") + 1);
            if (u != null && owns(sv, u, b)) Learning.logStudy(sv, uid(u), 3, s(b, "id"), s(c, "id"), 1, false);
            return chapter(sv, u, b, c, true);
        });

        // the finance library
        sv.on("admin_root/taxation_category/index", r -> map(children(sv, "0"), top -> obj("icon", s(top, "icon"), "name", s(top, "name"),
                "_child", map(children(sv, s(top, "id")), mid -> obj("name", s(mid, "name"),
                        "_child", map(children(sv, s(mid, "id")), leaf -> obj("id", i(leaf, "id"), "name", s(leaf, "name"))))))));
        sv.on("admin_root/taxation/index", r -> page(sort(sv.where("taxations", t -> is(t, "tax_catgory_id", r.str("tax_catgory_id"))), "new", "", ""), r));
        sv.on("admin_root/taxation/searchs", r -> page(sort(sv.where("taxations", t -> like(t, r.str("keywords"), "title", "content")), "new", "", ""), r));
        sv.on("admin_root/taxation/detail", r -> {
            JsonObject t = sv.byId("taxations", r.need("id", "文章不存在"));
            List<JsonObject> related = sv.where("taxations", x -> !is(x, "id", s(t, "id")) && is(x, "tax_catgory_id", s(t, "tax_catgory_id")));
            return with(t, "tiaozhuan", related.isEmpty() ? "" : map(related, x -> obj("id", s(x, "id"), "name", s(x, "title"))));
        });

        // the risk questionnaire: the grades of the chosen options decide the result
        sv.on("admin_root/question_type/index", r -> sv.table("question_types"));
        sv.on("admin_root/question/index", r -> map(sv.where("question_bank", q -> is(q, "question_type_id", r.str("question_type_id"))),
                q -> obj("id", i(q, "id"), "title", s(q, "title"), "content", StubServer.GSON.toJson(q.get("options")))));
        sv.on("admin_root/question/add_user", r -> {
            JsonObject u = Answers.me(sv, r);
            String type = r.need("question_type_id", "问卷不存在");
            List<JsonObject> bank = sv.where("question_bank", q -> is(q, "question_type_id", type));
            JsonArray picked = new JsonParser().parse(r.need("content", "请填写完成调查问卷")).getAsJsonArray();
            int grade = 0, answered = 0;
            for (JsonObject q : bank)
                for (JsonElement p : picked) {
                    JsonObject pick = p.getAsJsonObject();
                    if (!is(pick, "question_id", s(q, "id"))) continue;
                    JsonObject opt = null;
                    for (JsonElement o : q.getAsJsonArray("options")) if (is(o.getAsJsonObject(), "id", s(pick, "option_id"))) opt = o.getAsJsonObject();
                    if (opt == null) throw new Fail("选项不存在");
                    grade += i(opt, "grade");
                    answered++;
                    break;
                }
            if (bank.isEmpty() || answered < bank.size()) throw new Fail("请填写完成调查问卷");
            int g = grade;
            JsonObject res = sv.find("question_results", x -> is(x, "question_type_id", type) && d(x, "min") <= g && g <= d(x, "max"));
            String text = res == null ? "您的得分为" + g + "分" : s(res, "content");
            sv.insert("question_users", obj("uid", uid(u), "question_type_id", type, "content", r.str("content"), "grade", g, "result", text, "create_time", now()));
            return obj("grade", g, "content", text);
        });

        // a shop's pages: its categories, then its content of one type (1 courses … 5 projects)
        sv.on("admin_root/user/category_index", r -> map(sv.table(r.str("type").equals("ItemClassify") ? "item_classify" : "goods_classify"),
                c -> obj("id", i(c, "classify_id"), "name", s(c, "name"), "icon", s(c, "icon"), "category_id", s(c, "classify_id"))));
        sv.on("admin_root/user/sub_category_index", r -> stores(sv, r.str("shop_uid"), r.str("type").equals("ItemClassify") ? "5" : "4", r.str("category_id")));
        sv.on("shop_root/category_store/index", r -> stores(sv, r.str("uid"), r.str("type"), r.str("category_id")));
        sv.on("admin_root/user/stores", r -> {
            int type = r.i("type", 1);
            if (type < 1 || type > 5) throw new Fail("类型错误");
            String shop = r.str("uid"), cat = r.str("category_id"), store = r.str("category_store_id"), ct = r.str("course_type");
            List<JsonObject> rows = sv.where(Center.CONTENT[type], c -> (type >= 4 ? is(c, "shop_uid", shop) : is(c, "uid", shop))
                    && (cat.isEmpty() || cat.equals("0") || is(c, type >= 4 ? "classify_id" : "category_id", cat))
                    && (store.isEmpty() || store.equals("0") || is(c, "category_store_id", store))
                    && (type != 1 || ct.isEmpty() || is(c, "type", ct)));
            return page(map(sort(rows, "new", "", ""), c -> Center.content(sv, type, s(c, "id"))), r);
        });
    }

    static boolean owns(StubServer sv, JsonObject u, JsonObject b) { return free(b) || Learning.owns(sv, u, 3, b); }

    /** BookCatalogBean: a paid chapter's text only for the book's owner. */
    static JsonObject chapter(StubServer sv, JsonObject u, JsonObject b, JsonObject c, boolean text) {
        boolean open = !is(c, "type", 2) || owns(sv, u, b);
        return obj("id", i(c, "id"), "title", s(c, "title"), "type", Math.max(1, i(c, "type")), "is_buy", owns(sv, u, b) ? 1 : 0,
                "study_count", i(c, "study_count"), "content", text && open ? s(c, "content") : "");
    }

    static List<JsonObject> children(StubServer sv, String pid) {
        return sv.where("taxation_categories", c -> s(c, "pid").equals(pid) || pid.equals("0") && s(c, "pid").isEmpty());
    }

    /** A shop's own categories of a type within a category, else one "全部" entry. */
    static Object stores(StubServer sv, String shop, String type, String cat) {
        List<JsonObject> rows = sv.where("store_categories", c -> is(c, "uid", shop) && is(c, "type", type)
                && (cat.isEmpty() || cat.equals("0") || is(c, "category_id", cat)));
        if (rows.isEmpty()) rows.add(obj("id", 0, "name", "全部", "category_id", cat, "type", type));
        return rows;
    }
}
