package com.google.F0;

/**
 * Standard Base64 tables: d is the alphabet; c maps each byte to its 6-bit value, -2 for the '='
 * padding and -1 for any other byte, which the decoder skips.
 */
public final class a_2 {
    public static final int[] c = new int[256];
    public static final byte[] d = new byte[64];

    static {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        java.util.Arrays.fill(c, -1);
        for (int i = 0; i < 64; i++) {
            d[i] = (byte) alphabet.charAt(i);
            c[alphabet.charAt(i)] = i;
        }
        c['='] = -2;
    }
}
