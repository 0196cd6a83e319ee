package com.google.textutil;

/**
 * Ends a message being built: appends the value and the closing text and returns the string.
 */
public final class StringBuilderHelper {
    public static String finishWithInt(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
