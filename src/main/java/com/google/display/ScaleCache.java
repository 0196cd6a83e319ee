/*
 * Rescales a Resources object so that the design width in dp spans the current screen width,
 * memoizing the computed factors per key. The key combines scaled density, design width and screen
 * width.
 */
package com.google.display;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ScaleCache {
    public static final ArrayList listeners = new ArrayList();
    public static final LinkedHashMap cache = new LinkedHashMap();

    public static void applyScale(Resources resources, int designWidth) {
        boolean portrait;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Configuration configuration = Resources.getSystem().getConfiguration();
        // Orientation value 1 is treated as portrait.
        if (configuration.orientation == 1) {
            portrait = true;
        } else {
            portrait = false;
        }
        // In portrait the width in pixels is used; otherwise the height in pixels is used.
        int screenWidth = portrait ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        // Cache key packs the scaled density, design width and screen width into one long
        long key = (long) (com.google.screen.ScaleManager.config.scaledDensity * 1000) << 48 | (long) designWidth << 32 | (long) screenWidth << 16 | 8;
        LongSparseArray metricsCache = com.google.screen.ScaleManager.cache;
        com.google.screen.ScaleFactors scaleFactors = (com.google.screen.ScaleFactors) metricsCache.get(key);
        if (scaleFactors == null) {
            // For example, a screen width of 1080 with a design width of 360 gives a density of
            // 3.0.
            float density = (float) screenWidth / designWidth;
            com.google.screen.ScaleFactors config = com.google.screen.ScaleManager.config;
            // This keeps the font-to-density ratio. For example, 3.3 / 2.75 = 1.2, and 1.2 * 3.0
            // gives 3.6.
            float scaledDensity = config.scaledDensity / config.density * density;
            // Density is passed twice, and the dpi becomes 160 * density, so 3.0 gives 480.
            scaleFactors = new com.google.screen.ScaleFactors(density, scaledDensity, density, (int) (160 * density));
            metricsCache.put(key, scaleFactors);
        }
        com.google.screen.ScaleManager.applyMetrics(resources, scaleFactors);
    }
}
