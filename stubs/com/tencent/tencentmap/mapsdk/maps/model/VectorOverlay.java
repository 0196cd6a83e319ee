// Stand-in for the Tencent Map SDK's VectorOverlay (not in the served SDK): only its load listener.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface VectorOverlay {
    interface OnVectorOverlayLoadListener {
        void onVectorOverlayLoaded(boolean success);
    }
}
