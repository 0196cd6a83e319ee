package com.google.appcore

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.io.InputStream

object MediaStoreInserter {
    /**
     * Adds a JPEG to the gallery (Pictures) and copies data into it. Returns the new image's Uri,
     * or null when the gallery refused the entry or gave no stream to write it; an entry that
     * cannot be written is removed again.
     */
    @JvmStatic
    fun insert(context: Context, fileName: String, data: InputStream): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            data.use { input -> resolver.openOutputStream(uri)?.use { input.copyTo(it) } ?: run { resolver.delete(uri, null, null); return null } }
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            throw e
        }
        return uri
    }
}
