/*
 * Runnable that hands one Location to one listener, after appending "_CustomAutoLocationProvider"
 * to the location's provider name.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public final class LocationDispatchTask implements Runnable {

    public final Location location;
    public final LocationSource.OnLocationChangedListener listener;

    public LocationDispatchTask(Location location, LocationSource.OnLocationChangedListener listener) {
        this.location = location;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final Location location = this.location;
        // This changes the passed Location in place. LocationUpdateTask gives the same instance to
        // the task of each observer.
        location.setProvider(location.getProvider() + "_CustomAutoLocationProvider");
        listener.onLocationChanged(location);
    }
}
