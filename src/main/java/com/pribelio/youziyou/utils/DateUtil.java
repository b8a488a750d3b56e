/*
 * Converts between epoch-millisecond timestamps and date strings, and builds Chinese day labels,
 * all through one lazily created SimpleDateFormat that each method switches to the pattern it
 * needs. Day comparisons first cut timestamps down to local midnight by formatting them as
 * yyyy-MM-dd and parsing that string back, so only the calendar date counts. The weekday helpers
 * use that cut-down value to label a date as yesterday, today, tomorrow and similar words relative
 * to a reference time. When no such word applies, they return a weekday name after a prefix the
 * caller chooses.
 */
package com.pribelio.youziyou.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Pattern constants for the format and parse helpers; DATE_PATTERN_ALL is also the fallback
     * when a caller passes an empty pattern.
     */
    public static final String DATE_PATTERN_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN_YMD_POINT = "yyyy.MM.dd";
    public static final String DATE_PATTERN_YMD = "yyyy-MM-dd";
    public static final String DATE_PATTERN_YM = "yyyy-MM";
    public static final String DATE_PATTERN_Y = "yyyy";
    public static final String DATE_PATTERN_Y_CN = "yyyy年";
    public static final String DATE_PATTERN_YM_CN = "yyyy年MM月";
    public static final String DATE_PATTERN_YMD_CN = "yyyy年MM月dd日";
    public static final String DATE_PATTERN_HM = "HH:mm";
    public static final String DATE_PATTERN_HMS = "HH:mm:ss";
    public static final String DATE_PATTERN_MD_CN = "MM月dd日";
    public static final String DATE_PATTERN_MD = "MM-dd";

    /**
     * One formatter shared by every method, so whichever pattern was applied last is the one the
     * next format or parse call uses.
     */
    private static SimpleDateFormat sdf;

    /**
     * Creates the shared formatter with the given pattern on first use, and after that only swaps
     * its pattern, so callers must call this before every format or parse.
     */
    private static void getInstantSDF(String pattern){
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_PATTERN_ALL;
        }
        if (sdf == null) {
            try {
                // If construction throws, the error is swallowed and sdf stays null; formatUTC
                // then reports "NULL" instead of a date.
                sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        }
        else {
            sdf.applyPattern(pattern);
        }
    }

    /**
     * Formats the millisecond value with the pattern in the formatter's default time zone; returns
     * the literal text "NULL" when no formatter could be created.
     */
    public static String formatUTC(long l, String pattern){
        getInstantSDF(pattern);
        return sdf == null ? "NULL" : sdf.format(l);
    }

    /**
     * description: 按照srcPattern的格式截取和destPattern要求的时间字串，不会改变具体时间
     */
    public static String changeDateStr(String srcDateStr, String srcPattern, String destPattern){
        // Empty or null input is returned as is, without being parsed.
        if (TextUtils.isEmpty(srcDateStr)) {
            return srcDateStr;
        }
        getInstantSDF(srcPattern);
        String result = null;
        try {
            Date date = sdf.parse(srcDateStr);
            // The pattern is switched only after parsing, because parse and format share the one
            // formatter; for example, source yyyy-MM-dd HH:mm:ss and destination HH:mm keep only
            // the time part. A parse failure leaves result null.
            getInstantSDF(destPattern);
            result = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * description: 按照pattern的格式来解析传入srcDateStr且获取时间戳
     */
    public static long getTimestampFromDateStr(String srcDateStr, String pattern){
        // Returns 0 for empty input or when the string does not match the pattern, so callers
        // cannot tell a failure from the epoch itself.
        if (!TextUtils.isEmpty(srcDateStr)) {
            getInstantSDF(pattern);
            try {
                return sdf.parse(srcDateStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * description: 判断两时间戳是否是同一天
     */
    public static boolean isSameDay(long l1, long l2) {
        // Same day means both timestamps give the same yyyy-MM-dd text in the formatter's time
        // zone.
        String s1 = formatUTC(l1, DATE_PATTERN_YMD);
        String s2 = formatUTC(l2, DATE_PATTERN_YMD);
        boolean b = s1.equals(s2);
        return b;
    }

    /**
     * description: 获取两个时间戳之间的天数差
     */
    public static int getDaysBetween(long l1, long l2) {
        // Each timestamp is first moved to midnight of its own day, so 23:00 on one day and 01:00
        // the next day count as 1 day apart, although only 2 hours separate them.
        long longTime1 = getTimestampFromDateStr(formatUTC(l1, DATE_PATTERN_YMD), DATE_PATTERN_YMD);
        long longTime2 = getTimestampFromDateStr(formatUTC(l2, DATE_PATTERN_YMD), DATE_PATTERN_YMD);
        // Dividing by the milliseconds in a day and then rounding absorbs days that are an hour
        // longer or shorter. The result is negative when l2 falls on an earlier day than l1.
        return (int) Math.round((longTime2 - longTime1) / (1000d * 60 * 60 * 24));
    }
    /**
     * Both strings are parsed with the same pattern; one that fails to parse turns into timestamp
     * 0 and is measured from the epoch date.
     */
    public static int getDaysBetween(String dateStr1, String dateStr2, String pattern) {
        long longTime1 = getTimestampFromDateStr(dateStr1, pattern);
        long longTime2 = getTimestampFromDateStr(dateStr2, pattern);
        return getDaysBetween(longTime1, longTime2);
    }

    /**
     * description: 获取传入日期在本周(以curTimestamp为参考基准的本周)的星期，忽略时间影响
     */
    public static String getDayOfWeekByStr(String dateStr, long curTimestamp, String pattern) {
        // Parses the date string, then labels it with the prefix 周 and relative words turned on,
        // without checking yesterday or the day before.
        long timestamp = getTimestampFromDateStr(dateStr, pattern);
        return getDayOfWeekByTimestamp(timestamp, "周", true, curTimestamp, false);
    }

    /**
     * Shortcut with prefix 周 and relative words turned on; past days get a weekday name, not
     * yesterday.
     */
    public static String getDayOfWeekByTimestamp(long l, long curTimestamp) {
        return getDayOfWeekByTimestamp(l, "周", true, curTimestamp, false);
    }
    /**
     * Same as the shortcut above, but compareAroudDay also enables the words for yesterday and the
     * day before.
     */
    public static String getDayOfWeekByTimestamp(long l, long curTimestamp, boolean compareAroudDay) {
        return getDayOfWeekByTimestamp(l, "周", true, curTimestamp, compareAroudDay);
    }
    /**
     * description: 获取l在本周(以curTimestamp为参考基准的本周)的星期，忽略时间影响
     */
    public static String getDayOfWeekByTimestamp(long l, String preStr, boolean compareRelativeDays, long curTimestamp, boolean compareAroudDay) {
        // Both the target and the reference are moved to midnight, so the exact millisecond checks
        // below only compare dates.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimestampFromDateStr(formatUTC(l, DATE_PATTERN_YMD), DATE_PATTERN_YMD));
        if (compareRelativeDays) {
            Calendar calendarInner = Calendar.getInstance();
            calendarInner.setTimeInMillis(getTimestampFromDateStr(formatUTC(curTimestamp, DATE_PATTERN_YMD), DATE_PATTERN_YMD));
            // Steps the reference back one day and then one more day to test yesterday and the day
            // before, then adds 2 to get back to the reference day before the checks for today and
            // later.
            if (compareAroudDay) {
                //判断昨天
                calendarInner.add(Calendar.DATE, -1);
                if (calendar.getTimeInMillis() == calendarInner.getTimeInMillis()) {
                    return "昨天";
                }
                //判断前天
                calendarInner.add(Calendar.DATE, -1);
                if (calendar.getTimeInMillis() == calendarInner.getTimeInMillis()) {
                    return "前天";
                }
                calendarInner.add(Calendar.DATE, 2);
            }
            if (calendar.getTimeInMillis() == calendarInner.getTimeInMillis()) {
                return "今天";
            }
            //判断明天
            calendarInner.add(Calendar.DATE, 1);
            if (calendar.getTimeInMillis() == calendarInner.getTimeInMillis()) {
                return "明天";
            }
            //判断后天
            calendarInner.add(Calendar.DATE, 1);
            if (calendar.getTimeInMillis() == calendarInner.getTimeInMillis()) {
                return "后天";
            }
        }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each value maps to its
        // Chinese day character, and the prefix goes in front.
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        String week = "";
        switch (w){
            case 7:
                week = "六";
                break;
            case 6:
                week = "五";
                break;
            case 5:
                week = "四";
                break;
            case 4:
                week = "三";
                break;
            case 3:
                week = "二";
                break;
            case 2:
                week = "一";
                break;
            case 1:
                week = "日";
                break;

        }
        return preStr + week;
    }
    /**
     * description: 获取传入日期是星期几，如果是今天或者明天、后天，括号提示
     */
    public static String getDayOfWeekStrByTimestamp(long l, String preStr){
        // The weekday comes from the raw timestamp l, while the words in brackets come from
        // comparing yyyy-MM-dd strings with the device's current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimestampFromDateStr(formatUTC(l, DATE_PATTERN_YMD), DATE_PATTERN_YMD));
        //获取星期
        calendar.setTimeInMillis(l);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        String week = "";
        switch (w){
            case 7:
                week = "六";
                break;
            case 6:
                week = "五";
                break;
            case 5:
                week = "四";
                break;
            case 4:
                week = "三";
                break;
            case 3:
                week = "二";
                break;
            case 2:
                week = "一";
                break;
            case 1:
                week = "日";
                break;

        }

        //获取日期
        String day = formatUTC(l, DATE_PATTERN_YMD);

        //获取参考日期(手机当前时间)
        String refDay = "";
        // Reference days are the current device time and then that time moved forward one and two
        // days; at most one of the three checks can match, so at most one bracket suffix is added.
        Calendar calendar1 = Calendar.getInstance();
        refDay = formatUTC(calendar1.getTimeInMillis(), DATE_PATTERN_YMD);

        String append = "";
        if (TextUtils.equals(day, refDay)) {
            append = "(今天)";
        }
        calendar1.add(Calendar.DAY_OF_MONTH, 1);
        if (TextUtils.equals(day, formatUTC(calendar1.getTimeInMillis(), DATE_PATTERN_YMD))) {
            append = "(明天)";
        }
        calendar1.add(Calendar.DAY_OF_MONTH, 1);
        if (TextUtils.equals(day, formatUTC(calendar1.getTimeInMillis(), DATE_PATTERN_YMD))) {
            append = "(后天)";
        }

        return preStr + week + append;
    }
}
