/*
 * Runs on each frame of a marker move animation and moves the marker to the interpolated LatLng.
 * Until its tag's JSON says "inCircle", it measures the distance to target on each frame. Once
 * that distance is within radius, it writes "inCircle", "iconSize" and "iconType" into info's JSON
 * and reapplies the marker icon, passing whether iconType is 2. It then re-runs the info window
 * offset adjustment.
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;

import com.quadazo.android.map.MarkerIcons;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.json.JSONObject;

public final class MarkerMoveListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker marker;
    public final LatLng target;
    public final int radius;
    public final MapItem info;
    public final int size;
    public final int iconType;

    public MarkerMoveListener(Marker marker, LatLng target, int radius, MapItem info, int size, int iconType) {
        this.marker = marker;
        this.target = target;
        this.radius = radius;
        this.info = info;
        this.size = size;
        this.iconType = iconType;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        try {
            LatLng latLng = (LatLng) it.getAnimatedValue();
            Marker marker = this.marker;
            marker.setPosition(latLng);
            Object tag = marker.getTag();
            // For a missing or non-MapItem tag the check repeats on every frame. The check stops
            // only once the tag's own JSON holds "inCircle", which happens when the tag is the
            // same MapItem as info.
            MapItem item = tag instanceof MapItem ? (MapItem) tag : null;
            // Switch the icon once the moving marker enters the circle
            if (item == null || !item.json.optBoolean("inCircle")) {
                LatLng latLng2 = marker.getPosition();
                BitmapDescriptor bitmapDescriptor = BlankMarkerIcon.blankIcon;
                // The boundary is inclusive: with radius 50, a distance of exactly 50 already
                // triggers the swap.
                if (TencentLocationUtils.distanceBetween(this.target.latitude, this.target.longitude, latLng2.latitude, latLng2.longitude) <= this.radius) {
                    MapItem info = this.info;
                    // put returns the same JSONObject, so the chain writes all three keys into
                    // info.json. put declares JSONException, which the catch below rethrows.
                    JSONObject jSONObject = info.json.put("inCircle", true).put("iconSize", this.size);
                    int iconType = this.iconType;
                    jSONObject.put("iconType", iconType);
                    MarkerIcons.applyMarkerIcon(marker, info, iconType == 2);
                    MarkerIcons.adjustInfoWindowOffset(marker);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, and the
        // RuntimeException return type only lets the call site be written as a throw statement.
        throw (T) thrown;
    }
}
