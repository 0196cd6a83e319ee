package com.google.idreader;

import android.content.Context;

/**
 * Reads the device's OAID, null when it cannot.
 */
public interface IdReader {
    String readOaid(Context context);
}
