/*
 * Returns the full screen width in pixels, using the current window metrics on API 30 and above
 * and the default display's real metrics below that. The class also holds one combined mask of
 * navigation bar, status bar and display cutout inset types.
 */
package com.google.window;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

public abstract class WindowUtils {
    public static final int barTypeMask = WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();

    public static final int getScreenWidth(WindowManager windowManager) {
        if(Build.VERSION.SDK_INT >= 30) {
            return windowManager.getCurrentWindowMetrics().getBounds().width();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }
}
