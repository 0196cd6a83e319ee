package com.google.midalor;

import android.app.Application;

/** Set by GameCore.initApp before the MidaLor handlers are created. */
public final class MidalorConfig {
    public static Application application;
    public static String appId;
}
