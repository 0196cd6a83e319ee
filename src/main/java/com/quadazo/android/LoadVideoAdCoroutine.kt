/*
 * Builds an ad context from the activity, the platform queue, the log id and the user id, then
 * takes the first platform off the queue and posts a dispatcher for it to the UI thread. If
 * anything throws, the error is logged, reported through GameAd.dispatch with code 1003, and the
 * callback under GameAd.actionKey is removed.
 */
package com.quadazo.android

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.util.LinkedList

internal fun loadVideoAdCoroutine(
    activity: AppCompatActivity,
    adPlatforms: LinkedList<com.google.adplatform.AdPlatform>?,
    resolvedLogId: String?,
    arguments: com.google.gamesdk.AdArguments
) {
    try {
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity)
        // A null log id becomes an empty string in the first id argument but is passed as null in
        // the second.
        val adContext = com.google.adapi.AdContext(
            activity,
            adPlatforms,
            resolvedLogId ?: "",
            resolvedLogId,
            GameAd.actionKey,
            arguments.userId
        )
        // 取出队首的广告平台，交给主线程处理
        if (adPlatforms != null && adPlatforms.isNotEmpty()) {
            // poll removes the head, so each call uses up one platform, and the context's list no
            // longer holds it.
            val platform = adPlatforms.poll()
            if (platform != null) {
                adContext.activity.runOnUiThread(com.google.task.CallbackDispatcher(6, platform, adContext))
            }
        }
    } catch (e: Exception) {
        Log.e("GameAd", "loadVideoAd failed", e)
        GameAd.dispatch(false, resolvedLogId, 1003, e.message)
        com.google.actions.ActionRegistry.callbacks.remove(GameAd.actionKey)
    }
}
