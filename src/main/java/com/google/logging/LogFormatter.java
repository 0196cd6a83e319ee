package com.google.logging;

/**
 * Failure of a caller that cannot go on with the value it holds.
 */
public final class LogFormatter {
    /**
     * Always throws (callers follow it with throw null): an IllegalStateException naming the value.
     */
    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
