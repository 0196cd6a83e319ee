package com.quadazo.android.map;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ScreenHeightScale extends com.google.a5.i implements Function0 {
    final com.google.s2.h controller;

    @Override
    @NotNull
    public final Float invoke() {
        float heightPx = this.controller.s;
        WindowManager windowManager = this.controller.a.getContext().getSystemService(WindowManager.class);
        int windowConstant = com.google.H5.a_2.a;

        int screenHeight;
        // From API 30 the current window bounds are used; older versions read the display's real
        // metrics, which include system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            screenHeight = windowManager.getCurrentWindowMetrics().getBounds().height();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        }

        // Multiplies before dividing, in float, e.g. 100 * 2400 / 1080 gives about 222.2.
        return heightPx
                * screenHeight
                / com.google.H5.a_2.a(controller.a.getContext().getSystemService(WindowManager.class));
    }

    public ScreenHeightScale(com.google.s2.h controller) {
        super(0);
        this.controller = controller;
    }
}
