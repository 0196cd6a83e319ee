package com.google.deviceid;

import android.os.Looper;

import c.t.m.g.a7;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location SDK's manager core as the bridge adapter reads it: listener lists, requests, run
 * mode, intervals and providers. The SDK's locating pipeline (its providers, controller and message
 * loop) is not part of this build, since the app locates through the TencentLocationManager
 * stand-in; the pipeline's steps answer with an exception and the provider fields stay null.
 */
public final class TxLocationManagerImpl {
    private static final String NO_PIPELINE = "The location SDK's locating pipeline is not part of this build";

    // Handed to startUpdates for a single request, whose answer goes to singleListeners.
    public static final TencentLocationListener internalListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    public final PermissionInfo2 permissionInfo;
    public final Object lock = new Object();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList singleListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList singleEntries = new CopyOnWriteArrayList();
    public final TencentLocationRequest request = TencentLocationRequest.create();
    public final TencentLocationRequest singleRequest = TencentLocationRequest.create();
    public final HashMap<String, String> extras = new HashMap<>();
    public int coordinateType;
    // Normal while continuous updates run; null while none do.
    public RunMode mode;
    public long interval;
    public long lastSingleRequestTime;
    public boolean fastMode;
    public int gpsInterval;
    public int indoorMode;
    public int errorCode;
    public TencentLocation lastLocation;
    public int locationStatus;
    public LocationController controller;
    public GpsProvider gpsProvider;
    public WifiProvider wifiProvider;
    public a7 networkProvider;
    public Object networkParams;
    public Object networkState;

    public TxLocationManagerImpl(PermissionInfo2 permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    public int startUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }

    public void removeListener(TencentLocationListener listener) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }

    public void refreshLocation(TencentLocation location) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }

    public boolean isCacheValid(int networkMaxAge, int gpsMaxAge) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }

    public void notifyLocation(TencentLocation location, int status, int what) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }

    public void sendMessage(int what) {
        throw new UnsupportedOperationException(NO_PIPELINE);
    }
}
