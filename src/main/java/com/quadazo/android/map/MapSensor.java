/*
 * Reads the accelerometer and magnetometer while the lifecycle owner is resumed and sends two game
 * core events: onMovingChanged, a moving flag checked at most once per second, and
 * onRotationChanged, the heading in degrees, recomputed on every event from either sensor using
 * the latest values kept in gravity and geomagnetic.
 */
package com.quadazo.android.map;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quadazo.android.GameCore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapSensor implements SensorEventListener, DefaultLifecycleObserver {

    /**
     * Null when the service is unavailable; the sensors are then null too and the lifecycle
     * methods skip registration.
     */
    @Nullable
    public final SensorManager sensorManager;

    @Nullable
    public final Sensor accelerometer;

    @Nullable
    public final Sensor magnetometer;

    @NotNull
    public final float[] gravity;

    @NotNull
    public final float[] geomagnetic;
    public long lastAccelTime;
    public boolean moving;
    /**
     * Starts false, so movement changes are tracked but not sent until this is set true.
     */
    public boolean reportEnabled;

    @Override
    public final void onResume(@NotNull LifecycleOwner owner) {
        if (this.sensorManager != null) {
            this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        if (this.sensorManager != null) {
            this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    public final void onPause(@NotNull LifecycleOwner owner) {
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }

    }

    @Override
    public final void onSensorChanged(@NotNull SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, this.gravity, 0, 3);
            long currentTimeMillis = System.currentTimeMillis();
            // The first event always samples, because lastAccelTime is still 0; after that,
            // sampling waits until more than 1000 ms have passed.
            if (lastAccelTime == 0L || currentTimeMillis - lastAccelTime > 1000L) {
                lastAccelTime = currentTimeMillis;
                float[] values = event.values;
                // Only x and y count. Example: x 0.6, y 0.8 gives exactly 1.0, which is not over
                // the threshold and reads as still; x 0.9, y 0.9 gives about 1.27 and reads as
                // moving.
                float horizontalMagnitude = (float) Math.sqrt(values[1] * values[1] + values[0] * values[0]);
                boolean isMoving = horizontalMagnitude > 1.0F;
                if (moving != isMoving) {
                    moving = isMoving;
                    // moving changes even with reporting off, so enabling reporting later sends
                    // only the next transition.
                    if (reportEnabled) {
                        GameCore.INSTANCE.sendSucceed("onMovingChanged", isMoving);
                    }
                }
            }
        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, this.geomagnetic, 0, 3);
        }

        float[] rotationMatrix = new float[9];
        // getRotationMatrix returns false until both vectors give a valid matrix, for example
        // before the first accelerometer reading while gravity is still zeros.
        if (SensorManager.getRotationMatrix(rotationMatrix, new float[9], this.gravity, this.geomagnetic)) {
            float[] orientationAngles = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            float azimuth = (float) Math.toDegrees(orientationAngles[0]);
            if (Float.isNaN(azimuth)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Degrees are negated and rounded, so an azimuth of 90.4 degrees is sent as -90.
            int rotation = -Math.round(azimuth);
            GameCore.INSTANCE.sendSucceed("onRotationChanged", rotation);
        }

    }

    @Override
    public final void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
    }

    public MapSensor(@NotNull Application application) {
        super();

        this.sensorManager = ContextCompat.getSystemService(application, SensorManager.class);
        this.accelerometer = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        this.magnetometer = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;
        this.gravity = new float[3];
        this.geomagnetic = new float[3];
    }
}
