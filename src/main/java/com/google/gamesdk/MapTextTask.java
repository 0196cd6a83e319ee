/*
 * Deferred call that hands a string to one of six GameMap methods chosen by kind. Kinds 0 to 4
 * each have their own case, and any other value goes to applyTrapObjects.
 */
package com.google.gamesdk;

import com.quadazo.android.GameMap;

public final class MapTextTask implements Runnable {

    public final int kind;

    public final String text;

    public MapTextTask(final String text, final int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final String text = this.text;

        switch (kind) {
            case 0: // applyObject
                GameMap.applyObject(text);
                break;

            case 1: // applyObjects
                GameMap.applyObjects(text);
                break;

            case 2: // applyRemoveObject
                GameMap.applyRemoveObject(text);
                break;

            case 3: // applySceneTag
                GameMap.applySceneTag(text);
                break;

            case 4: // applyWidget
                GameMap.applyWidget(text);
                break;

            // Covers kind 5 as well as every value outside 0 to 4, including negatives.
            default: // applyTrapObjects
                GameMap.applyTrapObjects(text);
                break;
        }
    }

}
