// Stand-in for the Tencent Map SDK's gaya framework StringUtils (not served).
package com.tencent.gaya.framework.tools;

public final class StringUtils {
    private StringUtils() {
    }

    /** The text cut to at most maxLength characters. */
    public static String limit(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) return text;
        return text.substring(0, maxLength);
    }
}
