/*
 * Keeps the permissions that are not yet granted and asks for them in one
 * RequestMultiplePermissions launch, registered under a key that differs for each request. The
 * answer is split into granted and denied lists for the PermissionCallback. requestCallback turns
 * that callback into one Kotlin function.
 */
package com.google.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.sysinfo.PermissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Asks the user for runtime permissions: fill permissions, then request(callback). Permissions
 * already granted are not asked again. The activity must be an AndroidX ComponentActivity, whose
 * result registry delivers the answer.
 */
public final class PermissionRequest {
    /**
     * This counter is shared by all instances, so keys run "permission_request_1", "_2" and so on,
     * and a pending registration is never replaced.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public final Activity activity;
    public final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public void request(final PermissionCallback callback) {
        // For example, with [CAMERA, STORAGE] where CAMERA is already granted, asked becomes
        // [STORAGE].
        final ArrayList<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                asked.add(permission);
            }
        }
        // When nothing needs asking, including an empty list, onGranted runs synchronously with
        // every permission and true, and no dialog is shown.
        if (asked.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // A one-element array lets the lambda reach the launcher, which is assigned only after
        // register returns.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_request_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering first frees the key, so each launcher serves exactly one
                    // answer.
                    launcher[0].unregister();
                    ArrayList<String> granted = new ArrayList<>();
                    ArrayList<String> denied = new ArrayList<>();
                    boolean doNotAskAgain = false;
                    for (String permission : permissions) {
                        // Permissions granted before the request count as granted. In the example,
                        // a refused STORAGE gives granted=[CAMERA] and denied=[STORAGE].
                        if (asked.contains(permission) && !Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                            // The flag is true if any denied permission has no rationale to show.
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        } else {
                            granted.add(permission);
                        }
                    }
                    // One answer can fire both callbacks: onGranted with false, then onDenied.
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, doNotAskAgain);
                    }
                });
        launcher[0].launch(asked.toArray(new String[0]));
    }

    /**
     * Same request; onResult gets the granted permissions and whether all were granted, once.
     */
    public void requestCallback(final Function2<? super List<String>, ? super Boolean, Unit> onResult) {
        request(new PermissionCallback() {
            @Override
            public void onGranted(ArrayList grantedPermissions, boolean allGranted) {
                onResult.invoke((List<String>) grantedPermissions, allGranted);
            }

            @Override
            public void onDenied(ArrayList deniedPermissions, boolean doNotAskAgain) {
                // When every permission is denied, onGranted is not called, so onResult fires here
                // instead. A partial denial already reached onResult through onGranted.
                if (deniedPermissions.size() == permissions.size()) {
                    onResult.invoke(new ArrayList<String>(), false);
                }
            }
        });
    }
}
