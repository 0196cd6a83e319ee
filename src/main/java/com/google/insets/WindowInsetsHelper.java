/*
 * Static pass-throughs, each forwarding to one WindowInsets.Builder setter or one android.os.Trace
 * call. The trace helpers take their arguments in a different order from the Trace methods they
 * call.
 */
package com.google.insets;

import android.graphics.Insets;
import android.os.Trace;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * An async trace section is paired by name and cookie, so endTraceSection must get the same i
     * and str as the matching beginTraceSection.
     */
    public static void beginTraceSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    /**
     * Records value j for the counter named str.
     */
    public static void setTraceCounter(long j, String str) {
        Trace.setCounter(str, j);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void endTraceSection(int i, String str) {
        Trace.endAsyncSection(str, i);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
