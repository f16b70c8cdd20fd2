// Stand-in for the in-house date helper (not served by any registry).
package com.mylibs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Parses a date the API sent in the given pattern; null when it is empty or does not match.
     */
    public static Date getDateFromAPI(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses a date as the device shows it, in the device's time zone; null when it is empty or
     * does not match.
     */
    public static Date getDate(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats a date in the given pattern; "" for null.
     */
    public static String getStr(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A duration in milliseconds as m:ss, or h:mm:ss from an hour on.
     */
    public static String durationToTime(int millis) {
        int seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Formats a date as "yyyy-MM-dd HH:mm"; "" for null.
     */
    public static String getStr(Date date) {
        return getStr(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats a date as the server keeps it, "yyyy-MM-dd HH:mm:ss" in China time; "" for null.
     */
    public static String getChinaDateStr(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(date);
    }
}
