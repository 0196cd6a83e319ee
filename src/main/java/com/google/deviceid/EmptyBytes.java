package com.google.deviceid;

import android.content.Context;

/**
 * The empty byte array, and the application context handed over by init.
 */
public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
    private static Context context;

    public static void init(Context context) {
        EmptyBytes.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
