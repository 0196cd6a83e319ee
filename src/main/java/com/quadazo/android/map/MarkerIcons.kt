/*
 * Builds and applies map marker icons. composeIconBitmap and downloadBitmap fetch images through
 * Coil and draw a background plus an icon into one bitmap. applyMarkerIcon picks a loading path by
 * MapItem.iconType, sets the anchor, and starts or stops the pulse. Pulse animators live in the
 * shared animators map keyed by Marker, so startPulse and stopPulse both go through it to find a
 * marker's running animator. adjustInfoWindowOffset reads the same iconType and iconSize from the
 * marker's tag to place the info window.
 */
@file:JvmName("MarkerIcons")

package com.quadazo.android.map

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.createBitmap
import com.pellavia.hunter.R
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import com.google.ad.AdUtils
import com.google.appcore.AppGlobals
import com.google.logging.Logger2
import com.google.mapmarker.BlankMarkerIcon
import com.google.mapmarker.BounceScaleListener
import com.google.mapmarker.IconLoadCallback
import com.google.mapmarker.LatLngEvaluator
import com.google.mapmarker.MapItem
import com.google.mapmarker.MarkerSetIconRef
import com.google.mapmarker.SaveBitmapTarget
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import java.util.WeakHashMap

@JvmField
val sharedLoader = LatLngEvaluator()

// tencentmap 的动画管理器，用 WeakHashMap，自动回收
val animators = WeakHashMap<Marker, ValueAnimator>()

/**
 * Shared by every composed icon. The filter flag smooths the scaling that both drawBitmap calls in
 * composeIconBitmap perform.
 */
val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

suspend fun composeIconBitmap(
    icon: Bitmap, context: Context, iconBgUrl: String
): Bitmap {
    // The output is 28 by 40 dp. The background is stretched over all of it, and the icon fills
    // the 24 dp square from 2 to 26 dp. That leaves 2 dp to the right of the icon and 14 dp of
    // background below it.
    val destWidth: Int = AdUtils.dipToPxInt(AppGlobals.application.resources, 28)
    val destHeight: Int = AdUtils.dipToPxInt(AppGlobals.application.resources, 40)
    val destBitmap = createBitmap(destWidth, destHeight)

    val canvas = Canvas(destBitmap)
    // optString gives an empty string when the key is absent. An empty iconBgUrl and a failed
    // download both fall back to the bundled object_bg resource.
    var iconBgBitmap: Bitmap? = if (iconBgUrl.isNotEmpty()) downloadBitmap(context, iconBgUrl) else null
    if (iconBgBitmap == null) {
        iconBgBitmap =
            BitmapFactory.decodeResource(AppGlobals.application.resources, R.mipmap.object_bg)
    }
    val paint = bitmapPaint
    // decodeResource returns null when the resource can't be decoded as a bitmap. In that case
    // only the icon is drawn, on a transparent canvas.
    if (iconBgBitmap != null) {
        canvas.drawBitmap(
            iconBgBitmap,
            Rect(0, 0, iconBgBitmap.width, iconBgBitmap.height),
            Rect(0, 0, destBitmap.width, destBitmap.height),
            paint
        )
    }
    canvas.drawBitmap(
        icon,
        Rect(0, 0, icon.width, icon.height),
        Rect(
            AdUtils.dipToPxInt(AppGlobals.application.resources, 2),
            AdUtils.dipToPxInt(AppGlobals.application.resources, 2),
            AdUtils.dipToPxInt(AppGlobals.application.resources, 26),
            AdUtils.dipToPxInt(AppGlobals.application.resources, 26)
        ),
        paint
    )

    return destBitmap
}

/**
 * Suspends until Coil finishes loading url, using its disk and memory caches. Returns null for a
 * null or empty url, for any exception (which is logged), and for a result that is not a
 * BitmapDrawable, such as a failed load with no drawable.
 */
suspend fun downloadBitmap(context: Context, url: String?): Bitmap? {
    if (url.isNullOrEmpty()) return null
    return try {
        // 构建加载请求
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.allowConversionToBitmap(true)
        // Hardware bitmaps can't be drawn onto a software Canvas, and composeIconBitmap draws the
        // result that way.
        builder.allowHardware(false)
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        val request = builder.build()
        val loader = context.imageLoader

        // 执行请求并等待结果
        val result = loader.execute(request)

        val drawable: Drawable? = result.drawable
        if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            null
        }

    } catch (e: Exception) {
        Logger2.log("downloadBitmapSuspend error: ${e.message}")
        null
    }
}

/**
 * Returns the id of the MapItem stored as the marker's tag, or null when the tag is missing or of
 * another type.
 */
fun getMarkerIconUrl(marker: Marker): String? {
    val item = marker.tag as? MapItem
    return item?.id
}

/**
 * Returns at once because enqueue is asynchronous; the callback is invoked later through
 * IconLoadCallback. The request is sized to a square of sizeDp converted to px, so sizeDp 30 asks
 * for a 30 by 30 dp image.
 */
fun loadBubbleIcon(
    application: Application,
    url: String?,
    sizeDp: Int,
    callback: (Any?) -> Unit
) {
    val builder = ImageRequest.Builder(application)
    builder.data(url)
    builder.allowHardware(false)
    // 按 sizeDp 指定的宽高加载
    val px = AdUtils.dipToPxInt(application.resources, sizeDp)
    val size = Size(Dimension(px), Dimension(px))
    builder.size(SizeResolver(size))
    builder.target(IconLoadCallback(callback))

    application.imageLoader.enqueue(builder.build())
}

fun applyMarkerIcon(marker: Marker, item: MapItem, pulse: Boolean) {
    val obj = item.json
    Logger2.log("iconBgUrl ==" + obj.optString("iconBgUrl") + " iconType == " + item.iconType)

    // Type 1 loads a bubble icon sized by item.iconSize. Type 2 hands the loaded icon and
    // iconBgUrl to SaveBitmapTarget. Any other type gets the blank icon immediately. Both image
    // paths set the icon later through MarkerSetIconRef.
    when (item.iconType) {
        1 -> loadBubbleIcon(
            AppGlobals.application,
            item.icon,
            item.iconSize
        ) { MarkerSetIconRef(marker).invoke(it) }

        2 -> {
            val application = AppGlobals.application
            val url = item.icon
            val iconBgUrl = obj.optString("iconBgUrl")
            val iconTarget = MarkerSetIconRef(marker)
            Log.d("loadIconInBubble", "url = " + url + "  loadIconInBubble = " + iconBgUrl)
            val loader = application.imageLoader
            val builder = ImageRequest.Builder(application)
            builder.data(url)
            builder.allowHardware(false)
            builder.target(SaveBitmapTarget(application, iconBgUrl, iconTarget))
            loader.enqueue(builder.build())
        }

        else -> marker.setIcon(BlankMarkerIcon.blankIcon)
    }

    // Type 2 icons are anchored at bottom centre, so the icon's bottom edge sits on the marker
    // position; other types are centred. A type 2 marker with pulse false keeps any pulse that is
    // already running.
    if (item.iconType == 2) {
        marker.setAnchor(0.5f, 1f)
        if (pulse) {
            startPulse(marker)
        }
    } else {
        marker.setAnchor(0.5f, 0.5f)
        stopPulse(marker)
    }
}

fun startPulse(marker: Marker) {
    val running = animators[marker]
    // Returns early so a marker never gets a second animator while one is running.
    if (running != null && running.isRunning) {
        return
    }

    val bounceInterpolator = AccelerateDecelerateInterpolator()

    // The value runs from 0 to 7900 over 7900 ms, so each frame's value equals the milliseconds
    // elapsed in the current cycle. BounceScaleListener receives that value together with the
    // interpolator and the marker.
    val animator = ValueAnimator.ofFloat(0f, 7900f).apply {
        duration = 7900L
        repeatMode = ValueAnimator.RESTART
        // A random delay of 0 to 5999 ms keeps markers that start together from pulsing in step.
        startDelay = kotlin.random.Random.nextInt(0, 6000).toLong()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(BounceScaleListener(bounceInterpolator, marker))
    }

    // Replaces any earlier animator stored for this marker that was no longer running.
    animators[marker] = animator
    animator.start()
}

fun stopPulse(marker: Marker) {
    animators.remove(marker)?.cancel()
    // cancel leaves the last animated scale on the marker, so the scale is reset to 1 explicitly.
    // The reset also runs when no animator was stored.
    marker.setScale(1f, 1f)
}

/**
 * Sets only the vertical offset, converted from dp to px. Markers without a MapItem tag are left
 * unchanged.
 */
fun adjustInfoWindowOffset(marker: Marker) {
    val item = marker.tag as? MapItem ?: return
    // Type 2 uses a fixed offset of 26. Other types use item.iconSize, the same value
    // loadBubbleIcon receives as sizeDp.
    if (item.iconType == 2) {
        marker.setInfoWindowOffset(
            0,
            AdUtils.dipToPxInt(AppGlobals.application.resources, 26)
        )
    } else {
        marker.setInfoWindowOffset(
            0,
            AdUtils.dipToPxInt(AppGlobals.application.resources, item.iconSize)
        )
    }
}
