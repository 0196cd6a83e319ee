// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): which gestures the map
// view follows. The stand-in's MapView pans on drags when scroll gestures are on; it has no
// rotate, tilt, pinch-zoom or fling gestures.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    boolean scrollGestures = true;
    boolean rotateGestures = true;
    boolean tiltGestures = true;
    boolean zoomGestures = true;
    boolean flingGesture = true;

    UiSettings() {}

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setFlingGestureEnabled(boolean enabled) {
        flingGesture = enabled;
    }
}
