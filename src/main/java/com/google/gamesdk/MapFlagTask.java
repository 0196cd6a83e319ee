/*
 * Deferred call that passes one boolean to GameMap: kind 0 sets visibility, and any other kind
 * sets night mode.
 */
package com.google.gamesdk;

import com.quadazo.android.GameMap;

public final class MapFlagTask implements Runnable {

    public final int kind;

    public final boolean flag;

    public MapFlagTask(final boolean flag, final int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final boolean flag = this.flag;

        switch (kind) {
            case 0: // applyVisible
                GameMap.applyVisible(flag);
                break;

            // Reached by every kind other than 0.
            default: // applyNightMode
                GameMap.applyNightMode(flag);
                break;
        }
    }

}
