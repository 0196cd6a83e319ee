package com.google.async;

import android.app.Application;

import com.quadazo.android.GameCore;

/**
 * Start-up work run on its own thread, chosen by kind. Kind 4: GameCore.initSdks (Bugly, Qiyu
 * config, Umeng pre-init).
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Application application;

    public BackgroundTask(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                GameCore.initSdks(application);
                break;
        }
    }
}
