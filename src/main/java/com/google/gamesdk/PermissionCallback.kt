package com.google.gamesdk

import android.widget.Toast
import com.quadazo.android.share.InviteShareActivity
import com.quadazo.android.share.SaveClickListener

/**
 * Answer to the share screen's permission requests. Request 1 (storage, before Android Q): once
 * granted, the poster is saved to the gallery.
 */
class PermissionCallback(private val activity: InviteShareActivity, private val requestCode: Int) : com.google.sysinfo.PermissionCallback {
    override fun onGranted(grantedPermissions: ArrayList<*>, allGranted: Boolean) {
        if (requestCode == 1 && allGranted) SaveClickListener(activity).save()
    }

    override fun onDenied(deniedPermissions: ArrayList<*>, doNotAskAgain: Boolean) {
        Toast.makeText(activity, "申请权限失败", Toast.LENGTH_SHORT).show()
    }
}
