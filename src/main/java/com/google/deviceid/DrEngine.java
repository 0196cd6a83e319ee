package com.google.deviceid;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.tencent.map.geolocation.TencentLocation;

/**
 * The location SDK's dead-reckoning engine. Its native engine is not part of this build, so it
 * reports itself unsupported: starting it answers with an exception, and it has nothing to stop
 * and no position.
 */
public final class DrEngine {
    private static DrEngine instance;

    public final SensorHub sensorHub = new SensorHub();
    public final EngineState engineState = new EngineState();

    private DrEngine(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorHub.sensor = manager != null ? manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        engineState.status = new DrStatus();
    }

    public static synchronized DrEngine getInstance(PermissionInfo2 permissionInfo) {
        if (instance == null) {
            instance = new DrEngine(permissionInfo.context);
        }
        return instance;
    }

    public int start(int type) {
        throw new UnsupportedOperationException("The location SDK's dead-reckoning engine is not part of this build");
    }

    public void stop() {
    }

    public TencentLocation getPosition() {
        return null;
    }

    /** The device's motion sensor that the engine would read; null when there is none. */
    public static final class SensorHub {
        public Sensor sensor;
    }

    /** status holds a DrStatus. */
    public static final class EngineState {
        public Object status;
    }
}
