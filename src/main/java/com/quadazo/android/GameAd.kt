/*
 * Starts a rewarded video ad from script-supplied arguments and reports one close result back to
 * the script layer. openAd normalizes the arguments and parses the platform list. It resets the
 * session state, registers handleAdEvent in ActionRegistry under actionKey, then launches loading
 * on the main scope. Ad events set the reward flag, or on error or close send a single result and
 * clean up. dispatch builds that result as JSON, queues it, and flushes the queue on the main
 * looper, retrying while the native bridge cannot be reached.
 */
package com.quadazo.android

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.cocos.lib.JsbBridge
import com.google.actions.ActionRegistry
import com.google.adevent.AdEvent
import com.google.adplatform.AdPlatform
import com.google.gamesdk.AdArguments
import com.google.gamesdk.AdPayload
import com.google.gamesdk.PendingEvent
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
object GameAd {

    private const val TAG = "GameAd"
    /**
     * With RETRY_DELAY_MS of 200, thirty retries let an undeliverable event wait about six seconds
     * before it is dropped.
     */
    private const val MAX_RETRY = 30
    private const val RETRY_DELAY_MS = 200L

    private val scope = MainScope()
    /**
     * Set by the reward event and read at close to decide whether the result is a success.
     */
    private val rewardFlag = AtomicBoolean(false)
    /**
     * Ensures at most one result per ad session; openAd and cleanup reset it.
     */
    private val dispatched = AtomicBoolean(false)
    internal val actionKey = GameAd::class.java
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingEvents = ConcurrentLinkedQueue<PendingEvent>()

    /**
     * Removes the registered handler only once a result has gone out, then clears both flags for
     * the next session.
     */
    private fun cleanup() {
        if (dispatched.get()) {
            ActionRegistry.callbacks.remove(actionKey)
        }
        rewardFlag.set(false)
        dispatched.set(false)
    }

    internal fun dispatch(
        isSuccess: Boolean,
        logId: String?,
        code: Int?,
        message: String?,
    ) {
        // getAndSet makes the first caller win, so a close arriving after an error result returns
        // here silently.
        if (dispatched.getAndSet(true)) return
        val json = JSONObject().apply {
            put("isSuccess", isSuccess)
            // A null logId is sent as an empty string, while a null code or message leaves that
            // key out.
            put("logId", logId ?: "")
            code?.let { put("code", it) }
            message?.let { put("message", it) }
        }
        enqueueEvent("adCloseed", json.toString())
    }

    private fun enqueueEvent(name: String, payload: String) {
        pendingEvents.add(PendingEvent(name, payload))
        // Queueing first and then posting keeps sends on the main thread and in FIFO order,
        // whatever thread called dispatch.
        mainHandler.post(Runnable { flushPendingEvents() })
    }

    private fun flushPendingEvents() {
        while (true) {
            // peek rather than poll keeps a failed event at the head, so later events wait behind
            // it and order is kept.
            val evt = pendingEvents.peek() ?: return
            if (trySendToScript(evt)) {
                pendingEvents.poll()
                continue
            }
            // Each failed send raises the count; a retry is scheduled while it stays within
            // MAX_RETRY, otherwise the event is dropped and the loop moves on.
            evt.attempts += 1
            if (evt.attempts <= MAX_RETRY) {
                mainHandler.postDelayed(
                    Runnable { flushPendingEvents() },
                    RETRY_DELAY_MS,
                )
                return
            } else {
                Log.e(TAG, "Discarding event ${evt.name} after $MAX_RETRY attempts")
                pendingEvents.poll()
            }
        }
    }

    private fun trySendToScript(evt: PendingEvent): Boolean {
        return try {
            JsbBridge.sendToScript(evt.name, evt.payload)
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.w(TAG, "JsbBridge not ready, retry later: ${evt.name}")
            false
        } catch (t: Throwable) {
            Log.e(TAG, "sendToScript error: ${evt.name}", t)
            true
        }
    }

    private fun handleAdEvent(event: AdEvent, logId: String?) {
        // A code carried by the event wins. Otherwise it comes from the method name, so a close
        // without a code gives 1005.
        val failureCode = event.code ?: when (event.methodName) {
            "METHOD_ON_VIDEO_SHOW" -> 1002
            "METHOD_ON_VIDEO_LOADING" -> 1001
            "METHOD_ON_VIDEO_COMPLETE" -> 1004
            "METHOD_ON_VIDEO_CLOSE" -> 1005
            "METHOD_ON_VIDEO_ERROR" -> 1003
            else -> null
        }
        when (event.methodName) {
            "METHOD_ON_VIDEO_REWARD" -> {
                rewardFlag.set(true)
            }

            "METHOD_ON_ERROR",
            "METHOD_ON_NO_AD",
            "METHOD_ON_VIDEO_ERROR",
            -> {
                // METHOD_ON_ERROR and METHOD_ON_NO_AD map to no code, so they fall back to 1003
                // here.
                dispatch(false, logId, failureCode ?: 1003, "video error")
                cleanup()
            }

            "METHOD_ON_VIDEO_CLOSE" -> {
                // Success requires that the reward event arrived before close.
                val success = rewardFlag.get()
                dispatch(success, logId, failureCode, null)
                cleanup()
            }

            else -> Unit
        }
    }

    // The first argument may carry the whole JSON payload when no items are given.
    private fun normalizeArguments(
        rawLogId: String?,
        rawItemsJson: String?,
        rawUserId: String?,
    ): AdArguments {
        var logId: String? = rawLogId
        var items: String? = rawItemsJson
        var userId: String? = rawUserId
        val trimmed = rawLogId?.trim()

        // For example, openAd with a JSON text in the first argument and blank items treats that
        // whole text as the items payload.
        if (rawItemsJson.isNullOrBlank() && !trimmed.isNullOrEmpty() &&
            (trimmed.startsWith("{") || trimmed.startsWith("["))
        ) {
            // Array input gives no logId, and object input takes it from logId or log_id.
            logId = null
            if (trimmed.startsWith("{")) {
                try {
                    val root = JSONObject(trimmed)
                    logId = root.optString("logId").takeIf { it.isNotBlank() }
                        ?: root.optString("log_id").takeIf { it.isNotBlank() }
                    // An explicitly passed userId is kept over the one in the JSON.
                    if (userId == null) {
                        userId = root.optString("userId").takeIf { it.isNotBlank() }
                            ?: root.optString("user_id").takeIf { it.isNotBlank() }
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "normalizeArguments parse error", e)
                }
            }
            items = trimmed
        }
        return AdArguments(logId, items, userId)
    }

    @JvmStatic
    @JvmOverloads
    fun openAd(
        logId: String? = null,
        itemsJson: String? = null,
        userId: String? = null,
    ) {
        val arguments = normalizeArguments(logId, itemsJson, userId)
        // Without an activity a failure is sent and no handler is registered.
        val activity = GameCore.INSTANCE.activity as? AppCompatActivity
        if (activity == null) {
            dispatch(false, arguments.logId, 1003, "activity is null")
            return
        }
        val payload = parseAdPayload(arguments.itemsJson)
        // The normalized logId takes precedence over the payload's log_id.
        val finalLogId = arguments.logId ?: payload.logId
        val ads = payload.platforms
        if (ads.isEmpty()) {
            dispatch(false, finalLogId, 1003, "empty ad list")
            return
        }

        // Resetting before registering stops a previous session's flags or handler from affecting
        // this one.
        rewardFlag.set(false)
        dispatched.set(false)
        ActionRegistry.callbacks.remove(actionKey)

        val eventHandler = AdEventHandler@{ event: AdEvent ->
            handleAdEvent(event, finalLogId)
        }
        ActionRegistry.callbacks[actionKey] = eventHandler

        scope.launch {
            loadVideoAdCoroutine(activity, ads, finalLogId, arguments)
        }
    }

    private fun parseAdPayload(itemsJson: String?): AdPayload {
        // A blank payload gives an empty list, which openAd reports as an empty ad list.
        if (itemsJson.isNullOrBlank()) return AdPayload(null, LinkedList())
        val adList = LinkedList<AdPlatform>()
        var logId: String? = null

        try {
            val trimmed = itemsJson.trim()
            when {
                trimmed.startsWith("[") -> {
                    val jsonArray = JSONArray(trimmed)
                    adList.addAll(parseAdArray(jsonArray))
                }

                trimmed.startsWith("{") -> {
                    val jsonObject = JSONObject(trimmed)
                    // Only the log_id key is read here, not logId.
                    logId = jsonObject.optString("log_id").takeIf { it.isNotBlank() }
                    // An object without an items array counts as a single entry, e.g.
                    // {"ad_id":"x","ad_platform":2} gives one platform.
                    val itemsArray = jsonObject.optJSONArray("items") ?: JSONArray().apply {
                        put(jsonObject)
                    }
                    adList.addAll(parseAdArray(itemsArray))
                }
            }
        } catch (e: JSONException) {
            Log.e(TAG, "parseAdPayload error", e)
        }

        return AdPayload(logId, adList)
    }

    private fun parseAdArray(array: JSONArray): List<AdPlatform> {
        val list = LinkedList<AdPlatform>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val adId = item.optString("ad_id", item.optString("adId"))
            // Keys are tried in order: ad_platform, then ad_plat, then adPlat, with -1 when all
            // are absent.
            val platform = item.optInt("ad_platform", item.optInt("ad_plat", item.optInt("adPlat", -1)))
            // Entries with a blank id or a platform of zero or below are skipped.
            if (!adId.isNullOrBlank() && platform > 0) {
                list.add(AdPlatform(adId, platform))
            }
        }
        return list
    }

}
