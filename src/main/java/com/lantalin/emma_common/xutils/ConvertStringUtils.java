/*
 * Converts the ASCII letters of a string to upper or lower case by shifting their codes by 32,
 * leaving every other character unchanged.
 */
package com.lantalin.emma_common.xutils;

public class ConvertStringUtils {
    /**
     * 英文字母大小写转换方法
     */
    // charType 为 1 转大写，其他转小写
    public static String convertString(String str, int charType) {
        StringBuffer strBf = new StringBuffer();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (charType == 1) {
                strBf.append(charToUpperCase(chars[i]));
            } else {
                strBf.append(charToLowerCase(chars[i]));
            }
        }
        return strBf.toString();
    }

    private static char charToLowerCase(char c) {
        int i = (int) c;
        // Only codes 65–90 (A–Z) move; for example 'A' (65) becomes 'a' (97), while accented or
        // non-Latin letters pass through as they are.
        if (i <= 90 && i >= 65) {
            i = i + 32;
            return (char) i;
        } else {
            return (char) i;
        }
    }

    private static char charToUpperCase(char c) {
        int i = (int) c;
        if (i <= 122 && i >= 97) {
            i = i - 32;
            return (char) i;
        } else {
            return (char) i;
        }
    }
}
