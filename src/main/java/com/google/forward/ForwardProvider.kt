/*
 * Writes the image bytes to a cache file named after target, shares it to a fixed WeChat activity
 * through a FileProvider content URI, and reports the outcome to the callback.
 */
package com.google.forward

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.bytesource.ByteSource
import com.google.mapmarker.IconLoadCallback
import com.google.share.TypedMessageListener
import java.io.File

/**
 * Shares the image straight to the WeChat app with the system share intent (no OpenSDK):
 * "towxsession" to a chat, "towxtimeline" to Moments.
 */
class ForwardProvider(private val activity: AppCompatActivity, private val target: String) : TypedMessageListener {

    override fun dispatch(source: ByteSource, callback: IconLoadCallback) {
        // The same target always uses the same file, so each dispatch overwrites the previous
        // image.
        val file = File(activity.cacheDir, "$target.jpg")
        file.writeBytes(source.data.bytes)
        // Any target other than "towxtimeline" goes to the chat screen.
        val ui = if (target == "towxtimeline") "ShareToTimeLineUI" else "ShareImgUI"
        // getUriForFile needs a FileProvider with authority packageName + ".fileprovider" covering
        // the cache dir, and it runs outside runCatching.
        val intent = Intent(Intent.ACTION_SEND)
            .setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.$ui")
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A failed start, such as ActivityNotFoundException when WeChat is absent, reports code 2
        // with the exception message. Success reports the target.
        runCatching { activity.startActivity(intent) }
            .onSuccess { callback.showAd(activity, target) }
            .onFailure { callback.showAdWithPlacement(activity, 2, it.message) }
    }
}
