// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation): what a location request asks
// for. The stand-in uses allowGPS (the GPS provider), interval (the providers' minimum time),
// requestLevel (3 or more adds province, city and district) and allowCache (the last known fix
// is handed on at once); direction and the locating mode change nothing in it.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    boolean allowGPS = true;
    boolean allowDirection;
    boolean allowCache;
    int locMode;
    long interval = 10000L;
    int requestLevel;

    private TencentLocationRequest() {}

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
}
