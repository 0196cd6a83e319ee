package com.google.deviceid;

/**
 * The location SDK's GPS provider, as TxLocationManagerImpl sets it up. The SDK's providers are not
 * part of this build (nothing constructs one), so starting or stopping answers with an exception.
 */
public final class GpsProvider {
    public long interval;
    public int gpsInterval;
    public boolean GPS_ADJUST_INTERCEPT;

    public void start(LocationController controller, boolean daemon) {
        throw new UnsupportedOperationException("The location SDK's GPS provider is not part of this build");
    }

    public void stop() {
        throw new UnsupportedOperationException("The location SDK's GPS provider is not part of this build");
    }
}
