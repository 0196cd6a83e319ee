// Stand-in for the Tencent Map SDK's gaya framework BitUtils (not served). How hasFlag reads its
// three arguments is not known from its callers, so it answers with an exception.
package com.tencent.gaya.framework.tools;

public final class BitUtils {
    private BitUtils() {
    }

    public static boolean hasFlag(int value, int mask, int flag) {
        throw new UnsupportedOperationException("not part of this build");
    }
}
