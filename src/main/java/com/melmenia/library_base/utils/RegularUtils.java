/*
 * Checks strings against precompiled patterns for mobile numbers, email addresses and 15- or
 * 18-digit ID cards; each check returns false for null.
 */
package com.melmenia.library_base.utils;

import java.util.regex.Pattern;

public class RegularUtils {
    /** 简单手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** 15 位身份证：地区码 6 位 + yyMMdd + 顺序码 3 位 */
    private static final Pattern ID_CARD15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /** 18 位身份证：地区码 6 位 + yyyyMMdd + 顺序码 3 位 + 校验位（数字或 X） */
    private static final Pattern ID_CARD18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isMobileSimple(String s) {
        // matches() needs the whole string to fit; for example, 13800000000 matches, but a
        // 10-digit number does not.
        return s != null && MOBILE_SIMPLE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isIDCard15(String s) {
        return s != null && ID_CARD15.matcher(s).matches();
    }

    public static boolean isIDCard18(String s) {
        return s != null && ID_CARD18.matcher(s).matches();
    }
}
