// Stand-in for the Cocos engine's helper (the engine is not rebuilt): the game thread of this build is
// the main looper, so work for the game thread is posted there.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public final class CocosHelper {
    private static final Handler GAME_THREAD = new Handler(Looper.getMainLooper());

    private CocosHelper() {
    }

    public static void runOnGameThreadAtForeground(Runnable task) {
        GAME_THREAD.post(task);
    }
}
