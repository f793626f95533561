/*
 * Static helpers that share no mutable state: text emptiness checks, timestamp formatting,
 * two-decimal money subtraction, dp-to-pixel conversion, package lookups and resident ID number
 * checks. The four numSubtrct overloads all meet in subtract, and both getDateTime overloads end
 * in the long version.
 */
package com.torvero.zcx.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：空值判断、时间格式化、金额相减、尺寸换算、身份证校验、已安装应用检查
 */
public class AppUtil {

    /** 时间戳小于此值按秒处理（秒级 1e11 已在公元 5000 年之后，毫秒级 1e11 在 1973 年） */
    private static final long SECONDS_LIMIT = 100000000000L;

    /**
     * null、"" 以及文本 "null"（""+null 拼出来的，或服务端返回的）都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNoEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNoEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 按 pattern 格式化时间戳；秒、毫秒都可以（服务端给秒，选择器给毫秒），time<=0 返回 ""
     */
    public static String getDateTime(long time, String pattern) {
        if (time <= 0) {
            return "";
        }
        // Example: 1500000000 is below the limit and is read as seconds, so 1500000000000 ms is
        // formatted. A millisecond value passes through as is.
        long millis = time < SECONDS_LIMIT ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 字符串形式的时间戳（接口里有的时间是字符串），非数字返回 "" */
    public static String getDateTime(String time, String pattern) {
        try {
            // Surrounding spaces are trimmed before parsing. Text such as "12a" throws
            // NumberFormatException and yields "".
            return isEmpty(time) ? "" : getDateTime(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * a - b，保留两位小数（四舍五入），如 ("99.00","10") -> "89.00"；空值按 0 计
     */
    public static String numSubtrct(String a, String b) {
        return subtract(toDecimal(a), toDecimal(b));
    }

    public static String numSubtrct(double a, String b) {
        return subtract(BigDecimal.valueOf(a), toDecimal(b));
    }

    public static String numSubtrct(String a, double b) {
        return subtract(toDecimal(a), BigDecimal.valueOf(b));
    }

    public static String numSubtrct(double a, double b) {
        return subtract(BigDecimal.valueOf(a), BigDecimal.valueOf(b));
    }

    private static String subtract(BigDecimal a, BigDecimal b) {
        // HALF_UP at two places: "0.005" minus "" gives 0.005, which rounds to "0.01".
        // toPlainString keeps large results out of exponent form.
        return a.subtract(b).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String s) {
        // Blank text counts as zero, but non-numeric text such as "abc" makes the BigDecimal
        // constructor throw NumberFormatException to the caller.
        return isEmpty(s) || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 当前应用的版本信息，取不到返回 null */
    public static PackageInfo getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 是否装了其中任一个包 */
    public static boolean isInstalled(Context context, String... packageNames) {
        PackageManager pm = context.getPackageManager();
        // Stops at the first package found. A missing package's lookup exception just moves on to
        // the next name, and an empty list gives false.
        for (String name : packageNames) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** QQ 或 TIM 已安装 */
    public static boolean isQQClientAvailable(Context context) {
        // True when any one of the three listed package names is installed.
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite");
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /**
     * 居民身份证号：18 位（末位校验码，X 不分大小写）或老的 15 位纯数字；出生日期须合法
     */
    public static boolean isIdentityNumber(String id) {
        if (isEmpty(id)) {
            return false;
        }
        id = id.trim().toUpperCase(Locale.US);
        if (id.matches("\\d{15}")) {
            // A 15-digit number stores a two-digit year from index 6 to 11, so 19 is prefixed
            // before the date check. This form has no check digit.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9X]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // ID_CHECK. For example, a sum of 13 gives index 2, which requires a final X.
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects dates such as month 13 or February 30 instead of rolling
        // them over. Dates after the current time are rejected too.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
