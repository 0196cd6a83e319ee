/*
 * Static pass-throughs that start an activity. A plain context gets no result back, while the
 * request-code variant returns its result to the given activity's onActivityResult.
 */
package com.google.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
