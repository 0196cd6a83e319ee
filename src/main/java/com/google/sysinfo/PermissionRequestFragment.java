package com.google.sysinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.callback.PermissionRequestCallback;

/**
 * Waits on the activity while the user is on the permission settings page that the caller opened
 * (requestPending). When the activity comes back to the front it removes itself and, if every
 * permission in the "request_permissions" argument is granted now, tells the callback.
 */
public final class PermissionRequestFragment extends Fragment {
    public boolean requestPending;
    public PermissionRequestCallback callback;
    private boolean away;

    @Override
    public void onPause() {
        super.onPause();
        away = requestPending;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!away) {
            return;
        }
        away = false;
        requestPending = false;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        Activity activity = getActivity();
        for (String permission : getArguments().getStringArrayList("request_permissions")) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onGranted();
    }
}
