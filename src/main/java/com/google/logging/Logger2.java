package com.google.logging;

import android.util.Log;

import com.google.appcore.AppGlobals;

/**
 * Debug log of the map code, under the app's log tag.
 */
public final class Logger2 {
    private Logger2() {}

    public static void log(String message) {
        Log.d(AppGlobals.tag, message);
    }
}
