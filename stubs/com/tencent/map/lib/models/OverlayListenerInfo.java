// Stand-in for the Tencent Map SDK's map-lib OverlayListenerInfo (not served): the app's listener
// of one vector overlay's load.
package com.tencent.map.lib.models;

import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

public class OverlayListenerInfo {
    public VectorOverlay.OnVectorOverlayLoadListener listener;
}
