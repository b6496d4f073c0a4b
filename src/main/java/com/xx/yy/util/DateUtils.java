package com.xx.yy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting, and the open/closed checks of scheduled exams
 * (paperDate "yyyy-MM-dd HH:mm:ss" = start, paperTime = length in minutes).
 */
public class DateUtils {
    private static final String PAPER_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getStringDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A duration in ms as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String getInString(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** The play position of a record (ms). */
    public static String getFormatPlayTime(long millis) {
        return getInString(millis);
    }

    /** The moment a record was played (epoch ms). */
    public static String getFormatCurrentTime(long millis) {
        return getStringDate("yyyy-MM-dd HH:mm", millis);
    }

    /** Whether the exam starting at paperDate has started. */
    public static boolean IsAl(String paperDate) {
        Date start = parse(paperDate);
        return start != null && System.currentTimeMillis() >= start.getTime();
    }

    /** Milliseconds left of the exam (start + paperTime minutes - now); 0 or less once over. */
    public static long isCan(String paperDate, String paperTime) {
        Date start = parse(paperDate);
        if (start == null || paperTime == null) {
            return 0;
        }
        long minutes = (long) Double.parseDouble(paperTime.trim());
        return start.getTime() + minutes * 60 * 1000 - System.currentTimeMillis();
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(PAPER_DATE_PATTERN, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
