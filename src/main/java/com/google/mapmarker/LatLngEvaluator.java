/*
 * Lets an animator move a LatLng by blending latitude and longitude linearly and separately; for t
 * = 0.5 from (0, 0) to (10, 20) it yields (5, 10).
 */
package com.google.mapmarker;

import android.animation.TypeEvaluator;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator<LatLng> {
    public LatLngEvaluator() {
    }

    @Override
    public LatLng evaluate(float t, LatLng startValue, LatLng endValue) {
        double lat = startValue.latitude + ((endValue.latitude - startValue.latitude) * ((double) t));
        return new LatLng(lat, startValue.longitude + ((endValue.longitude - startValue.longitude) * ((double) t)));
    }
}
