/*
 * Formats numbers for price display with half-up rounding to two decimal places via BigDecimal.
 */
package com.torvero.zcx.tools;

import java.math.BigDecimal;

/**
 * 金额、数字显示
 */
public class NumberUtils {

    /** 保留两位小数（四舍五入），如 3 -> "3.00"，2.345 -> "2.35" */
    public static String doubleString(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 2.345 is rounded as
        // written and gives 2.35, not a value based on its binary approximation.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 同 doubleString，用于先算出金额再交给 killling 去零 */
    public static String doubleToString(double value) {
        return doubleString(value);
    }

    /** 至多两位小数并去掉末尾的 0，如 3.0 -> "3"，8.5 -> "8.5"，19.999 -> "20" */
    public static String killling(double value) {
        return strip(BigDecimal.valueOf(value));
    }

    public static String killling(String value) {
        if (AppUtil.isEmpty(value) || value.trim().isEmpty()) {
            return "0";
        }
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        return strip(new BigDecimal(value.trim()));
    }

    private static String strip(BigDecimal value) {
        // For example, 19.999 becomes 20.00, stripTrailingZeros turns that into 2E+1, and
        // toPlainString prints "20".
        BigDecimal v = value.setScale(2, BigDecimal.ROUND_HALF_UP);
        // 0.00 的 stripTrailingZeros 在旧 JDK 上得到 "0.00"，单独处理
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
