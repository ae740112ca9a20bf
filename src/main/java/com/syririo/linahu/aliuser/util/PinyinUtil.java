/*
 * Classifies characters as ASCII letters or as CJK ideographs in the 4E00–9FA5 range. It maps an
 * ideograph to pinyin with ICU transliteration on Android 10 and up, and otherwise falls back to a
 * first-letter lookup by GB2312 zone-position code.
 */
package com.syririo.linahu.aliuser.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * 联系人排序用：判断字母、汉字，取汉字拼音
 */
public class PinyinUtil {
    // GB2312 一级汉字按拼音排序，各首字母起始的区位码（最后一个为结束）
    private static final int[] GB_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * One letter per gap between consecutive GB_CODES entries. The 24 bounds give 23 ranges, so
     * index i maps codes in [GB_CODES[i], GB_CODES[i+1]) to GB_LETTERS.charAt(i).
     */
    private static final String GB_LETTERS = "abcdefghjklmnopqrstwxyz";

    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isChinese(char c) {
        return c >= 0x4e00 && c <= 0x9fa5;
    }

    /**
     * 汉字的拼音（不带声调），如 '张' -> {"zhang"}；Android 10 以下只取首字母，取不到为 "#"
     */
    public static String[] toPinyin(char c) {
        // android.icu.text.Transliterator exists only from API 29. An empty transliteration result
        // also falls back to the first-letter lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(String.valueOf(c)).trim();
            if (!pinyin.isEmpty()) return new String[]{pinyin};
        }
        return new String[]{firstLetter(c)};
    }

    private static String firstLetter(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                // Each GB2312 byte minus 0xA0 gives the zone and the position, combined as
                // zone*100+position. A code outside the table, or a single-byte encoding, gives
                // "#".
                int code = ((bytes[0] & 0xff) - 0xa0) * 100 + (bytes[1] & 0xff) - 0xa0;
                for (int i = 0; i < GB_LETTERS.length(); i++) {
                    if (code >= GB_CODES[i] && code < GB_CODES[i + 1]) return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return "#";
    }
}
