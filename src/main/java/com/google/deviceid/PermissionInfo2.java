package com.google.deviceid;

import android.content.Context;

/**
 * The location SDK's shared state for one process: the application context its parts work with.
 */
public final class PermissionInfo2 {
    private static PermissionInfo2 instance;

    public final Context context;

    private PermissionInfo2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PermissionInfo2 getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionInfo2(context);
        }
        return instance;
    }
}
