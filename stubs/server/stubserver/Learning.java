// Part of the API server's stand-in: categories, search, courses, knowledge columns with their
// lessons, likes and comments, what the user bought, study records, charts and the study proof.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.Kit.*;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

/**
 * Content types: 1 course ("courses", chapters "course_chapters"), 2 column ("knowledge", lessons
 * "knowledge_lessons"), 3 e-book ("books", chapters "book_chapters"). What a user owns is in "buys"
 * {uid,type,content_id}; study time in "study_logs" {uid,type,content_id,catalog_id,minute,finished};
 * collections in "collects" {uid,type (1 course 2 column 3 book 4 goods 5 project),content_id}.
 */
public class Learning {
    static final String[] TABLES = {"", "courses", "knowledge", "books"};
    static final String[] PARTS = {"", "course_chapters", "knowledge_lessons", "book_chapters"};
    static final String[] PART_KEY = {"", "course_id", "knowledge_id", "book_id"};

    static void register(StubServer sv) {
        sv.on("admin_root/category/index", r -> {
            r.p.putIfAbsent("page_size", "100");
            return page(sv.table("categories"), r);
        });
        sv.on("admin_root/home/searchs", r -> search(sv, r));

        sv.on("admin_root/course/index", r -> {
            String cat = r.str("category_id");
            List<JsonObject> rows = sv.where("courses", c -> is(c, "type", r.str("cat"))
                    && (cat.isEmpty() || cat.equals("0") || is(c, "category_id", cat)));
            return page(map(sort(rows, sortMode(r.str("type")), "price", "comment_count"), c -> shop(sv, c)), r);
        });
        sv.on("admin_root/course/detail", r -> {
            JsonObject u = guest(sv, r), c = sv.byId("courses", r.need("id", "课程不存在"));
            boolean bought = owns(sv, u, 1, c);
            return with(shop(sv, c), "is_buy", bought ? 1 : 0, "is_collect", collected(sv, u, 1, s(c, "id")) ? 1 : 2,
                    "table_count", sv.where("course_chapters", x -> is(x, "course_id", s(c, "id"))).size(), "lists", new JsonArray());
        });

        sv.on("admin_root/knowledge/index", r -> {
            String cat = r.str("category_id");
            List<JsonObject> rows = sv.where("knowledge", k -> cat.isEmpty() || cat.equals("0") || is(k, "category_id", cat));
            return page(map(sort(rows, sortMode(r.str("type")), "price", "sales_volume"), k -> column(sv, k, null)), r);
        });
        sv.on("admin_root/knowledge/detail", r -> {
            JsonObject u = guest(sv, r), k = sv.byId("knowledge", r.need("id", "专栏不存在"));
            return with(column(sv, k, u), "is_buy", owns(sv, u, 2, k) ? 1 : 0, "is_collect", collected(sv, u, 2, s(k, "id")) ? 1 : 2);
        });
        // the catalog; a paid lesson shows as free (type 1) once the column is the user's
        sv.on("admin_root/knowledge/catalog", r -> {
            JsonObject u = guest(sv, r), k = sv.byId("knowledge", r.need("id", "专栏不存在"));
            boolean bought = owns(sv, u, 2, k);
            return map(sv.where("knowledge_lessons", l -> is(l, "knowledge_id", s(k, "id"))), l -> with(l,
                    "type", bought || is(l, "type", 1) ? 1 : 0,
                    "is_like", u != null && liked(sv, u, l) ? 1 : 0,
                    "like_count", sv.where("knowledge_likes", x -> is(x, "lesson_id", s(l, "id"))).size()));
        });
        sv.on("admin_root/knowledge/like_add", r -> {
            JsonObject u = Users.current(sv, r), l = sv.byId("knowledge_lessons", r.need("knowledge_log_id", "内容不存在"));
            if (liked(sv, u, l)) throw new Fail("已点赞");
            return sv.insert("knowledge_likes", obj("uid", uid(u), "lesson_id", s(l, "id"), "knowledge_id", s(l, "knowledge_id"), "create_time", now()));
        });
        sv.on("admin_root/knowledge/use_like", r -> {
            JsonObject u = Users.current(sv, r);
            if (!sv.table("knowledge_likes").removeIf(x -> is(x, "uid", uid(u)) && is(x, "lesson_id", r.str("knowledge_log_id"))))
                throw new Fail("未点赞");
            return new JsonObject();
        });
        sv.on("admin_root/knowledge/log_comment", r -> {
            List<JsonObject> rows = sv.where("knowledge_comments", c -> is(c, "knowledge_log_id", r.str("knowledge_log_id")));
            return page(map(sort(rows, "new", "", ""), c -> withUser(sv, c)), r);
        });
        sv.on("admin_root/knowledge/log_add", r -> {
            JsonObject u = Users.current(sv, r), l = sv.byId("knowledge_lessons", r.need("knowledge_log_id", "内容不存在"));
            JsonObject k = sv.byId("knowledge", s(l, "knowledge_id"));
            if (!is(l, "type", 1) && !owns(sv, u, 2, k)) throw new Fail(StubServer.CHARGE, "请先订阅专栏");
            return sv.insert("knowledge_comments", obj("uid", uid(u), "knowledge_log_id", s(l, "id"), "knowledge_id", s(k, "id"),
                    "content", r.need("content", "请输入评论内容"), "create_time", now()));
        });

        // the user's own content
        sv.on("admin_root/Course/my_index", r -> mine(sv, r, 1, c -> shop(sv, c)));
        sv.on("admin_root/knowledge/my_index", r -> mine(sv, r, 2, k -> column(sv, k, null)));
        sv.on("admin_root/book/my_index", r -> mine(sv, r, 3, b -> with(shop(sv, b), "is_buy", 1,
                "logs", sv.where("book_chapters", x -> is(x, "book_id", s(b, "id"))).size())));
        sv.on("admin_root/user/add_comments", r -> {
            JsonObject u = Users.current(sv, r);
            int type = r.i("type", 1);
            if (type < 1 || type > 3) throw new Fail("类型错误");
            JsonObject c = sv.byId(TABLES[type], r.need("content_id", "内容不存在"));
            if (!owns(sv, u, type, c)) throw new Fail("购买后才能评价");
            if (commented(sv, uid(u), type, s(c, "id"))) throw new Fail("已评价");
            put(c, "comment_count", i(c, "comment_count") + 1);
            return sv.insert("content_comments", obj("uid", uid(u), "type", type, "content_id", s(c, "id"),
                    "content", r.need("content", "请输入评价内容"), "create_time", now()));
        });

        // study records
        sv.on("admin_root/study_log/index", r -> {
            JsonObject u = Users.current(sv, r);
            return page(sort(sv.where("study_logs", x -> is(x, "uid", uid(u))), "new", "", ""), r);
        });
        sv.on("admin_root/content_inventory/index", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : sort(sv.where("buys", x -> is(x, "uid", uid(u))), "new", "", "")) {
                JsonObject item = inventory(sv, b);
                if (item != null && is(item, "status", r.str("status"))) rows.add(item);
            }
            return page(rows, r);
        });
        sv.on("admin_root/content_inventory/study_chart", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> buys = sv.where("buys", x -> is(x, "uid", uid(u)));
            String[] colors = {"FF9800", "4CAF50", "2196F3", "E91E63", "9C27B0", "607D8B"};
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : sv.table("categories")) {
                long n = buys.stream().filter(b -> is(content(sv, b), "category_id", s(cat, "id"))).count();
                if (n > 0) out.add(obj("id", i(cat, "id"), "name", s(cat, "name"), "color", colors[out.size() % colors.length],
                        "rate", money(100.0 * n / buys.size())));
            }
            return out;
        });
        sv.on("admin_root/content_inventory/study_list", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> out = new ArrayList<>();
            String[] keys = {"", "course", "knowledge", "book"};
            for (JsonObject cat : sv.table("categories")) {
                JsonObject cont = new JsonObject();
                for (int t = 1; t <= 3; t++) {
                    final int type = t;
                    int count = sv.where(TABLES[t], c -> is(c, "category_id", s(cat, "id"))).size();
                    long studied = sv.where("buys", b -> is(b, "uid", uid(u)) && is(b, "type", type)).stream()
                            .filter(b -> is(content(sv, b), "category_id", s(cat, "id")) && !logs(sv, b).isEmpty()).count();
                    cont.add(keys[t], obj("rate", (count == 0 ? 0 : Math.round(100.0 * studied / count)) + "%", "count", String.valueOf(count), "syudy_count", String.valueOf(studied)));
                }
                out.add(obj("id", i(cat, "id"), "name", s(cat, "name"), "color", "2196F3", "rate", "0", "cont", cont));
            }
            return out;
        });
        sv.on("admin_root/course/study", r -> {
            JsonObject u = Users.current(sv, r);
            List<JsonObject> logs = sv.where("study_logs", x -> is(x, "uid", uid(u)));
            JsonArray days = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("MM-dd");
            for (int n = 6; n >= 0; n--) {
                String d = day.format(new Date(System.currentTimeMillis() - n * 86400000L));
                double minutes = logs.stream().filter(x -> day.format(new Date(1000 * (long) Kit.d(x, "create_time"))).equals(d))
                        .mapToDouble(x -> Math.min(Kit.d(x, "minute"), 1440)).sum();
                days.add(obj("time", d, "count", minutes));
            }
            return obj("count", String.valueOf(logs.size()), "data", days);
        });
        sv.on("admin_root/study_prove/add", r -> {
            JsonObject u = Users.current(sv, r);
            String name = r.need("name", "请输入姓名"), card = r.need("idcard", "请输入身份证号");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号不正确");
            JsonObject p = sv.insert("study_proves", obj("uid", uid(u), "name", name, "idcard", card, "create_time", now()));
            put(p, "url", "public/upload/prove/" + s(p, "id") + ".png");
            sv.files.put(s(p, "url"), png(600, 400, 0xF5E6C8));
            return obj("url", s(p, "url"), "path", s(p, "url"));
        });
    }

    /** A plain one-colour PNG (the certificate's picture: its rendering is not the stand-in's job). */
    static byte[] png(int w, int h, int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Records study time (catalog_id: the chapter/lesson; finished: the content is done). */
    public static JsonObject logStudy(StubServer sv, String uid, int type, String contentId, String catalogId, double minute, boolean finished) {
        JsonObject c = sv.byId(TABLES[type], contentId);
        return sv.insert("study_logs", obj("uid", uid, "type", type, "content_id", contentId, "catalog_id", catalogId,
                "course_type", type == 1 ? i(c, "type") : 0, "is_one", i(c, "is_one"), "note", s(c, "title"),
                "minute", finished ? "0" : money(minute), "finished", finished ? 1 : 0, "create_time", now(), "update_time", String.valueOf(now())));
    }

    /** Makes the content the user's (a paid order, a card, or free content). */
    public static void buy(StubServer sv, String uid, String type, String contentId) {
        int t = Integer.parseInt(type);
        JsonObject c = sv.byId(TABLES[t], contentId);
        if (sv.find("buys", b -> is(b, "uid", uid) && is(b, "type", t) && is(b, "content_id", contentId)) != null) return;
        put(c, "sales_volume", i(c, "sales_volume") + 1);
        sv.insert("buys", obj("uid", uid, "type", t, "content_id", contentId, "create_time", now()));
    }

    /** Whether the content is the user's (bought, given by a card, or free content taken). */
    public static boolean owns(StubServer sv, JsonObject u, int type, JsonObject content) {
        return u != null && sv.find("buys", b -> is(b, "uid", uid(u)) && is(b, "type", type) && is(b, "content_id", s(content, "id"))) != null;
    }

    static boolean collected(StubServer sv, JsonObject u, int type, String id) {
        return u != null && sv.find("collects", c -> is(c, "uid", uid(u)) && is(c, "type", type) && is(c, "content_id", id)) != null;
    }

    /** Collects or uncollects; answers whether it is collected now. */
    static boolean toggleCollect(StubServer sv, JsonObject u, int type, String id) {
        if (sv.table("collects").removeIf(c -> is(c, "uid", uid(u)) && is(c, "type", type) && is(c, "content_id", id))) return false;
        sv.insert("collects", obj("uid", uid(u), "type", type, "content_id", id, "create_time", now()));
        return true;
    }

    static boolean liked(StubServer sv, JsonObject u, JsonObject lesson) {
        return sv.find("knowledge_likes", x -> is(x, "uid", uid(u)) && is(x, "lesson_id", s(lesson, "id"))) != null;
    }

    static boolean commented(StubServer sv, String uid, int type, String id) {
        return sv.find("content_comments", x -> is(x, "uid", uid) && is(x, "type", type) && is(x, "content_id", id)) != null;
    }

    /** List sort of courses, columns and books: "" newest, "1" rating, "2" price up, "3" price down. */
    static String sortMode(String type) {
        switch (type) { case "1": return "hot"; case "2": return "up"; case "3": return "down"; default: return "new"; }
    }

    /** The row with its shop's name and face. */
    static JsonObject shop(StubServer sv, JsonObject row) {
        JsonObject shop = user(sv, s(row, row.has("shop_uid") ? "shop_uid" : "uid"));
        return with(row, "store_name", shop == null ? "" : s(shop, "store_name"), "store_face", shop == null ? "" : s(shop, "store_face"));
    }

    /** The row with its author's nickname and face. */
    static JsonObject withUser(StubServer sv, JsonObject row) {
        JsonObject u = user(sv, s(row, "uid"));
        return with(row, "nickname", u == null ? "" : s(u, "nickname"), "face", u == null ? "" : s(u, "face"));
    }

    static JsonObject column(StubServer sv, JsonObject k, JsonObject u) {
        return with(shop(sv, k), "logs", sv.where("knowledge_lessons", l -> is(l, "knowledge_id", s(k, "id"))).size());
    }

    static JsonObject content(StubServer sv, JsonObject buy) {
        JsonObject c = sv.find(TABLES[i(buy, "type")], x -> is(x, "id", s(buy, "content_id")));
        return c == null ? new JsonObject() : c;
    }

    static List<JsonObject> logs(StubServer sv, JsonObject buy) {
        return sv.where("study_logs", x -> is(x, "uid", s(buy, "uid")) && is(x, "type", s(buy, "type")) && is(x, "content_id", s(buy, "content_id")));
    }

    /** One row of "my learning": status 0 not started, 1 learning, 2 finished. */
    static JsonObject inventory(StubServer sv, JsonObject buy) {
        int type = i(buy, "type");
        JsonObject c = content(sv, buy);
        if (c.size() == 0) return null;
        List<JsonObject> logs = logs(sv, buy);
        double minutes = logs.stream().mapToDouble(x -> Kit.d(x, "minute")).sum();
        boolean done = logs.stream().anyMatch(x -> is(x, "finished", 1));
        JsonObject last = logs.isEmpty() ? null : logs.get(logs.size() - 1);
        JsonObject part = last == null ? null : sv.find(PARTS[type], x -> is(x, "id", s(last, "catalog_id")));
        int parts = sv.where(PARTS[type], x -> is(x, PART_KEY[type], s(c, "id"))).size();
        return obj("id", s(buy, "id"), "uid", s(buy, "uid"), "content_id", s(c, "id"), "type", type,
                "course_type", type == 1 ? i(c, "type") : 0, "catalog_id", last == null ? "" : s(last, "catalog_id"),
                "catalog_name", part == null ? "" : s(part, "title"), "minute", String.valueOf((long) minutes),
                "section_count", String.valueOf(parts), "status", String.valueOf(done ? 2 : logs.isEmpty() ? 0 : 1),
                "category_id", s(c, "category_id"), "create_time", s(buy, "create_time"),
                "contents", with(shop(sv, c), "section_count", String.valueOf(parts), "table_count", String.valueOf(parts)));
    }

    static Object mine(StubServer sv, StubServer.Req r, int type, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonObject u = Users.current(sv, r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : sort(sv.where("buys", x -> is(x, "uid", uid(u)) && is(x, "type", type)), "new", "", "")) {
            JsonObject c = content(sv, b);
            if (c.size() > 0) rows.add(put(shape.apply(c), "is_comment", commented(sv, uid(u), type, s(c, "id")) ? 1 : 0));
        }
        return page(rows, r);
    }

    /** admin_root/home/searchs: type 1 courses (course_type), 2 columns, 3 books, 4 goods, 5 questions, 6 projects. */
    static Object search(StubServer sv, StubServer.Req r) {
        String kw = r.str("keywords");
        // the searches of a user who sends its uid are kept as its search record
        if (!r.str("uid").isEmpty() && r.i("page", 1) == 1)
            sv.insert("search_logs", obj("uid", r.str("uid"), "keywords", kw, "type", r.str("type"), "create_time", now()));
        List<JsonObject> rows;
        switch (r.str("type")) {
            case "1":
                rows = map(sv.where("courses", c -> (r.str("course_type").isEmpty() || is(c, "type", r.str("course_type")))
                        && like(c, kw, "title", "nickname", "tag_name")), c -> shop(sv, c));
                break;
            case "2": rows = map(sv.where("knowledge", k -> like(k, kw, "title", "description")), k -> column(sv, k, null)); break;
            case "3": rows = map(sv.where("books", b -> like(b, kw, "title", "description")), b -> shop(sv, b)); break;
            case "4": rows = sv.where("goods", g -> like(g, kw, "name")); break;
            case "5": rows = map(sv.where("questions", q -> like(q, kw, "contents")), q -> withUser(sv, q)); break;
            case "6": rows = sv.where("items", g -> like(g, kw, "name")); break;
            default: throw new Fail("搜索类型错误");
        }
        return page(sort(rows, "new", "", ""), r);
    }
}
