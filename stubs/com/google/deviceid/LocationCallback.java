// Stand-in for the Tencent Location SDK's network location provider state (an internal class, not
// served). Its handler (mode 5) starts and stops updates of Android's "network" provider through
// listener; every fix, live or last known, is converted to GCJ-02 and kept as lastLocation for the SDK.
package com.google.deviceid;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public final class LocationCallback {
    public final LocationManager locationManager;
    public final Looper looper;
    /** 1 once start ran, 0 after stop. */
    public int state;
    /** Set once a fix (or NO_LOCATION) was delivered after a start. */
    public boolean delivered;
    /** Set once the platform's network provider answered by itself. */
    public boolean nlpCallback;
    public Location lastLocation;

    public final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            nlpCallback = true;
            deliverLocation(convertLocation(location));
            delivered = true;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationCallback(LocationManager locationManager, Looper looper) {
        this.locationManager = locationManager;
        this.looper = looper;
    }

    /** A copy of the fix with its position in GCJ-02; NO_LOCATION when there is no fix. */
    public Location convertLocation(Location location) {
        if (location == null) {
            return Constants.NO_LOCATION;
        }
        double[] position = new double[2];
        ProviderUtils.transform(location, position);
        Location converted = new Location(location);
        converted.setLatitude(position[0]);
        converted.setLongitude(position[1]);
        return converted;
    }

    public void deliverLocation(Location location) {
        lastLocation = location;
    }
}
