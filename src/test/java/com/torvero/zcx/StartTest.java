/*
 * Robolectric tests that start the app at LaunchActivity and drive its first screens. launch()
 * sets up the splash, advances the main looper three virtual seconds and hands back the Intent the
 * splash started, so each test reads the next screen from such Intents. What one launch stores,
 * such as the record of a first start and the ACache entries, stays for the rest of that test, so
 * the order of launches within a test matters.
 */
package com.torvero.zcx;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.view.GuideScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.rong.imlib.RongIMClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start the app, move between the main tabs. */
public class StartTest extends AppTest {

    /**
     * idleFor, unlike idle, also runs work posted with a delay of up to three seconds; the splash
     * must move on inside that window or the assertNotNull below fails.
     */
    private static Intent launch() {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        return next;
    }

    /**
     * Depth-first with the root checked first, then each child subtree in index order, so the
     * first match in that order wins; gives null when no view of the type exists.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheGuideOnceThenTheMainScreen() {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        GuideScrollView pages = find(guide.getWindow().getDecorView(), GuideScrollView.class);
        pages.getViewPager().setCurrentItem(3);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        View pager = pages.getViewPager();
        // One leftward drag at y 300, all three events sharing downTime t: x 600, then x 300 after
        // 10 ms, then x 100 after 20 ms, 500 px in all, made on page index 3.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // a later start of the same version skips the guide
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aCachedLoginReconnectsChatOnStart() {
        // Run only so that the next launch is a repeat start, which the first test shows goes to
        // MainActivity; its Intent is not checked.
        launch();
        // Written between the two launches, so only the second start sees the cached user and its
        // chat token, and the last assertion expects that start to connect the chat client as 104.
        ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).put("uid", "104");
        ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).put("data", "{\"uid\":\"104\",\"rongyun_token\":\"rong-104\"}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("104", RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void tabsSwitchAndLearnAsksAGuestToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my);
        shadowOf(getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.my).isSelected());

        click(main, R.id.learn);
        shadowOf(getMainLooper()).idle();
        assertFalse("a guest stays where he was", main.findViewById(R.id.learn).isSelected());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm));
        assertEquals(Login_Act.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // logged in, each of the five tabs opens
        ACache.get(main).put("uid", "104");
        ACache.get(main).put("logintoken", "token-104");
        // Selection is asserted straight after each click with no idle in between; home comes
        // last, so the back presses below start from the home tab.
        for (int tab : new int[]{R.id.learn, R.id.answer, R.id.recruitment, R.id.my, R.id.home}) {
            click(main, tab);
            assertTrue(main.findViewById(tab).isSelected());
        }

        // The clock is not advanced between the two presses: the first must leave the activity
        // running and only the second must finish it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue("back twice leaves", main.isFinishing());
    }
}
