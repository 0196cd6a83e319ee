package com.google.sysinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class PermissionIntentFactory {
    private PermissionIntentFactory() {
    }

    /**
     * The app's own settings page, where the user can grant the listed permissions by hand.
     */
    public static Intent createSettingsIntent(Context context, List permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
