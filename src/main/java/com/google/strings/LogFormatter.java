package com.google.strings;

/**
 * String building helper: a builder that already holds a value and its separator.
 */
public final class LogFormatter {
    public static StringBuilder withSeparator(String value, String separator) {
        return new StringBuilder(value).append(separator);
    }
}
