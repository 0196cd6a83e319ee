/*
 * Provides static wrappers that set per-type insets, insets ignoring visibility, and visibility on
 * a WindowInsets.Builder, and that set or clear the light status bar appearance through a
 * WindowInsetsController. The type argument is an inset-type bitmask that is passed on unchanged.
 */
package com.google.insets2;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsBuilderHelper {

    public static void applyInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void applyInsetsIgnoringVisibility(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsetsIgnoringVisibility(type, insets);
    }

    public static void applyVisibility(WindowInsets.Builder builder, int type, boolean visibility) {
        builder.setVisible(type, visibility);
    }

    public static void clearLightStatusBars(WindowInsetsController insetsController) {
        // Appearance 0 under mask 8 clears just those bits; setLightStatusBars passes 8 for both
        // to set them.
        insetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightStatusBars(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(8, 8);
    }
}
