/*
 * Handles the outcome of a permission request made for an activity. Any grant report runs the
 * stored onGranted function, whether or not allGranted is true. A denial acts only when neverAsk
 * is set: it opens the settings screen for the denied permissions. It then requests them again
 * through a retained headless fragment whose callback carries the same onGranted function.
 */
package com.google.mapmarker;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadazo.android.map.LocationUpdateStarter;
import com.google.callback.PermissionRequestCallback;
import com.google.sysinfo.ActivityLauncher;
import com.google.sysinfo.PermissionCallback;
import com.google.sysinfo.PermissionIntentFactory;
import com.google.sysinfo.PermissionRequestFragment;
import com.google.sysinfo.PermissionUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PermissionRequester implements PermissionCallback {
    public final Function0 onGranted;
    public final Activity activity;

    public PermissionRequester(AppCompatActivity appCompatActivity, LocationUpdateStarter function0) {
        this.onGranted = function0;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onGranted(ArrayList grantedPermissions, boolean allGranted) {
        onGranted.invoke();
    }

    @Override
    public final void onDenied(ArrayList deniedPermissions, boolean neverAsk) {
        if (neverAsk) {
            Activity activity = this.activity;
            Application application = activity.getApplication();
            // The settings screen opens from the top activity with request code 1025 when one is
            // found, and otherwise from the application context.
            Activity topActivity = PermissionUtils.findTopActivity(application);
            if (topActivity != null) {
                ActivityLauncher.startActivityForResult(topActivity, PermissionIntentFactory.createSettingsIntent(topActivity, deniedPermissions), 1025);
            } else {
                Intent intent = PermissionIntentFactory.createSettingsIntent(application, deniedPermissions);
                // An Application is never an Activity, so this always adds 268435456,
                // FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-Activity context
                // requires.
                if (!((Object) application instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                ActivityLauncher.startActivity(application, intent);
            }
            PermissionRequestCallback callback = new PermissionRequestCallback(3, this.onGranted);
            // With no denied permissions listed, the general settings screen opens from the
            // original activity and no fragment is attached.
            if (deniedPermissions.isEmpty()) {
                ActivityLauncher.startActivity(activity, PermissionIntentFactory.createSettingsIntent(activity, null));
            } else {
                PermissionRequestFragment permissionRequestFragment = new PermissionRequestFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("request_permissions", deniedPermissions);
                permissionRequestFragment.setArguments(bundle);
                // Retaining the instance keeps the fragment, with its pending request and
                // callback, across configuration changes of the host activity.
                permissionRequestFragment.setRetainInstance(true);
                permissionRequestFragment.requestPending = true;
                permissionRequestFragment.callback = callback;
                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager != null) {
                    // The fragment has no container and is tagged by its toString.
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where commit would throw.
                    fragmentManager.beginTransaction().add(permissionRequestFragment, permissionRequestFragment.toString()).commitAllowingStateLoss();
                }
            }
        }
    }
}
