/*
 * Formats second- or millisecond-based timestamps and durations into display strings, and parses
 * date text back into milliseconds. Each format call makes a new SimpleDateFormat with the China
 * locale and the device's default time zone, so results follow the device zone. Durations are
 * split into days, hours, minutes and seconds using the millisecond constants below. getTimeMin
 * tries fixed numeric and strict date patterns in turn.
 */
package com.melmenia.library_base.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。接口返回的时间戳单位为秒，除 timeStampTTMM(毫秒) 和 formatTime(毫秒) 外，timeStampXxx 均传秒：
 * <pre>
 * timeStampT     HH:mm                 （与 timeStampYYYY 连用："08月30日 14:00-16:00"）
 * timeStampTT    yyyy.MM.dd
 * timeStampMD    MM.dd
 * timeStampY     yyyy-MM-dd
 * timeStampYY    yyyy-MM-dd HH:mm
 * timeStampYYY   yyyy.MM.dd HH:mm
 * timeStampYYYY  MM月dd日 HH:mm
 * timeStampFull  yyyy-MM-dd HH:mm:ss
 * timeStampTTMM  yyyy年MM月（参数为毫秒，按月分组的标题）
 * </pre>
 */
public class TimeUtils {
    /**
     * Units in milliseconds; DAY is 86,400,000.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(long millis, String pattern) {
        // A new formatter on each call means concurrent callers never share SimpleDateFormat
        // state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String timeStampT(long seconds) {
        // For example, on a device set to UTC+8, 0 seconds formats as "08:00".
        return format(seconds * SECOND, "HH:mm");
    }

    public static String timeStampTT(long seconds) {
        return format(seconds * SECOND, "yyyy.MM.dd");
    }

    public static String timeStampMD(long seconds) {
        return format(seconds * SECOND, "MM.dd");
    }

    public static String timeStampY(long seconds) {
        return format(seconds * SECOND, "yyyy-MM-dd");
    }

    public static String timeStampYY(long seconds) {
        return format(seconds * SECOND, "yyyy-MM-dd HH:mm");
    }

    public static String timeStampYYY(long seconds) {
        return format(seconds * SECOND, "yyyy.MM.dd HH:mm");
    }

    public static String timeStampYYYY(long seconds) {
        return format(seconds * SECOND, "MM月dd日 HH:mm");
    }

    public static String timeStampFull(long seconds) {
        return format(seconds * SECOND, "yyyy-MM-dd HH:mm:ss");
    }

    public static String timeStampTTMM(long millis) {
        return format(millis, "yyyy年MM月");
    }

    /** 自定分隔符，如 ("年","月","日","：") → "2019年08月30日 14：05"（秒） */
    public static String getDateTime(long seconds, String year, String month, String day, String colon) {
        // Each separator is wrapped in single quotes, so characters such as 年 or letters are
        // printed as they are instead of being read as pattern letters.
        return format(seconds * SECOND, "yyyy'" + year + "'MM'" + month + "'dd'" + day + "' HH'" + colon + "'mm");
    }

    /** 两个时间（秒）之间的时长，如 "2天3小时"、"1小时30分钟"；不足一分钟为 "0分钟" */
    public static String getDistanceTime(long startSeconds, long endSeconds) {
        // The absolute value makes the order of the two arguments irrelevant.
        long diff = Math.abs(endSeconds - startSeconds) * SECOND;
        long day = diff / DAY;
        // Example: 99000 s is 99,000,000 ms, which gives day 1, hour 12,600,000 / 3,600,000 = 3,
        // and min 1,800,000 / 60,000 = 30, so the result is "1天3小时30分钟".
        long hour = diff % DAY / HOUR;
        long min = diff % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        // Zero minutes are dropped when a larger unit was written, so exactly two days gives "2天".
        if (min > 0 || sb.length() == 0) {
            sb.append(min).append("分钟");
        }
        return sb.toString();
    }

    /**
     * 毫秒时长转 "x小时x分钟x秒"。isWhole：为 true 时三个单位都显示（含 0），否则省略为 0 的单位
     * （全为 0 时显示 "0秒"）；isFormat：为 true 时每个数字补足两位。
     * 例：(5400000,true,true) → "01小时30分钟00秒"；(5400000,false,false) → "1小时30分钟"。
     */
    public static String millisToStringShort(int millis, boolean isWhole, boolean isFormat) {
        // Negative input is clamped to 0.
        long ms = Math.max(0, millis);
        long[] values = {ms / HOUR, ms % HOUR / MINUTE, ms % MINUTE / SECOND};
        String[] units = {"小时", "分钟", "秒"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // With isWhole, zero units are written too; without it, only non-zero units are
            // written.
            if (isWhole || values[i] > 0) {
                // Only values below 10 are padded, so 100 hours or more prints as it is.
                sb.append(isFormat && values[i] < 10 ? "0" + values[i] : String.valueOf(values[i])).append(units[i]);
            }
        }
        // Reached only when isWhole is false and every unit is zero.
        if (sb.length() == 0) {
            sb.append(isFormat ? "00" : "0").append("秒");
        }
        return sb.toString();
    }

    /** 毫秒时长转播放时间：不足 1 小时 "mm:ss"，否则 "HH:mm:ss" */
    public static String formatTime(long millis) {
        // Example: 3,725,000 ms is 3725 s and gives "01:02:05"; 125,000 ms gives "02:05".
        long s = Math.max(0, millis) / SECOND;
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * 时间文本所表示时段的起点（毫秒）。接受秒(≤10位)/毫秒时间戳数字，或 "yyyy-MM-dd HH:mm:ss"、
     * "yyyy-MM-dd HH:mm"、"yyyy-MM-dd"、"yyyy-MM"（如 "2019-08" → 2019-08-01 00:00）；无法解析返回 0。
     */
    public static long getTimeMin(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        time = time.trim();
        // All-digit text is taken as a timestamp: up to 10 digits counts as seconds and is
        // multiplied by 1000, and longer text counts as milliseconds.
        if (time.matches("\\d+")) {
            long v = Long.parseLong(time);
            return time.length() <= 10 ? v * SECOND : v;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            // Non-lenient parsing makes "2019-13-01" fail instead of rolling over into the next
            // year.
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(time, pos);
            // The full-length check rejects partial matches; "2019-08-30 14:05" fails the seconds
            // pattern and is then accepted by "yyyy-MM-dd HH:mm".
            if (d != null && pos.getIndex() == time.length()) {
                return d.getTime();
            }
        }
        return 0;
    }
}
