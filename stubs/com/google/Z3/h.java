// Stand-in for Tencent's JCE serialization library (bundled in the Tencent Map SDK, not served), under
// the obfuscated name the callers use: JCE field comparison.
package com.google.Z3;

import java.util.Arrays;
import java.util.Objects;

public final class h {
    /** Seed of JCE hash codes. */
    public static final int a = 0;

    private h() {
    }

    public static boolean c(long first, long second) {
        return first == second;
    }

    public static boolean d(Object first, Object second) {
        if (first instanceof byte[] && second instanceof byte[]) {
            return Arrays.equals((byte[]) first, (byte[]) second);
        }
        return Objects.equals(first, second);
    }
}
