/*
 * Deferred task whose kind code picks what run does with a stored target and boolean flag. Kind 0
 * treats the target as the Application and starts several third-party SDKs in sequence. Kind 1
 * applies keep-screen-on to an activity. Kinds 2, 3 and any other value cast the target to a
 * library class and pass it with the flag to that class's static method. The target's runtime type
 * must match the kind, or the cast in run throws ClassCastException.
 */
package com.google.gamesdk;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavia.hunter.R;
import com.quadazo.android.GameCore;
import com.quadazo.android.GameSdk;
import com.google.actions.ActionRegistry;
import com.qiyukf.module.log.base.UnicornLogBase;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.commonsdk.UMConfigure;

public final class InitTask implements Runnable {

    public final int kind;

    public final boolean flag;

    public final Object target;

    public InitTask(final int kind, final Object target, final boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Shortcut constructor that fixes kind 1, the keep-screen-on branch, so the target is always
     * an activity here.
     */
    public InitTask(final boolean flag, final AppCompatActivity target) {
        this.kind = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final boolean flag = this.flag;
        final Object target = this.target;

        switch (kind) {
            case 0: // third-party SDK initialization
                final Application application = (Application) target;
                final Application app = application;

                // One try block covers every step, so an exception stops the remaining steps; for
                // example, if UMConfigure.init throws, the Tencent privacy flags and start are
                // skipped. The error is then printed and swallowed.
                try {
                    Unicorn.initSdk();
                    ActionRegistry.register(application, flag);

                    // Takes the app key from resources and the channel from GameCore, uses the
                    // phone device type, and passes an empty final argument.
                    UMConfigure.init(application, application.getString(R.string.umeng_app_key), GameCore.INSTANCE.getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");

                    // Both privacy consent flags are set before TencentMapInitializer.start is
                    // called.
                    TencentLocationManager.setUserAgreePrivacy(true);
                    TencentMapInitializer.setAgreePrivacy(app, true);
                    TencentMapInitializer.start(app);
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1: // KeepScreenOn
                GameSdk.applyKeepScreenOn(flag, (AppCompatActivity) target);
                break;

            case 2:
                UnicornLogBase.a((UnicornLogBase) target, flag);
                break;

            case 3:
                com.qiyukf.nimlib.log.c.a_2.a((com.qiyukf.nimlib.log.c.a_2) target, flag);
                break;

            // Every kind above 3 or below 0 ends up in this branch.
            default:
                com.qiyukf.nimlib.net.a.b.a.c_2.a((com.qiyukf.nimlib.net.a.b.a.c_2) target, flag);
                break;
        }
    }

}
