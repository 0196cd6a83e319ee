/*
 * Connects a CustomLocationProvider to the map's LocationSource contract. activate stores the
 * map's listener and registers this object as an observer with the provider. deactivate
 * unregisters it first and then clears the listener.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.mapsdk.MapMarker;

public final class CustomLocationSource implements MapMarker, LocationSource {
    public final CustomLocationProvider locationProvider;
    public OnLocationChangedListener listener;

    /**
     * LocationUpdateTask posts each dispatch to this main-looper handler, so the listener runs on
     * the UI thread whatever thread ran the update.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CustomLocationSource(CustomLocationProvider locationProvider) {
        super();
        this.locationProvider = locationProvider;
    }

    @Override
    public final void activate(OnLocationChangedListener onLocationChangedListener) {
        listener = onLocationChangedListener;
        locationProvider.addLocationObserver(this);
    }

    @Override
    public final void deactivate() {
        locationProvider.removeLocationObserver(this);
        listener = null;
    }
}
