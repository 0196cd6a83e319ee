package com.google.oaid;

import android.content.Context;

/**
 * Reads a device identifier, null when it cannot.
 */
public interface IdSupplier {
    String getDeviceId(Context context);
}
