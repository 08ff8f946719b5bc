package com.brirafen.couriers.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期为 "yyyy-MM-dd"，时间为 "yyyy-MM-dd HH:mm:ss"，月份为 "yyyy-MM"
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 按长度解析 "yyyy-MM"、"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm:ss"，失败返回 null */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        String pattern = t.length() <= 7 ? MONTH : t.length() <= 10 ? DATE : t.length() <= 16 ? "yyyy-MM-dd HH:mm" : DATE_TIME;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar calendarOf(String text) {
        Calendar c = Calendar.getInstance();
        Date d = parse(text);
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /** 两个时间相差的秒数（time1 - time2），无法解析时为 0 */
    public static long TwoTimerSecond(String time1, String time2) {
        Date d1 = parse(time1);
        Date d2 = parse(time2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return (d1.getTime() - d2.getTime()) / 1000;
    }

    /** 两个日期相差的秒数（date1 - date2） */
    public static int TwoTimerSecondNoHour(String date1, String date2) {
        return (int) TwoTimerSecond(date1, date2);
    }

    /** 时间戳转 "yyyy-MM-dd HH:mm" */
    public static String currentYyyyMMddHHmm(long time) {
        return format("yyyy-MM-dd HH:mm", new Date(time));
    }

    public static String date2yyyyMMdd(Date date) {
        return format(DATE, date);
    }

    private static String addDays(String date, int days) {
        Calendar c = calendarOf(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE, c.getTime());
    }

    /** 十天后的日期 */
    public static String getAfterTenNoHour(String date) {
        return addDays(date, 10);
    }

    /** 十天前的日期 */
    public static String getBeforeTenNoHour(String date) {
        return addDays(date, -10);
    }

    /** 当前月份 "yyyy-MM" */
    public static String getCurrentMonth() {
        return format(MONTH, new Date());
    }

    /** 当前时间 "yyyy-MM-dd HH:mm:ss" */
    public static String getDate() {
        return format(DATE_TIME, new Date());
    }

    /** 当前日期 "yyyy-MM-dd" */
    public static String getDateNoHour() {
        return format(DATE, new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月（1-12） */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** 日期中的月（1-12） */
    public static int getMonthNoHour(String date) {
        return calendarOf(date).get(Calendar.MONTH) + 1;
    }

    /** 日期中的日 */
    public static int getDayNoHour(String date) {
        return calendarOf(date).get(Calendar.DAY_OF_MONTH);
    }

    /** 该日期所在月的最后一天 */
    public static int getMaxInMonth(String date) {
        return calendarOf(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 本月第一天 "yyyy-MM-dd" */
    public static String getMinMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(DATE, c.getTime());
    }

    /** 本月最后一天 "yyyy-MM-dd" */
    public static String getMaxMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DATE, c.getTime());
    }
}
