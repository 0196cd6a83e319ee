package com.google.sysinfo;

import java.util.ArrayList;

/**
 * Answer to a runtime-permission request (PermissionRequest.request).
 */
public interface PermissionCallback {
    /**
     * Some or all of the requested permissions are granted; allGranted tells which.
     */
    void onGranted(ArrayList grantedPermissions, boolean allGranted);

    /**
     * Some requested permissions were refused; doNotAskAgain is true when the system will not show
     * its prompt for at least one of them again (only the settings screen can grant it).
     */
    void onDenied(ArrayList deniedPermissions, boolean doNotAskAgain);
}
