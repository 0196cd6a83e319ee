package com.google.screen;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;

/**
 * Shared screen-scaling state: the device's own factors (config) and the factors already computed
 * per screen (cache).
 */
public final class ScaleManager {
    public static Application application;
    public static ScaleFactors config;
    public static final LongSparseArray<ScaleFactors> cache = new LongSparseArray<>();

    private ScaleManager() {
    }

    public static void applyMetrics(Resources resources, ScaleFactors factors) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = factors.density;
        metrics.scaledDensity = factors.scaledDensity;
        metrics.xdpi = factors.xdpi;
        metrics.densityDpi = factors.densityDpi;
    }
}
