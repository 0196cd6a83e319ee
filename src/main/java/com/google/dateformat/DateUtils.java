package com.google.dateformat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the map widgets' countdowns, which are durations held in a Date.
 */
public final class DateUtils {
    /** GMT, so that a duration reads as itself: 0 ms is 00:00:00. */
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");

    private DateUtils() {}

    public static String format(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
