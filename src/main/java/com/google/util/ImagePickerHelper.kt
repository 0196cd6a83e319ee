/*
 * Registers two activity-result launchers on the activity's own registry. One opens a document
 * picker filtered by MIME type. The other asks a camera app to write into a file exposed through a
 * FileProvider Uri. Each launcher delivers a Uri to its own CallbackBridge, built from this helper
 * and the activity, or null when the user cancels. The capture contract remembers its target Uri
 * between building the intent and reading the result.
 */
package com.google.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.imagepicker.ImageCaptureConfig
import com.google.imagepicker.ImagePickerType
import com.google.invite.CallbackBridge
import java.io.File

/**
 * Gallery pick (imageLauncher) and camera capture (captureLauncher, into captureDir/images/capture.jpg).
 * Either result Uri goes to CallbackBridge, which copies the image to cacheDir/image-picked.jpg
 * and tells the script onImagePicked.
 */
class ImagePickerHelper(activity: AppCompatActivity) {
    val contentResolver: ContentResolver = activity.contentResolver
    /**
     * The cache directory path. The capture launcher itself takes its folder from the
     * ImageCaptureConfig passed at launch.
     */
    val captureDir: String = activity.cacheDir.path

    // Registered on the registry itself: the picker is made on demand, after the activity started.
    val imageLauncher: ActivityResultLauncher<ImagePickerType> = activity.activityResultRegistry.register(
        "image_picker_pick", object : ActivityResultContract<ImagePickerType, Any?>() {
            // input.type is the MIME filter. CATEGORY_OPENABLE restricts results to content that
            // can be opened as a stream.
            override fun createIntent(context: Context, input: ImagePickerType) =
                Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input.type)

            // Any result code other than OK yields null. Otherwise the picked item's content Uri
            // is taken from the result intent.
            override fun parseResult(resultCode: Int, intent: Intent?) =
                if (resultCode == Activity.RESULT_OK) intent?.data else null
        }, CallbackBridge(this, activity)
    )

    /**
     * Registry keys must be distinct, so the two launchers use different keys and each result
     * reaches its own callback.
     */
    val captureLauncher: ActivityResultLauncher<ImageCaptureConfig> = activity.activityResultRegistry.register(
        "image_picker_capture", object : ActivityResultContract<ImageCaptureConfig, Any?>() {
            // Carries the target Uri from createIntent to parseResult, because the camera's result
            // intent need not return it.
            private var output: Uri? = null

            override fun createIntent(context: Context, input: ImageCaptureConfig): Intent {
                val file = File(input.directory, input.relativePath)
                // Creates the parent folders first so the camera can write to a fresh path, for
                // example the images folder of images/capture.jpg.
                file.parentFile?.mkdirs()
                // The authority packageName + ".fileprovider" must match a declared provider whose
                // configured paths cover the file, or getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                output = uri
                // The write grant lets the camera app write through the content Uri.
                return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }

            // On OK this returns the Uri saved by the most recent createIntent call, not the
            // intent's data.
            override fun parseResult(resultCode: Int, intent: Intent?) =
                if (resultCode == Activity.RESULT_OK) output else null
        }, CallbackBridge(this, activity)
    )
}
