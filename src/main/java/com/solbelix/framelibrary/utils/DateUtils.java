/*
 * Static helpers that convert between strings, epoch values and Dates with SimpleDateFormat,
 * mostly under the China locale. A new formatter is built on every call, so no formatter state is
 * shared. Helpers that take date strings go through parse, which picks a pattern from the text
 * length, and through calendarOf, which falls back to the current time when parsing fails.
 */
package com.solbelix.framelibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化时间日期，用于各处字符串格式化时间日期
 */

public class DateUtils {
    public final static String FORMAT_DATE = "yyyy-MM-dd";
    public final static String FORMAT_MONTH_DAY_TIME = "MM月dd日 HH:mm";
    public final static String FORMAT_TIME = "HH:mm";
    /**
     * These values are seconds; MONTH is a fixed 30 days and YEAR a fixed 365.
     */
    private final static int MINUTE = 60;// 一分钟
    private final static int HOUR = 3600;// 一小时
    private final static int DAY = 60 * 60 * 24;// 一天
    private final static int MONTH = DAY * 30;// 一月
    private final static int YEAR = DAY * 365;// 一年
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String HH_MM = "HH:mm";
    public static final String YYYYMMDD_DOT = "yyyy.MM.dd";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM = "yyyy-MM";


    public static long getLongTime(String strTime, String format) {
        // Stays 0 when parsing fails, so bad input looks the same as the epoch start.
        long millionSeconds = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            millionSeconds = sdf.parse(strTime).getTime();//毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    /**
     * * 根据时间戳返回格式化后的时间
     *
     * @param strTime
     * @param format
     * @return
     */

    public static String getStrTime(String strTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // The text must hold milliseconds; non-numeric text throws NumberFormatException to the
        // caller.
        long time = Long.valueOf(strTime);
        return sdf.format(new Date(time));
    }

    public static String getStrTime(long strTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(strTime));
    }

    /**
     * @param time 消息流传过来的时间戳
     */

    public static String getTimeState(String time) {

        if (null == time || "".equals(time)) {

            return "";

        } else {

            try {

                // Example: the ten-digit seconds value "1600000000" becomes "1600000000000"
                // milliseconds.
                time = formatTimestamp(time);
                //java中的毫秒转换,因为消息流取到是10位，java中转换为13位所以补齐3位
                final long timeMillis = Long.parseLong(time);
                final Calendar today = Calendar.getInstance();
                final Calendar timestamp = Calendar.getInstance();
                timestamp.setTimeInMillis(timeMillis);

                // When the value falls on today's calendar day in the default time zone, only the
                // time after "今天" is shown; otherwise the full date and time.
                if (timestamp.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && timestamp.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                        && timestamp.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                    final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    return "今天" + format.format(timestamp.getTime());
                } else {
                    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    return format.format(timestamp.getTime());
                }


            } catch (Exception e) {

                // Any failure, such as non-digit text, yields an empty string.
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * @param timestamp 补齐13位时间戳方法
     * @return
     */
    private static String formatTimestamp(String timestamp) {
        if (null == timestamp || "".equals(timestamp)) {
            return "";
        } else {
            //消息流取到是10位，java中转换为13位所以补齐0，保证都是13位时间
            timestamp = timestamp + "00000000000000";
            // Appending fourteen zeros makes the text at least 14 characters long, so substring(0,
            // 13) cannot fail; longer input is cut to 13 digits.
            StringBuilder sb = new StringBuilder(timestamp);
            return sb.substring(0, 13);
        }
    }

    /**
     * 获取当前日期字符串（yyyy-MM-dd）
     *
     * @return
     */
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }


    /**
     * 根据时间戳获取描述性时间，如3分钟前，1天前
     *
     * @param timestamp 时间戳 单位为秒
     * @return 时间字符串
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        // Converted to seconds to match the unit of the parameter.
        long currentTime = System.currentTimeMillis() / 1000;
        long timeGap = currentTime - timestamp;//与现在时间相差秒数
        String timeStr = null;
        // The comparisons are strict: a gap of 60 gives "刚刚", 61 gives "1分钟前" and 7200 gives
        // "2小时前"; a future timestamp makes the gap negative and also gives "刚刚".
        if (timeGap > YEAR) {
            timeStr = timeGap / YEAR + "年前";
        } else if (timeGap > MONTH) {
            timeStr = timeGap / MONTH + "个月前";
        } else if (timeGap > DAY) {//1天以上
            timeStr = timeGap / DAY + "天前";
        } else if (timeGap > HOUR) {//1小时-24小时
            timeStr = timeGap / HOUR + "小时前";
        } else if (timeGap > MINUTE) {//1分钟-59分钟
            timeStr = timeGap / MINUTE + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }


    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 按长度解析 "yyyy-MM"、"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm:ss"，失败返回 null */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        // Lengths 7, 10, 16 and 19 match the four patterns; a trimmed 10-character text such as
        // "yyyy-MM-dd" uses YYYY_MM_DD.
        String pattern = t.length() <= 7 ? YYYY_MM : t.length() <= 10 ? YYYY_MM_DD : t.length() <= 16 ? YYYY_MM_DD_HH_MM : YYYY_MM_DD_HH_MM_SS;
        try {
            // Parsing starts at the beginning of the text and ignores trailing characters; a
            // failure returns null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar calendarOf(String text) {
        Calendar c = Calendar.getInstance();
        Date d = parse(text);
        // Unparseable or null text leaves the calendar at the current time.
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /** 两个时间相差的秒数（time1 - time2），无法解析时为 0 */
    public static long TwoTimerSecond(String time1, String time2) {
        Date d1 = parse(time1);
        Date d2 = parse(time2);
        // Zero is also returned for equal times, so callers cannot tell the two cases apart.
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Example: "...10:00:30" minus "...10:00:00" gives 30; integer division drops fractions,
        // so 1500 ms gives 1.
        return (d1.getTime() - d2.getTime()) / 1000;
    }

    /** 两个日期相差的秒数（date1 - date2） */
    public static int TwoTimerSecondNoHour(String date1, String date2) {
        // The cast keeps the low 32 bits, so differences beyond int range wrap.
        return (int) TwoTimerSecond(date1, date2);
    }

    public static String date2yyyyMMdd(Date date) {
        return format(YYYY_MM_DD, date);
    }

    private static String addDays(String date, int days) {
        Calendar c = calendarOf(date);
        // add rolls over month and year ends; day 25 of a 30-day month plus 10 gives the 5th of
        // the next month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(YYYY_MM_DD, c.getTime());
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
        return format(YYYY_MM, new Date());
    }

    /** 当前时间 "yyyy-MM-dd HH:mm:ss" */
    public static String getDate() {
        return format(YYYY_MM_DD_HH_MM_SS, new Date());
    }

    /** 当前日期 "yyyy-MM-dd" */
    public static String getDateNoHour() {
        return format(YYYY_MM_DD, new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月（1-12） */
    public static int getMonth() {
        // Calendar.MONTH counts from zero, hence the +1.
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
        // For example, 29 for February in a leap year.
        return calendarOf(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 本月第一天 "yyyy-MM-dd" */
    public static String getMinMonth() {
        Calendar c = Calendar.getInstance();
        // The time of day is left unchanged, but formatting drops it.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(YYYY_MM_DD, c.getTime());
    }

    /** 本月最后一天 "yyyy-MM-dd" */
    public static String getMaxMonth() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 depending on the current month and year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(YYYY_MM_DD, c.getTime());
    }
}
