/*
 * Reacts to the outcome of a runtime permission request made for one activity. On denial it shows
 * a dialog that lists the permissions one per line and cannot be dismissed by tapping outside it
 * or pressing back. If the user chose not to be asked again, the positive button opens the
 * settings screen; otherwise it runs an ActivityAction for the activity. The cancel button in both
 * dialogs only closes the dialog.
 */
package com.google.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.adlibrary.util.ActivityAction;
import com.google.sysinfo.PermissionCallback;

import java.util.ArrayList;

public final class PermissionResultHandler implements PermissionCallback {
    public final Activity activity;

    public PermissionResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(final ArrayList arrayList, boolean hasPermanentlyDenied_OR_userCheckedDoNotAsk) {
        Log.e("util", "Permission " + "onDenied doNotAskAgain=" + hasPermanentlyDenied_OR_userCheckedDoNotAsk + " perms=" + arrayList);

        final Activity act = this.activity;
        String display;
        // Permanently denied permissions cannot be requested again from inside the app, so this
        // branch sends the user to the system settings.
        if (hasPermanentlyDenied_OR_userCheckedDoNotAsk) {
            display = "我们需要以下权限，请在设置中为我们开启：\n\n" + TextUtils.join("\n",arrayList);

            new AlertDialog.Builder(act).setTitle("提示").
                    setMessage(display).
                    setPositiveButton("设置", new PermissionSettingsListener(act, arrayList)).
                    setNegativeButton("取消", null).setCancelable(false).show();
        } else {
            // The action is built before the dialog is shown, but it only runs if the user taps
            // the confirm button.
            final ActivityAction complete = new ActivityAction(act);
            display = "需要允许以下权限以便程序继续执行：\n\n" + TextUtils.join("\n", arrayList);

            new AlertDialog.Builder(act).setTitle("提示").
                    setMessage(display).
                    setPositiveButton("确定", new CallbackClickListener(complete)).
                    setNegativeButton("取消", null).setCancelable(false).show();
        }
    }


    @Override
    public void onGranted(final ArrayList arrayList, boolean all_granted) {
        // The ad SDK is asked to request its own permissions only after every requested permission
        // was granted; a partial grant is just logged.
        if(all_granted) {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this.activity);
            Log.e("util", "Permission Granted" );
        } else {
            Log.e("util", "Permission " + "partially granted: " + arrayList);
        }

    }
}
