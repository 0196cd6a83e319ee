/*
 * Routes touches on the map view to the controller's gesture detector only while userGesture is
 * true; returning false otherwise leaves the event to the map view's own handling.
 */
package com.google.mapmarker;

import android.view.MotionEvent;
import android.view.View;

public final class MapTouchListener implements View.OnTouchListener {
    public final MapController controller;

    public MapTouchListener(MapController mapController) {
        this.controller = mapController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MapController mapController = this.controller;

        if (!mapController.userGesture) {
            return false;
        }

        return mapController.gestureDetector.onTouchEvent(motionEvent);
    }
}
