// Stand-in for the Tencent Location SDK's in-memory fix cache (an internal class, not served): while
// started it holds the latest satellite fix and whether the satellite signal is judged valid.
package com.google.deviceid;

import android.location.Location;

public final class LocationCache {
    private static final LocationCache INSTANCE = new LocationCache();

    private boolean started;
    public Location cachedLocation;
    public boolean valid;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isReady() {
        return started;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }
}
