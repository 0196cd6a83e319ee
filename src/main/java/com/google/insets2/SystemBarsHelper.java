/*
 * Sets or clears the light navigation bar appearance through a WindowInsetsController, and makes a
 * window's decor view fit system windows.
 */
package com.google.insets2;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static void clearLightNavigationBars(WindowInsetsController insetsController) {
        // The second argument is the mask: appearance 0 clears only those bits, and passing 16 for
        // both, as below, sets them, leaving other appearance bits alone.
        insetsController.setSystemBarsAppearance(0, 16);
    }

    public static void enableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static void setLightNavigationBars(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(16, 16);
    }
}
