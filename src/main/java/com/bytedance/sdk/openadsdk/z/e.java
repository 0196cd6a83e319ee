/*
 * Tracks whether any activity is started, using Application lifecycle callbacks. onActivityStarted
 * adds one to a counter, clears a static background flag and calls the listener's c().
 * onActivityStopped subtracts one, and when the count reaches zero it sets the flag and calls the
 * listener's e(). Onresume, the activity is kept in a weak reference for later lookup. Example:
 * starting A and then B gives 2, and stopping both reaches 0, which fires e() once.
 */
package com.bytedance.sdk.openadsdk.z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

class e implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of started but not yet stopped activities.
     */
    private int c;
    /**
     * Static and volatile, so it is shared by every instance and is seen across threads; it starts
     * false.
     */
    private static volatile boolean e;
    private e_2 y;
    /**
     * Weak, so holding it does not keep the activity alive.
     */
    private volatile WeakReference<Activity> z;

    public interface e_2 {
        // called whenever an activity starts
        void c();

        // called when the last started activity stops
        void e();
    }

    // whether no activity is currently started
    public Boolean e() {
        return e;
    }

    public void e(e_2 listener) {
        this.y = listener;
    }

    public e() {
        c = 0;
    }

    // the most recently resumed activity, if still alive
    public Activity c() {
        if (z == null) {
            return null;
        } else {
            return z.get();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        c += 1;
        e = false;
        if (y != null) {
            y.c();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not cleared on pause or stop, so this can name an activity that is no longer in front
        // until it is collected.
        z = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        c -= 1;
        // Under the usual Android order, the next activity starts before the previous one stops,
        // so the count stays above zero while switching between activities.
        if (c == 0) {
            e = true;
            if (y != null) {
                y.e();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
