package com.google.s;

import android.app.Activity;
import android.content.Intent;

import com.quadazo.android.GameSdk;
import com.quadazo.android.MainActivity;

/**
 * One Runnable for several activity steps chosen by kind. Kind 5 (MainActivity): removes the
 * splash mask. Kind 6 (SplashActivity): starts MainActivity and finishes the splash.
 * Kind 17 (ConfigSyncer): tells the target that the stored Apollo config was replaced.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                GameSdk.hideSplashMask();
                break;
            case 6:
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            case 17:
                ((com.google.apollo.f0) target).a();
                break;
        }
    }
}
