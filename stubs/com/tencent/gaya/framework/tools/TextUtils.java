// Stand-in for the Tencent Map SDK's gaya framework TextUtils (not served).
package com.tencent.gaya.framework.tools;

import java.util.Locale;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Byte count as text with a unit, e.g. 1536 gives "1.50KB". */
    public static String humanSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        double value = bytes;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
