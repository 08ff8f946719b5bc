/*
 * Null-tolerant string checks: emptiness, equality, and pattern tests for phone numbers, order
 * numbers and http(s) links, plus a filter that strips order numbers down to their allowed
 * characters.
 */
package com.brirafen.couriers.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验工具
 */
public class StringUtils {
    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 运单号：字母、数字、减号，1-38 位 */
    private static final Pattern ORDER_NO = Pattern.compile("^[a-zA-Z0-9-]{1,38}$");
    /**
     * (?i) lets the scheme match in any case; \S+ forbids whitespace after it, so a link
     * containing a space fails even after trim.
     */
    private static final Pattern HTTP_URL = Pattern.compile("^(?i)https?://\\S+$");

    /** null 或空串 */
    public static boolean isNull(String str) {
        // No trimming is done: a string of spaces counts as not null.
        return str == null || str.length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    /** null 安全的比较 */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isChinaPhoneLegal(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isOrderNo(String str) {
        return str != null && ORDER_NO.matcher(str).matches();
    }

    /** 去掉运单号中字母、数字、减号以外的字符 */
    public static String filterOrderNo(String str) {
        // Example: "AB 12-3/4" becomes "AB12-34".
        return str == null ? null : str.replaceAll("[^a-zA-Z0-9-]", "");
    }

    public static boolean isHttpUrl(String str) {
        return str != null && HTTP_URL.matcher(str.trim()).matches();
    }

    /** 密码不少于 6 位（与登录的要求一致） */
    public static boolean checkPwd(String pwd) {
        return pwd != null && pwd.length() >= 6;
    }
}
