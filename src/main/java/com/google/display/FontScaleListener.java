/*
 * Listens for configuration changes and refreshes the shared scale configuration's scaled density
 * from the system display metrics whenever the new configuration reports a positive font scale.
 */
package com.google.display;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class FontScaleListener implements ComponentCallbacks {
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // A zero or negative font scale leaves the current configuration untouched.
        if (configuration.fontScale > 0.0f) {
            Application application = com.google.screen.ScaleManager.application;
            float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
            // The config field is replaced by a copy rather than changed in place.
            com.google.screen.ScaleManager.config = com.google.screen.ScaleFactors.copy(com.google.screen.ScaleManager.config, scaledDensity);
        }
    }

    /**
     * Low-memory callbacks are ignored.
     */
    @Override
    public final void onLowMemory() {
    }
}
