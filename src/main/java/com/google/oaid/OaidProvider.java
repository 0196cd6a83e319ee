package com.google.oaid;

import android.app.Application;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

/**
 * One device maker's way to read the OAID: fetch answers the callback once with a Result.
 */
public interface OaidProvider {
    boolean isAvailable(Application context);

    void fetch(Application context, OaidCallbackAdapter callback);
}
