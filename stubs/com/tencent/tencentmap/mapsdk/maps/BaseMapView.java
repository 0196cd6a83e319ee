// Stand-in for the Tencent Map SDK's BaseMapView (not in the served SDK): only its MapViewProxy,
// the delegate a MapView hands its map and lifecycle calls to.
package com.tencent.tencentmap.mapsdk.maps;

public final class BaseMapView {
    private BaseMapView() {
    }

    public static class MapViewProxy {
        private final MapView view;

        public MapViewProxy(MapView view) {
            this.view = view;
        }

        public TencentMap getMap() {
            return view.getMap();
        }

        public void onResume() {
            view.onResume();
        }
    }
}
