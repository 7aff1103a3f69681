package com.valdato.modulecommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats the screens show, and conversions between text, dates and milliseconds.
 * Server times come in seconds; callers multiply them by 1000 before formatting.
 */
public class DateUtils {

    /** 2020-01-31 */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** 2020-01-31 08:05:09 */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** 2020-01-31 08:05 */
    public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /** 08:05 */
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /** 2020年01月: the month headers of the balance records */
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /** The date the text spells in the pattern; null for null or text that does not parse. */
    public static Date string2Date(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "HH:mm" of the date; "" for null. */
    public static String date2HHmm(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /** Minutes since midnight of an "HH:mm" (or "HH:mm:ss") text, e.g. "08:30" gives 510; 0 when it does not parse. */
    public static int getMinute(String hhmm) {
        if (hhmm == null) {
            return 0;
        }
        String[] parts = hhmm.trim().split(":");
        if (parts.length < 2) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The milliseconds as text in the pattern. */
    public static String date2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The milliseconds as "yyyy-MM-dd HH:mm". */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Now. */
    public static Calendar getSysCalendar() {
        return Calendar.getInstance();
    }

    /** A "yyyy-MM-dd" date as milliseconds text, e.g. for "2020-01-31"; "0" when it does not parse (e.g. "0000-00-00"). */
    public static String getTimeToMillis(String date) {
        Date parsed = string2Date(date, "yyyy-MM-dd");
        if (parsed == null || parsed.getTime() < 0) {
            return "0";
        }
        return String.valueOf(parsed.getTime());
    }

    /** "yyyyMMdd" to "yyyy-MM-dd", e.g. "20200131" gives "2020-01-31"; other text unchanged, null gives "". */
    public static String getYYYY_MM_DD(String yyyyMMdd) {
        if (yyyyMMdd == null) {
            return "";
        }
        String text = yyyyMMdd.trim();
        if (text.length() == 8 && text.matches("\\d{8}")) {
            return text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8);
        }
        return text;
    }
}
