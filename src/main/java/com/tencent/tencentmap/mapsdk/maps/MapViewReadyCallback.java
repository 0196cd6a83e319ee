/*
 * Stores the delivered MapViewProxy as the MapView's delegate, resumes it, and passes its map to
 * the wrapped callback.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.gaya.framework.tools.Streams;

public final class MapViewReadyCallback implements Streams.Callback {

    public final MapView mapView;
    public final Streams.Callback callback;

    public MapViewReadyCallback(MapView mapView, Streams.Callback callback) {
        this.mapView = mapView;
        this.callback = callback;
    }

    @Override
    public final void callback(Object mapViewProxy) {
        BaseMapView.MapViewProxy proxy = (BaseMapView.MapViewProxy) mapViewProxy;
        mapView.mMapDelegate = proxy;
        // A null proxy still overwrites the view's delegate with null, but then the wrapped
        // callback is never called.
        if (proxy != null) {
            proxy.onResume();
            this.callback.callback(proxy.getMap());
        }
    }
}
