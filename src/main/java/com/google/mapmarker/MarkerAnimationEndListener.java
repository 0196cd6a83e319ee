/*
 * When a marker animation ends, recomputes the info window offset, shows the window and resets the
 * scale to 1. It starts the pulse only if showInfo was set, and the other callbacks are empty.
 */
package com.google.mapmarker;

import android.animation.Animator;

import com.quadazo.android.map.MarkerIcons;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public final class MarkerAnimationEndListener implements Animator.AnimatorListener {
    public final Marker marker;
    public final boolean showInfo;

    public MarkerAnimationEndListener(Marker marker, boolean showInfo) {
        this.marker = marker;
        this.showInfo = showInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MarkerIcons.adjustInfoWindowOffset(this.marker);
        this.marker.showInfoWindow();
        this.marker.setScale(1.0f, 1.0f);
        if (this.showInfo) {
            MarkerIcons.startPulse(this.marker);
        }
    }

    /**
     * Android follows a cancel with onAnimationEnd, so a cancelled animation still gets the reset
     * above.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
