package com.google.ui;

import android.app.Activity;

/**
 * Holds the activity that posted tasks work on; null once there is none.
 */
public final class ActivityHolder {
    public Activity activity;
}
