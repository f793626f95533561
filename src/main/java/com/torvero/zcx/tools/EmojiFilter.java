/*
 * Input filter that removes emoji code points from typed or pasted text and keeps every other code
 * point in order, deciding each one with isEmoji.
 */
package com.torvero.zcx.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉 emoji（及其变体选择符、连接符、肤色修饰），其余字符原样保留
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The builder stays null until the first emoji appears, so clean input costs no copy and
        // returns null. For "a😀b", the emoji at index 1 seeds sb with "a" and is skipped as two
        // chars, then "b" is appended, giving "ab".
        StringBuilder sb = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            // A surrogate pair advances i by 2, so an emoji above U+FFFF is tested and skipped as
            // one unit.
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.appendCodePoint(cp);
            }
            i += len;
        }
        // null 表示原样接受
        return sb == null ? null : sb.toString();
    }

    /**
     * codePointAt returns an unpaired surrogate as its own char value, which is how the last range
     * catches it.
     */
    public static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // 表情、符号、国旗、扑克麻将等
                || (cp >= 0x2600 && cp <= 0x27BF)    // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)    // ⭐⬆ 等
                || (cp >= 0x2300 && cp <= 0x23FF)    // 技术符号（⌚⏰）
                || cp == 0x200D || cp == 0x20E3      // 连接符、键帽
                || (cp >= 0xFE00 && cp <= 0xFE0F)    // 变体选择符
                || (cp >= 0xE0020 && cp <= 0xE007F)  // 标签字符
                || (cp >= 0xD800 && cp <= 0xDFFF);   // 落单的代理项
    }
}
