/*
 * Forwards lifecycle events from an observed owner to a Tencent MapView, so the map starts,
 * resumes, pauses, stops and is destroyed together with the screen hosting it; the observer must
 * be added to that owner's lifecycle to receive any of them.
 */
package com.quadazo.android.map;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.jetbrains.annotations.NotNull;

public final class MapLifecycle implements DefaultLifecycleObserver {

    @NotNull
    public final MapView mapView;

    public MapLifecycle(@NotNull MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * onCreate is not overridden, so creation keeps the interface's empty default.
     */
    @Override
    public final void onStart(@NotNull LifecycleOwner owner) {
        this.mapView.onStart();
    }

    @Override
    public final void onResume(@NotNull LifecycleOwner owner) {
        this.mapView.onResume();
    }

    @Override
    public final void onPause(@NotNull LifecycleOwner owner) {
        this.mapView.onPause();
    }

    @Override
    public final void onStop(@NotNull LifecycleOwner owner) {
        this.mapView.onStop();
    }

    @Override
    public final void onDestroy(@NotNull LifecycleOwner owner) {
        this.mapView.onDestroy();
    }
}
