// Stand-in for the Tencent Map SDK's CustomLocationProvider (absent from the served SDK): holds the
// observers (weakly) that receive the fixes of an app-supplied location source, and the latest fix.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.google.mapsdk.MapMarker;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomLocationProvider {
    public volatile Location thisLatestLocation;
    public final Map<WeakReference<MapMarker>, Boolean> thisWeakRefLocationObservers = new ConcurrentHashMap<>();

    public void addLocationObserver(MapMarker observer) {
        thisWeakRefLocationObservers.put(new WeakReference<>(observer), Boolean.TRUE);
    }

    /** Drops the observer and any observer already collected. */
    public void removeLocationObserver(MapMarker observer) {
        for (WeakReference<MapMarker> reference : thisWeakRefLocationObservers.keySet()) {
            MapMarker held = reference.get();
            if (held == null || held == observer) {
                thisWeakRefLocationObservers.remove(reference);
            }
        }
    }

    public interface MyLocationSource {
        Location getMyLocation();
    }
}
