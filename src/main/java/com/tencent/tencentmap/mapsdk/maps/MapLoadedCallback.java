/*
 * One-shot map-loaded listener. When the map reports it has loaded, it passes the map to the
 * owning MapReadyCallback's inner callback, if that is set, and then removes itself so it cannot
 * fire again.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class MapLoadedCallback implements TencentMap.OnMapLoadedCallback {

    public final MapReadyCallback owner;
    public final TencentMap map;

    public MapLoadedCallback(MapReadyCallback owner, TencentMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void onMapLoaded() {
        if (owner.callback != null) {
            owner.callback.callback(map);
        }

        map.removeOnMapLoadedCallback(this);
    }
}
