/*
 * Pins the default time zone to Asia/Shanghai before each test and restores the saved zone
 * afterwards, because the formatters render server seconds in the default zone.
 */
package com.melmenia.library_base.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void formatsServerSecondsAsTheScreensShowThem() {
        long t = 1700000000L; // 2023-11-15 06:13:20 in Shanghai
        assertEquals("06:13", TimeUtils.timeStampT(t));
        assertEquals("2023.11.15", TimeUtils.timeStampTT(t));
        assertEquals("11.15", TimeUtils.timeStampMD(t));
        assertEquals("2023-11-15", TimeUtils.timeStampY(t));
        assertEquals("2023-11-15 06:13", TimeUtils.timeStampYY(t));
        assertEquals("11月15日 06:13", TimeUtils.timeStampYYYY(t));
        // This formatter takes milliseconds, unlike the others, hence t * 1000.
        assertEquals("2023年11月", TimeUtils.timeStampTTMM(t * 1000));
        // The gap is 2 × 86400 + 3 × 3600 = 183600 s, rendered as days and hours.
        assertEquals("2天3小时", TimeUtils.getDistanceTime(t, t + 2 * 86400 + 3 * 3600));
        // 5,400,000 ms is 3,600,000 (one hour) plus 1,800,000 (thirty minutes). With both flags
        // true the parts are two-digit and seconds appear; with both false there is no padding and
        // no seconds.
        assertEquals("01小时30分钟00秒", TimeUtils.millisToStringShort(5400000, true, true));
        assertEquals("1小时30分钟", TimeUtils.millisToStringShort(5400000, false, false));
    }
}
