package com.google.util;

/**
 * String helpers of IdSource. Neither call site says more than that a string goes in and one
 * comes out, so both give the string as it is.
 */
public final class StringUtils {
    public static String resolve(String value) {
        return value;
    }

    public static String build(String value) {
        return value;
    }
}
