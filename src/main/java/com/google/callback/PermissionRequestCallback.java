package com.google.callback;

import kotlin.jvm.functions.Function0;

/**
 * Answer to the user's return from the permission settings page (sysinfo.PermissionRequestFragment):
 * runs the action once the permissions are granted there. kind is the caller's number for it (the
 * map's location request passes 3); it does not change what runs.
 */
public final class PermissionRequestCallback {
    public final int kind;
    public final Function0 action;

    public PermissionRequestCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    public void onGranted() {
        action.invoke();
    }
}
