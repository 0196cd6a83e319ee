package com.google.format;

/**
 * String building helper: a value with a suffix appended.
 */
public final class StringSuffixer {
    public static String append(String value, String suffix) {
        return value + suffix;
    }
}
