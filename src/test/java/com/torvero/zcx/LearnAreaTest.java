/*
 * Shared helpers for the learning-area tests log a seeded or new user in by writing cache entries
 * and build activities from key/value extras. They also open the screen an activity started last.
 * Lists are read by laying a RecyclerView out at a fixed 1080 by 6000 size and keeping only
 * content rows. titles, firsts, row-by-text and listWith all build on rows and texts, so they see
 * only rows that fit in that frame. owns and orderLoaded check purchases and loaded orders by
 * reading server rows and an activity's private field.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmenia.library_base.utils.ACache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the column, book, library and learning tests. */
abstract class LearnAreaTest extends AppTest {

    /** Logs a seeded user in the way Login_Act caches it. */
    static void login(String uid) {
        ACache c = ACache.get(RuntimeEnvironment.getApplication());
        // The uid must name an existing users row, because type, phone and nickname are copied
        // from it.
        JsonObject u = user(uid);
        c.put("uid", uid);
        c.put("logintoken", "token-" + uid);
        c.put("type", u.get("type").getAsString());
        c.put("phone", u.get("phone").getAsString());
        c.put("nickname", u.get("nickname").getAsString());
        // Here the data entry carries the login token as well as the uid.
        c.put("data", "{\"uid\":\"" + uid + "\",\"logintoken\":\"token-" + uid + "\"}");
    }

    /**
     * Static, so it keeps counting across tests in the same run and numbers each new user's phone
     * and nickname.
     */
    private static int users;

    /** A new user of its own (nothing bought, no balance), logged in; answers the uid. */
    static String newUser() {
        JsonObject u = new JsonObject();
        // ++users runs in the first pair, before the nickname reads it, so both share one number:
        // the third call gives 13700009103 and 读者3.
        for (String[] kv : new String[][]{{"phone", "1370000" + (9100 + ++users)}, {"password", "123456"}, {"nickname", "读者" + users},
                {"type", "1"}, {"face", ""}, {"category_id", "1"}, {"money", "0.00"}, {"integral", "0"}, {"distribution", ""}})
            u.addProperty(kv[0], kv[1]);
        // The uid is the id the server assigned, read from the object insert returns.
        String uid = server.insert("users", u).get("id").getAsString();
        login(uid);
        return uid;
    }

    static JsonObject user(String uid) {
        return server.find("users", x -> x.get("id").getAsString().equals(uid));
    }

    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // The bound n + 1 < extras.length skips a trailing key that has no value instead of
        // failing.
        for (int n = 0; n + 1 < extras.length; n += 2) {
            Object v = extras[n + 1];
            // Strings take the last branch even though String is Serializable, so getStringExtra
            // still reads them. A value that is neither Integer nor Serializable fails the String
            // cast.
            if (v instanceof Integer) i.putExtra((String) extras[n], (int) (Integer) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) i.putExtra((String) extras[n], (java.io.Serializable) v);
            else i.putExtra((String) extras[n], (String) v);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the screen the activity started last, with the Intent it put. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        // getNextStartedActivity removes the intent, so later calls to next or follow see only
        // later starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(c.getName()))
            throw new AssertionError("expected " + c.getSimpleName() + " but got " + (i == null ? null : i.getComponent()));
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String next(Activity a) {
        // peekNextStartedActivity leaves the intent in place, so a wait can poll this method and
        // follow can still take the intent afterwards.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The laid-out rows of a list. */
    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // Measuring and laying out at a fixed 1080 by 6000 makes the list bind its rows without a
        // window. Only rows that fit within 6000 pixels are returned.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(6000, EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            int t = rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType();
            if (t != 0x111 && t != 0x222 && t != 0x333 && t != 0x555) out.add(rv.getChildAt(i)); // not header, load-more, footer, empty
        }
        return out;
    }

    /** The first view under the root that passes the test. */
    static View find(View v, java.util.function.Predicate<View> p) {
        // Searches depth-first and tests the root before its children, so the outermost match in
        // tree order wins.
        if (p.test(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        return null;
    }

    /** The list under the view that shows the text. */
    static View listWith(View root, String text) {
        // rows() is called on every RecyclerView under the root, so each one is laid out while it
        // is tested.
        return find(root, v -> v instanceof RecyclerView && titles(v).toString().contains(text));
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the latest dialog shows the text. */
    static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed gives false even if it shows the text.
        return d != null && d.isShowing() && String.join("|", texts(d.getWindow().getDecorView())).contains(text);
    }

    /** The first row of the list showing the text. */
    static View row(View list, String text) {
        // The matched child is mapped to its adapter position and fetched again through
        // row(RecyclerView, int), so the caller gets the view that helper gives for that position.
        for (View v : rows(list)) if (texts(v).contains(text)) return row((RecyclerView) list, ((RecyclerView) list).getChildAdapterPosition(v));
        throw new AssertionError("no row " + text + " in " + titles(list));
    }

    /** The texts of each row, joined. */
    static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (View v : rows(list)) out.add(String.join("|", texts(v)));
        return out;
    }

    /** The first text of each row. */
    static String firsts(View list) {
        StringBuilder b = new StringBuilder();
        // Every row must show at least one text, or get(0) fails.
        for (View r : rows(list)) b.append(texts(r).get(0)).append(';');
        return b.toString();
    }

    static boolean owns(String uid, int type, String id) {
        // A purchase matches on uid, type and content id together. type is compared as a number,
        // and the ids as strings.
        return server.find("buys", b -> b.get("uid").getAsString().equals(uid) && b.get("type").getAsInt() == type
                && b.get("content_id").getAsString().equals(id)) != null;
    }

    /** Waits until an order screen holds the server's order (its field "object"). */
    static void orderLoaded(Activity a) {
        waitFor(() -> {
            try {
                // The field is looked up on the activity's own class only, so an object field
                // declared in a superclass fails with NoSuchFieldException.
                java.lang.reflect.Field f = a.getClass().getDeclaredField("object");
                f.setAccessible(true);
                return f.get(a) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
