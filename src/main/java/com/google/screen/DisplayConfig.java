/*
 * Reapplies ScaleCache.applyScale with DisplayHolder.designWidth to an activity's resources when
 * it is created and each time it starts. All other lifecycle events are left empty.
 */
package com.google.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.display.DisplayHolder;
import com.google.display.ScaleCache;

/**
 * Scales each activity's resources to the design width (DisplayHolder.designWidth) when it is
 * created and each time it starts.
 */
public final class DisplayConfig implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ScaleCache.applyScale(activity.getResources(), DisplayHolder.designWidth);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each start reads designWidth again, so a restarted activity is scaled with the value
        // current at that moment.
        ScaleCache.applyScale(activity.getResources(), DisplayHolder.designWidth);
    }

    /**
     * Resume, pause, stop, save-state and destroy do no scaling.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
