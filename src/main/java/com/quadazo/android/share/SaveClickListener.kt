/*
 * Saves the activity's rendered poster to the gallery when the save button is clicked. From
 * Android Q on, it saves at once. On older versions it first requests the storage permissions and
 * leaves saving to the PermissionCallback. The save coroutine renders the bytes, names them by
 * local time and passes them to MediaStoreInserter.
 */
package com.quadazo.android.share

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.appcore.MediaStoreInserter
import com.google.gamesdk.PermissionCallback
import com.google.permission.PermissionRequest
import com.google.reflow.ReflowUtil
import com.google.sysinfo.PermissionUtils
import com.google.dateformat.DateUtils
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 保存到本地按钮的点击监听器 */
class SaveClickListener(private val activity: InviteShareActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save()
        } else {
            // Request for storage permission
            val request = PermissionRequest(activity)
            val storagePermission = ReflowUtil.STORAGE_PERMISSIONS
            request.permissions.apply {
                addAll(PermissionUtils.toList(*storagePermission))
            }
            request.request(PermissionCallback(activity, 1))
        }
    }

    /** Also run by PermissionCallback once the storage permission is granted (before Android Q). */
    fun save() {
        // Saving image to gallery
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val imageBytes = activity.renderPosterBytes() ?: return@launch
            // The name is "image-" plus the current time in the default time zone, formatted as
            // yyyy-MM-dd HH:mm:ss, plus ".jpeg".
            val fileName = "image-${
                DateUtils.format(
                    Date(System.currentTimeMillis()),
                    "yyyy-MM-dd HH:mm:ss",
                    TimeZone.getDefault()
                )
            }.jpeg"
            // A null result from insert ends the coroutine before the success toast is shown.
            MediaStoreInserter.insert(activity, fileName, imageBytes.inputStream()) ?: return@launch
            Toast.makeText(activity, "保存到相册成功", Toast.LENGTH_SHORT).show()
        }
    }
}
