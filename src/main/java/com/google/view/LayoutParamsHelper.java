package com.google.view;

import android.view.WindowManager;

public final class LayoutParamsHelper {
    private LayoutParamsHelper() {
    }

    /**
     * Sets how the window lays out around a display cutout (API 28+): 1 short edges, 2 never,
     * 3 always.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
