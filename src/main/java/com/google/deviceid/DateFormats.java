/*
 * Makes English-locale SimpleDateFormat objects, a new one on every call.
 */
package com.google.deviceid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    public static SimpleDateFormat forPattern(String pattern) {
        // Locale.ENGLISH keeps month and day names the same whatever the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    public static String formatNow(String pattern) {
        return forPattern(pattern).format(new Date());
    }
}
