/*
 * Takes the TencentMap from the previous step and delays the wrapped callback until the map has
 * loaded. It does this by registering a MapLoadedCallback that holds this object and the map.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.gaya.framework.tools.Streams;

public final class MapReadyCallback implements Streams.Callback {

    public final Streams.Callback callback;

    public MapReadyCallback(Streams.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void callback(Object t) {
        TencentMap map = (TencentMap) t;
        map.addOnMapLoadedCallback(new MapLoadedCallback(this, map));
    }
}
