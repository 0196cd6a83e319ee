// Stand-in for the Pangle (CSJ/GroMore) ad SDK entry point; ad services are not rebuilt. init keeps the
// configuration, start reports whether an app id was given, getAdManager hands out the manager that loads ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return adConfig != null && adConfig.appId != null && !adConfig.appId.trim().isEmpty();
    }

    public static void start(final Callback callback) {
        final TTAdConfig current = config;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current == null || current.appId == null || current.appId.trim().isEmpty()) {
                    callback.fail(4000, "init has not been called with an app id");
                } else {
                    callback.success();
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
