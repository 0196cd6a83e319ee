// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation): what a location request asks
// for. The stand-in uses allowGPS (the GPS provider), interval (the providers' minimum time),
// requestLevel (3 or more adds province, city and district) and allowCache (the last known fix
// is handed on at once); direction, the locating mode, GPS-first, indoor mode, the small-app key
// and the extras change nothing in it (the in-tree SDK fragments read them back).
package com.tencent.map.geolocation;

import android.os.Bundle;

public final class TencentLocationRequest {
    boolean allowGPS = true;
    boolean allowDirection;
    boolean allowCache;
    int locMode;
    long interval = 10000L;
    int requestLevel;
    boolean gpsFirst;
    int gpsFirstTimeOut;
    boolean indoorLocationMode;
    String smallAppKey;
    Bundle extras = new Bundle();

    private TencentLocationRequest() {}

    /** Copies every setting of from into to. */
    public static void copy(TencentLocationRequest to, TencentLocationRequest from) {
        to.allowGPS = from.allowGPS;
        to.allowDirection = from.allowDirection;
        to.allowCache = from.allowCache;
        to.locMode = from.locMode;
        to.interval = from.interval;
        to.requestLevel = from.requestLevel;
        to.gpsFirst = from.gpsFirst;
        to.gpsFirstTimeOut = from.gpsFirstTimeOut;
        to.indoorLocationMode = from.indoorLocationMode;
        to.smallAppKey = from.smallAppKey;
        to.extras = new Bundle(from.extras);
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public TencentLocationRequest setGpsFirstTimeOut(int gpsFirstTimeOut) {
        this.gpsFirstTimeOut = gpsFirstTimeOut;
        return this;
    }

    public TencentLocationRequest setSmallAppKey(String smallAppKey) {
        this.smallAppKey = smallAppKey;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public int getLocMode() {
        return locMode;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public boolean isIndoorLocationMode() {
        return indoorLocationMode;
    }

    public String getSmallAppKey() {
        return smallAppKey;
    }

    public Bundle getExtras() {
        return extras;
    }
}
