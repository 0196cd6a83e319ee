// Stand-in for the Tencent Beacon (TMS build) SDK's range-coder price helper (obfuscated name b.a.c.d, not
// served): the usual LZMA price of coding one bit with an 11-bit probability, in 1/64 bit units.
package com.tencent.tmsbeacon.base.net.b.a.c;

public final class d {
    private static final int[] PRICES = new int[2048 >>> 2];

    static {
        int bits = 9;
        for (int i = bits - 1; i >= 0; i--) {
            int start = 1 << (bits - i - 1);
            int end = 1 << (bits - i);
            for (int j = start; j < end; j++) {
                PRICES[j] = (i << 6) + (((end - j) << 6) >>> (bits - i - 1));
            }
        }
    }

    public static int b(int prob, int bit) {
        return PRICES[(((prob - bit) ^ (-bit)) & 2047) >>> 2];
    }
}
