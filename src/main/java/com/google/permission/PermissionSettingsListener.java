/*
 * Handles a tap on the permission dialog's settings button by opening a settings screen built for
 * the given activity and permission list.
 */
package com.google.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.sysinfo.ActivityLauncher;
import com.google.sysinfo.PermissionIntentFactory;

import java.util.ArrayList;
import java.util.List;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
  public final Activity activity;
  public final List permissions;

  public PermissionSettingsListener(Activity activity, ArrayList list) {
    this.activity = activity;
    this.permissions = list;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Activity act = this.activity;
    // Request code 1025 marks this launch, so the returned result can be told apart from other
    // activity results.
    ActivityLauncher.startActivityForResult(act, PermissionIntentFactory.createSettingsIntent(act, this.permissions), 1025);
  }
}
