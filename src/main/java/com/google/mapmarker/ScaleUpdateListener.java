/*
 * Copies each animated float onto both scale axes of one marker, so it grows or shrinks uniformly;
 * a frame value of 1.5 becomes setScale(1.5, 1.5).
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker marker;

    public ScaleUpdateListener(Marker marker) {
        this.marker = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        this.marker.setScale(scale, scale);
    }
}
