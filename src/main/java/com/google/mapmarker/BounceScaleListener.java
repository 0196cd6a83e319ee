/*
 * Drives a squash-and-stretch bounce on a marker. Each animator frame reads the animated value as
 * milliseconds and maps it to an x/y scale pair, applies that pair, and then re-runs the info
 * window offset adjustment.
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.quadazo.android.map.MarkerIcons;
import kotlin.Pair;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public final class BounceScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final AccelerateDecelerateInterpolator interpolator;
    public final Marker marker;

    public BounceScaleListener(AccelerateDecelerateInterpolator interpolator, Marker marker) {
        this.interpolator = interpolator;
        this.marker = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        float animatedValue = (Float) it.getAnimatedValue();
        Pair scale;
        float f;
        // Squash and stretch during the first 900 ms, then rest at normal size
        if (animatedValue < 900) {
            // Progress runs from 0 to 1 over the 900 ms and is split into four equal phases; the
            // interpolator eases each phase from 0 to 1, and each phase ends exactly where the
            // next begins.
            float progress = animatedValue / ((float) 900);
            // The phases are x 1→1.1 with y 1→0.9, then x 1.1→0.9 with y 0.9→1.1, then back to
            // 1.1/0.9, then both settle to 1. At value 450, progress 0.5 gives f = 0 and scale
            // (0.9, 1.1).
            if (progress < 0.25f) {
                f = this.interpolator.getInterpolation(progress / 0.25f) * 0.1f;
                scale = new Pair(Float.valueOf(f + 1.0f), Float.valueOf(1.0f - f));
            } else if (progress < 0.5f) {
                f = this.interpolator.getInterpolation((progress - 0.25f) / 0.25f) * 0.2f;
                scale = new Pair(Float.valueOf(1.1f - f), Float.valueOf(0.9f + f));
            } else if (progress < 0.75f) {
                f = this.interpolator.getInterpolation((progress - 0.5f) / 0.25f) * 0.2f;
                scale = new Pair(Float.valueOf(f + 0.9f), Float.valueOf(1.1f - f));
            } else {
                f = this.interpolator.getInterpolation((progress - 0.75f) / 0.25f) * 0.1f;
                scale = new Pair(Float.valueOf(1.1f - f), Float.valueOf(0.9f + f));
            }
        } else {
            scale = new Pair(Float.valueOf(1.0f), Float.valueOf(1.0f));
        }
        this.marker.setScale(((Number) scale.component1()).floatValue(), ((Number) scale.component2()).floatValue());
        MarkerIcons.adjustInfoWindowOffset(this.marker);
    }
}
