// Stand-in for the Tencent Location SDK's hub of satellite listeners (an internal class, not served).
// register hands listener to Android's LocationManager as a GNSS status callback, run on the given
// looper, when flags has bit 2 (status and NMEA); the SDK's raw-measurement feed is not part of this
// build. flags and listener are set under lock before register. measurementDispatcher takes the raw
// measurement events and their status codes (GnssMeasurementsListener forwards them).
package com.google.deviceid;

import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public final class GnssListenerHub {
    public final Object lock = new Object();
    public final LocationManager locationManager;
    public int flags;
    public GnssAdapter listener;
    public MeasurementDispatcher measurementDispatcher;

    /** Receives the raw measurement events and their status codes. */
    public interface MeasurementDispatcher {
        void onMeasurements(GnssMeasurementsEvent event);

        void onStatus(int status);
    }

    public GnssListenerHub(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public void register(Looper looper) {
        if ((flags & 2) != 0 && listener != null) {
            locationManager.registerGnssStatusCallback(listener, new Handler(looper));
        }
    }

    public void stop() {
        synchronized (lock) {
            if (listener != null) {
                locationManager.unregisterGnssStatusCallback(listener);
            }
        }
    }
}
