// Part of the API server's stand-in: small helpers shared by the app endpoints (IAppService).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import static stubserver.StubServer.s;

class Kit {
    private static final AtomicInteger SEQ = new AtomicInteger();

    static long now() { return System.currentTimeMillis() / 1000; }

    static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    /** A number from form text; 0 when it is none. */
    static double num(String v) {
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException | NullPointerException e) { return 0; }
    }

    static boolean is(JsonObject o, String k, Object v) { return s(o, k).equals(String.valueOf(v)); }

    /** Sets a field from any value (number, string, JSON). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            o.add((String) kv[n], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    /** A copy of the row with the given fields set. */
    static JsonObject with(JsonObject row, Object... kv) { return put(row.deepCopy(), kv); }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static <T> List<T> map(List<JsonObject> rows, Function<JsonObject, T> f) {
        List<T> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(f.apply(o));
        return out;
    }

    /** The calling user, or null for a guest. */
    static JsonObject guest(StubServer sv, StubServer.Req r) {
        try { return Users.current(sv, r); } catch (StubServer.Fail f) { return null; }
    }

    static String uid(JsonObject u) { return u == null ? "" : s(u, "id"); }

    static JsonObject user(StubServer sv, String id) { return sv.find("users", u -> s(u, "id").equals(id)); }

    /** Whether any of the fields holds the keyword (an empty keyword matches all). */
    static boolean like(JsonObject o, String kw, String... keys) {
        if (kw == null || kw.trim().isEmpty()) return true;
        for (String k : keys) if (s(o, k).contains(kw.trim())) return true;
        return false;
    }

    /**
     * Rows in the list order the screens ask for: "new" (newest first), "hot" (by hotKey),
     * "up"/"down" (by priceKey).
     */
    static List<JsonObject> sort(List<JsonObject> rows, String mode, String priceKey, String hotKey) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c;
        switch (mode) {
            case "hot": c = Comparator.comparingDouble((JsonObject o) -> d(o, hotKey)).reversed(); break;
            case "up": c = Comparator.comparingDouble(o -> d(o, priceKey)); break;
            case "down": c = Comparator.comparingDouble((JsonObject o) -> d(o, priceKey)).reversed(); break;
            default: c = Comparator.comparingDouble((JsonObject o) -> d(o, "id")).reversed();
        }
        out.sort(c);
        return out;
    }

    /** Order numbers like the app's samples: date and time plus a sequence. */
    static String orderNum() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", SEQ.incrementAndGet() % 10000);
    }

    /** Adds to a numeric user field kept as text ("money" with 2 decimals, "integral" whole). */
    static void add(JsonObject u, String k, double v) {
        double now = d(u, k) + v;
        u.addProperty(k, k.equals("money") ? money(now) : String.valueOf((long) now));
    }

    static boolean free(JsonObject o) { return d(o, "price") <= 0; }
}
