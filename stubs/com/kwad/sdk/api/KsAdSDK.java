// Stand-in for the Kuaishou ad SDK entry point (ad services are not rebuilt). init keeps the configuration,
// start reports to its init callback (on the main looper) whether an app id was given, getLoadManager hands out
// the loader of reward videos.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static volatile SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return isInitialised();
    }

    static boolean isInitialised() {
        SdkConfig current = config;
        return current != null && current.appId != null && !current.appId.trim().isEmpty();
    }

    public static void start() {
        final SdkConfig current = config;
        if (current == null || current.initCallback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isInitialised()) {
                    current.initCallback.onSuccess();
                } else {
                    current.initCallback.onFail(40001, "init has not been called with an app id");
                }
            }
        });
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
