// Stand-in for the Baidu mobads SDK's init configuration (ad services are not rebuilt). init marks the SDK
// ready when an app sid was given and tells the init listener (on the main looper).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static volatile boolean ready;

    private final String appsid;
    private final BDAdInitListener initListener;

    BDAdConfig(Builder b) {
        appsid = b.appsid;
        initListener = b.initListener;
    }

    public void preInit() {
    }

    public void init() {
        final boolean ok = appsid != null && !appsid.trim().isEmpty();
        ready = ok;
        if (initListener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    initListener.success();
                } else {
                    initListener.fail();
                }
            }
        });
    }

    public static final class Builder {
        private String appsid;
        private String appName;
        private boolean debug;
        private BDAdInitListener initListener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
