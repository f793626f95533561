package com.torvero.zcx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;

import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Base of the app's tests: one stub server for the test JVM, the app pointed at it, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    static {
        try {
            server = new StubServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("zcx.base_url", server.baseUrl());
        System.setProperty("zcx.files_url", server.baseUrl().replaceFirst("api/$", ""));
    }

    /** Each test is a fresh start of the app and the server: no activity stack, toast or data left from the one before. */
    @Before
    public void freshProcessState() throws Exception {
        server.reset();
        java.lang.reflect.Field stack = AppManager.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((List<?>) stack.get(AppManager.getInstance())).clear();
        java.lang.reflect.Field toast = MyToast.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // the screens of the last test never reach onDestroy, so they would still hear its events
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscriptions");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        // ButterKnife's click debouncing re-enables clicks from a message the last test left unrun.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Taps a view as a finger can, then lets the main thread run what the tap posted. After one frame (a window
     * that has just opened is laid out), the view must be shown, have an area, and lie in its window or in a
     * container that scrolls it there.
     */
    protected static void click(View v) {
        frame();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown()) {
            View hidden = v;
            while (hidden.getVisibility() == View.VISIBLE && hidden.getParent() instanceof View) hidden = (View) hidden.getParent();
            throw new AssertionError(name + " is not shown: " + (v.isAttachedToWindow() ? hidden + " is hidden" : "not in a window"));
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name + " has no area: " + v.getWidth() + "x" + v.getHeight() + in(v));
        if (!reachable(v)) throw new AssertionError(name + " lies outside its window, in no container that scrolls" + in(v));
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean reachable(View v) {
        if (v.getGlobalVisibleRect(new android.graphics.Rect())) return true;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof android.widget.AbsListView
                    || p instanceof android.support.v7.widget.RecyclerView
                    || p instanceof android.support.design.widget.AppBarLayout
                    || p instanceof android.support.design.widget.CoordinatorLayout) return reachable((View) p);
        }
        return false;
    }

    /** The view's containers, with their places and sizes, for a failure's message. */
    private static String in(View v) {
        StringBuilder out = new StringBuilder();
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View c = (View) p;
            out.append(" < ").append(c.getClass().getSimpleName()).append('@').append(c.getLeft()).append(',').append(c.getTop())
                    .append(' ').append(c.getWidth()).append('x').append(c.getHeight());
        }
        return out.toString();
    }

    /** Lets one frame pass: what was laid out anew is measured and placed. */
    protected static void frame() {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Lets the pagers in the window slide their new page fully in, frame by frame (the host draws none). */
    protected static void settle(View any) {
        List<android.support.v4.view.ViewPager> pagers = new ArrayList<>();
        pagers(any.getRootView(), pagers);
        for (int f = 0; f < 60; f++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            for (android.support.v4.view.ViewPager p : pagers) p.computeScroll();
        }
    }

    private static void pagers(View v, List<android.support.v4.view.ViewPager> out) {
        if (v instanceof android.support.v4.view.ViewPager) out.add((android.support.v4.view.ViewPager) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pagers(((ViewGroup) v).getChildAt(i), out);
    }

    /** The row at an adapter position, scrolled into its list as a finger would. */
    protected static View row(android.support.v7.widget.RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        frame();
        android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) throw new AssertionError("no row " + pos + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Touches the screen where the view is drawn, as a finger does: the touch goes to whatever view is there. */
    protected static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server answers on another thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** The texts of the visible TextViews under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static File savePng(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }
}
