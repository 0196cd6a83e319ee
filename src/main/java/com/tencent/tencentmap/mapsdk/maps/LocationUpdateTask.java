/*
 * Reads the current location from MyLocationSource and stores it as the provider's latest
 * location. It then walks the provider's weakly referenced observers and posts a
 * LocationDispatchTask to each live observer's main-thread handler. Observers that have been
 * garbage collected are skipped, and so are observers whose listener is null because deactivate
 * has run. Nothing is posted when the fetched location is null.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.google.mapsdk.MapMarker;

import java.lang.ref.WeakReference;

public final class LocationUpdateTask implements Runnable {

    public final CustomLocationProvider locationProvider;
    public final CustomLocationProvider.MyLocationSource locationSource;

    public LocationUpdateTask(CustomLocationProvider locationProvider, CustomLocationProvider.MyLocationSource locationSource) {
        this.locationProvider = locationProvider;
        this.locationSource = locationSource;
    }

    @Override
    public final void run() {
        Location location = locationSource.getMyLocation();
        locationProvider.thisLatestLocation = location;
        for (WeakReference<MapMarker> weakRefLocationObserver : locationProvider.thisWeakRefLocationObservers.keySet()) {
            final MapMarker observer = weakRefLocationObserver.get();
            if (observer != null) {
                final Location latestLocation = locationProvider.thisLatestLocation;
                // Every observer is cast to CustomLocationSource, so a registered MapMarker of any
                // other type throws ClassCastException here.
                final CustomLocationSource locationObserver = (CustomLocationSource) observer;
                if (latestLocation == null) continue;

                LocationSource.OnLocationChangedListener listener = locationObserver.listener;
                if (listener != null) {
                    locationObserver.handler.post(new LocationDispatchTask(latestLocation, listener));
                }
            }
        }
    }
}
