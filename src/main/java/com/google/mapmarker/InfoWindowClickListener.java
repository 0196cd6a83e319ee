/*
 * Reports a tap on a marker's info window to the game layer as onMapItemClicked, passing the JSON
 * of the MapItem stored as the marker's tag.
 */
package com.google.mapmarker;

import com.quadazo.android.GameCore;
import com.quadazo.android.map.MarkerIcons;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.json.JSONObject;

public final class InfoWindowClickListener implements TencentMap.OnInfoWindowClickListener {
    public InfoWindowClickListener() {
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        GameCore core = GameCore.INSTANCE;
        LatLngEvaluator loader = MarkerIcons.sharedLoader;
        Object tag = marker.getTag();
        MapItem item = tag instanceof MapItem ? (MapItem) tag : null;
        JSONObject data = item != null ? item.json : null;
        // Nothing is sent when the tag is missing or is not a MapItem.
        if (data == null) {
            return;
        }
        core.sendSucceed("onMapItemClicked", data);
    }

    @Override
    public final void onInfoWindowClickLocation(int i, int i2, int i3, int i4) {
    }
}
