/*
 * Computes a scaled height for a map controller: its layout height multiplied by the ratio of
 * screen height to screen width.
 */
package com.quadazo.android.map;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.mapmarker.MapController;
import com.google.window.WindowUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ScreenHeightScale extends kotlin.jvm.internal.Lambda implements Function0 {
    final MapController controller;

    @Override
    @NotNull
    public final Float invoke() {
        float heightPx = this.controller.layoutHeight;
        WindowManager windowManager = this.controller.mapView.getContext().getSystemService(WindowManager.class);
        int windowConstant = WindowUtils.barTypeMask;

        int screenHeight;
        // From API 30 the current window bounds give the height; earlier versions read the
        // display's real metrics, which include system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenHeight = windowManager.getCurrentWindowMetrics().getBounds().height();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        }

        // Evaluated in float arithmetic: a layout height of 1000 on a 1080 by 2400 screen gives
        // 1000 * 2400 / 1080, about 2222.2.
        return heightPx
                * screenHeight
                / WindowUtils.getScreenWidth(controller.mapView.getContext().getSystemService(WindowManager.class));
    }

    public ScreenHeightScale(MapController controller) {
        super(0);
        this.controller = controller;
    }
}
