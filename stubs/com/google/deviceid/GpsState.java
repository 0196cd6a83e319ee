// Stand-in for the Tencent Location SDK's GPS provider state (an internal class, not served). Its
// handler (mode 4) does the filtering and publishing; this class holds the state as plain fields and
// does the provider's plain steps: startGps/stopGps take Android's "gps" provider on and off (fixes
// arrive as message 1101 with flag 1200, provider on/off as 1103/1104), fixes go to listener, and the
// status (fixFlags, fix state, satellite counts) to listener.onStatusUpdate("gps", ...).
package com.google.deviceid;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.map.geolocation.TencentLocationListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class GpsState {
    /** Judges from samples whether the satellite signal is valid. */
    public interface Judge {
        boolean check(List samples);
    }

    public final LocationManager locationManager;
    public final GnssListenerHub gnssHub;
    /** The mode-4 ProviderHandler that works on this state. */
    public Handler handler;
    public TencentLocationListener listener;
    /** Queued messages per what, counted up here and down by the handler. */
    public final HashMap<Integer, Integer> pendingCounts = new HashMap<>();
    /** The SDK's own mock-location detector; isMock goes by Android's mock flag. */
    public Object mockDetector;
    public final AtomicInteger visibleCount = new AtomicInteger();
    public final AtomicInteger usedCount = new AtomicInteger();
    public final AtomicInteger fixFlags = new AtomicInteger();
    public Location lastLocation;
    public long startTime;
    public long lastFilterTime;
    public long lastRtkTime;
    public long lastGpsTime;
    /** -1 before the first status update, 0 while no fix is held. */
    public long lastFixTime = -1;
    public long lastVisibleLog;
    public long lastRestartCheck;
    public boolean rtkEnabled;
    public RtkState rtkState;
    public int fixStatus;
    public Object judgeReady;
    public List samples;
    public Judge validityJudge;
    public boolean valid;
    public boolean fixed;
    public GnssAdapter listenerAdapter;

    public final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            send(1101, 1200, location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            send(1103, 0, null);
        }

        @Override
        public void onProviderDisabled(String provider) {
            send(1104, 0, null);
        }
    };

    public GpsState(LocationManager locationManager) {
        this.locationManager = locationManager;
        this.gnssHub = new GnssListenerHub(locationManager);
    }

    private void send(int what, int arg1, Object obj) {
        Integer count = pendingCounts.get(what);
        pendingCounts.put(what, count == null ? 1 : count + 1);
        handler.obtainMessage(what, arg1, 0, obj).sendToTarget();
    }

    /** Updates come on the handler's looper; a missing permission throws SecurityException. */
    public void startGps() {
        startTime = System.currentTimeMillis();
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0.0f, gpsListener, handler.getLooper());
    }

    public void stopGps() {
        locationManager.removeUpdates(gpsListener);
    }

    public void updateProviderState() {
        refreshStatus(this);
    }

    public static boolean isMock(Object mockDetector, Location location) {
        return location.isFromMockProvider();
    }

    public static void dispatchLocation(GpsState state, Location location) {
        if (state.listener != null) {
            state.listener.onLocationChanged(new LocationFix(location), 0, "OK");
        }
    }

    public static void setFixState(GpsState state, boolean fixed) {
        state.fixed = fixed;
        refreshStatus(state);
    }

    public static void refreshStatus(GpsState state) {
        if (state.listener != null) {
            state.listener.onStatusUpdate("gps", state.fixFlags.get(),
                    (state.fixed ? "fix" : "no fix") + ", used " + state.usedCount.get() + " of " + state.visibleCount.get());
        }
    }
}
