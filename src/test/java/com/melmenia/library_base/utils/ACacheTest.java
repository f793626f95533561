/*
 * Checks ACache through repeated ACache.get calls. A plain value persists, a value put with a
 * lifetime argument of 1 is gone after 1.1 s, and putting null removes a key.
 */
package com.melmenia.library_base.utils;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    @Test
    public void keepsValuesAcrossInstancesUntilTheyExpireOrAreCleared() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ACache.get(context).put("uid", "7");
        ACache.get(context).put("logintoken", "t-7", 1);
        assertEquals("7", ACache.get(context).getAsString("uid"));
        assertEquals("t-7", ACache.get(context).getAsString("logintoken"));

        // Sleeping 1100 ms outlasts the lifetime of 1 given above, with 100 ms of slack over one
        // second.
        Thread.sleep(1100);
        assertNull(ACache.get(context).getAsString("logintoken"));
        assertEquals("7", ACache.get(context).getAsString("uid"));

        // Storing null replaces the value, after which the key reads as null.
        ACache.get(context).put("uid", null);
        assertNull(ACache.get(context).getAsString("uid"));
    }
}
