/*
 * Static helpers for durations packed into a long. The value sits in the upper 63 bits, the lowest
 * bit gives the unit, and two sentinel values stand for positive and negative infinity. The
 * helpers convert packed values to other units and format fractional parts.
 */
package com.google.duration;

import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;

public abstract class Duration implements Comparable {
    public static final int ZERO;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        ZERO = 0;
        // Reading Defaults.ZERO makes Defaults run its static initializer.
        int defaultsZero = Defaults.ZERO;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    /**
     * Appends the whole part i. If i2 is nonzero, it then appends a point and i2 zero-padded to i3
     * digits and trimmed. The suffix str comes last. Example: i=1, i2=500, i3=3 gives "1.5".
     */
    public static final void appendDecimal(StringBuilder sb, int i, int i2, int i3, String str) {
        int i4;
        sb.append(i);
        if (i2 != 0) {
            sb.append('.');
            String leftPad = StringsKt.padStart(String.valueOf(i2), i3, '0');
            int length = leftPad.length();
            // Scans from the right for the last nonzero digit. i4 ends at its index, and i5 is the
            // count of digits kept.
            while (true) {
                i4 = length - 1;
                if (i4 < 0) {
                    i4 = -1;
                    break;
                } else if (leftPad.charAt(i4) != '0') {
                    break;
                } else {
                    length = i4;
                }
            }
            int i5 = i4 + 1;
            // Fewer than three kept digits stay as they are. Otherwise the cut rounds up to whole
            // groups of three. Example: i2=1200 with i3=6 pads to "001200" and keeps 4 digits,
            // which round up to 6, giving "001200".
            if (i5 < 3) {
                sb.append(leftPad, 0, i5);
            } else {
                sb.append(leftPad, 0, (((i5 + 2) / 3) * 3));
            }
        }
        sb.append(str);
    }

    public static int signum(long j) {
        if (j < 0) {
            return -1;
        }
        return j == 0 ? 0 : 1;
    }

    /**
     * An odd value already holds milliseconds, so shifting out the flag bit gives the result
     * directly. Example: packed 2001 gives 1000 ms. Even values and the infinities go through
     * convertUnit.
     */
    public static final long toLongMillis(long j) {
        if ((((int) j) & 1) == 1 && !isInfinite(j)) {
            return j >> 1;
        }
        return convertUnit(j, DurationUnit.MILLISECONDS);
    }

    public static final boolean isInfinite(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    /**
     * The infinities map to Long.MAX_VALUE and Long.MIN_VALUE. Otherwise TimeUnit.convert turns
     * the shifted value into the target unit and truncates it. Example: packed 4000 is 2000 ns,
     * which converts to 0 ms.
     */
    public static final long convertUnit(long j, DurationUnit durationUnit) {
        if (j == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (j == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // The lowest bit marks the stored unit: 0 for nanoseconds, 1 for milliseconds.
        DurationUnit sourceUnit = ((((int) j) & 1) == 0) ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
        return durationUnit.getTimeUnit$kotlin_stdlib().convert(j >> 1, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
}
