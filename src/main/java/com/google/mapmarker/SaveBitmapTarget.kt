/*
 * Receives the result of a Coil image load and, on success, passes the bitmap to
 * loadIconInBubbleCoroutine on the IO dispatcher in AppGlobals.scope, which hands its result to
 * the callback; start and error events do nothing.
 */
package com.google.mapmarker

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import com.quadazo.android.map.loadIconInBubbleCoroutine
import com.google.appcore.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveBitmapTarget(application:Application, private val fileName:String, private val callback:MarkerSetIconRef): Target{
    private val context:Context = application

    override fun onStart(drawable: Drawable?) {
    }

    override fun onSuccess(drawable: Drawable) {
        // Requires a BitmapDrawable, since any other drawable type makes this cast throw.
        val bitmap = (drawable as BitmapDrawable).bitmap
        AppGlobals.scope.launch(Dispatchers.IO) { loadIconInBubbleCoroutine(bitmap, context, fileName) { callback.invoke(it) } }
    }

    override fun onError(drawable: Drawable?) {
    }
}
