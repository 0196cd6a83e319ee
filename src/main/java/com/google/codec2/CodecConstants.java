/*
 * Holds a single default value of zero and nothing else.
 */
package com.google.codec2;

public abstract class CodecConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        "0123456789abcdef".toCharArray();
    }
}
