/*
 * Wraps one map item's JSON and reads every field on demand, so each getter reflects the
 * JSONObject as it is at call time. Missing numbers fall back to the opt defaults: NaN for lat and
 * lng, 0 for iconType and 24 for iconSize.
 */
package com.google.mapmarker;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MapItem {
    public final JSONObject json;

    public MapItem(@NotNull JSONObject json) {
        this.json = json;
    }

    public final String getId() {
        return this.json.optString("id");
    }

    public final LatLng getLatLng() {
        return new LatLng(this.json.optDouble("lat"), this.json.optDouble("lng"));
    }

    public final String getIcon() {
        return this.json.optString("icon");
    }

    public final int getIconType() {
        return this.json.optInt("iconType");
    }

    public final int getIconSize() {
        return this.json.optInt("iconSize", 24);
    }

    @Override
    public final String toString() {
        try {
            // Works on a parsed copy, so removing icon leaves json untouched while the printed
            // form, used in log lines, omits the icon field.
            JSONObject copy = new JSONObject(this.json.toString());
            copy.remove("icon");
            return copy.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
