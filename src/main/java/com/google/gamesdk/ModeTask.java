/*
 * Deferred call with no argument, chosen by kind: 0 resets the map camera, 1 clears map objects,
 * and other kinds take the default branch.
 */
package com.google.gamesdk;

import com.quadazo.android.GameMap;

public final class ModeTask implements Runnable {

    public final int kind;

    public ModeTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // applyResetCamera
                GameMap.applyResetCamera();
                break;

            case 1: // applyClearObjects
                GameMap.applyClearObjects();
                break;

            default:
                com.qiyukf.nimlib.d.b.c.d.b();
                break;
        }
    }

}
