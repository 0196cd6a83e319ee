// Stand-in for the Tencent Location SDK's GPS result event (an internal class, not served): one
// satellite fix as the GPS provider publishes it to the SDK's observers.
package com.google.deviceid;

import android.location.Location;

public final class LocationResult {
    public final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }
}
