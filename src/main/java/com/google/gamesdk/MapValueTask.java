/*
 * Deferred call that passes one int to GameMap: kind 0 sets the camera radius, and any other kind
 * sets the camera padding.
 */
package com.google.gamesdk;

import com.quadazo.android.GameMap;

public final class MapValueTask implements Runnable {

    public final int kind;

    public final int value;

    public MapValueTask(final int value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int value = this.value;

        switch (kind) {
            case 0: // applyCameraRadius
                GameMap.applyCameraRadius(value);
                break;

            // Reached by every kind other than 0.
            default: // applyCameraPadding
                GameMap.applyCameraPadding(value);
                break;
        }
    }

}
