package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torvero.zcx.view.GuideScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as it runs here (README): the stub server, then MyApp and LaunchActivity under Robolectric,
 * through the splash (and the guide of a first start) to MainActivity; -Dzcx.tab=learn|answer|recruitment|my
 * opens that tab. Each screen reached is saved as a PNG in target/screens and its texts are printed.
 * Not part of the test run (its name is not a test's): mvn test -Dtest=AppStart -Dzcx.quiet=false runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart extends AppTest {
    private int shots;

    private void show(Activity a) throws Exception {
        for (int i = 0; i < 100; i++) {   // let the server's answers arrive and draw
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        File png = savePng(a, new File(System.getProperty("zcx.screens", "target/screens"),
                String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName())));
        System.out.println("== " + a.getClass().getSimpleName() + " (" + png + ")");
        for (String t : texts(a.getWindow().getDecorView())) System.out.println("   " + t);
    }

    private Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(i), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + server.baseUrl());
        Activity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(a);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        a = next(a);
        if (a instanceof GuideActivity) {
            show(a);
            GuideScrollView pages = StartTest.find(a.getWindow().getDecorView(), GuideScrollView.class);
            pages.getViewPager().setCurrentItem(3);
            View pager = pages.getViewPager();
            long t = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
            a = next(a);
        }
        show(a);
        String tab = System.getProperty("zcx.tab", "");
        if (!tab.isEmpty()) {
            click(a.findViewById(a.getResources().getIdentifier(tab, "id", a.getPackageName())));
            Intent asked = shadowOf(a).peekNextStartedActivity();
            show(asked != null ? next(a) : a);
        }
    }
}
