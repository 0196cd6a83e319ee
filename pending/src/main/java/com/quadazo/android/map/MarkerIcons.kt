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
import com.google.W.M2
import com.google.mapmarker.i
import com.google.mapmarker.l
import com.google.mapmarker.n
import com.google.mapmarker.p
import com.google.mapmarker.q
import com.google.mapmarker.r
import com.google.mapmarker.s
import com.google.mapmarker.v
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

val sharedLoader = n()

// tencentmap 的动画管理器，用 WeakHashMap，自动回收
val animators = WeakHashMap<Marker, ValueAnimator>()

val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

/**
 * Draws the background stretched over the whole 28-by-40 canvas, then the icon into the square
 * from 2 to 26 on both axes. Those two values go through the same call as the canvas size, so the
 * icon sits in the top part and leaves the lower strip showing only background.
 */
suspend fun composeIconBitmap(
    icon: Bitmap, context: Context, iconBgUrl: String
): Bitmap? {
    val destWidth: Int = com.google.C0.e.l(com.google.D5.e.a().resources, 28)
    val destHeight: Int = com.google.C0.e.l(com.google.D5.e.a().resources, 40)
    val destBitmap = createBitmap(destWidth, destHeight)

    val canvas = Canvas(destBitmap)
    // An empty URL skips the download. A null result from a failed or non-bitmap download falls
    // back to the bundled object_bg resource.
    var iconBgBitmap: Bitmap? = if (iconBgUrl.isNotEmpty()) downloadBitmap(context, iconBgUrl) else null
    if (iconBgBitmap == null) {
        iconBgBitmap =
            BitmapFactory.decodeResource(com.google.D5.e.a().resources, R.mipmap.object_bg)
    }
    val paint = bitmapPaint
    // decodeResource can still return null, and then only the icon is drawn, on a transparent
    // canvas.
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
            com.google.C0.e.l(com.google.D5.e.a().resources, 2),
            com.google.C0.e.l(com.google.D5.e.a().resources, 2),
            com.google.C0.e.l(com.google.D5.e.a().resources, 26),
            com.google.C0.e.l(com.google.D5.e.a().resources, 26)
        ),
        paint
    )

    return destBitmap
}

/**
 * Returns null for a null or empty URL, for any thrown exception (which is logged), and when the
 * result is not a BitmapDrawable.
 */
suspend fun downloadBitmap(context: Context, url: String?): Bitmap? {
    if (url.isNullOrEmpty()) return null
    return try {
        // 构建加载请求
        val builder = com.google.g0.f(context)
        builder.c = url
        builder.q = true
        builder.r_2 = false
        builder.v = com.google.g0.a_2.ENABLED
        builder.u_2 = builder.v
        val request = builder.a()
        val loader = M2.i(context)

        // 执行请求并等待结果
        val result = coroutineScope(coil.e(request, loader, null) as suspend CoroutineScope.() -> com.google.g0.i)

        val drawable: Drawable? = result.a()
        if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            null
        }

    } catch (e: Exception) {
        com.google.w2.g.a("downloadBitmapSuspend error: ${e.message}")
        null
    }
}

fun getMarkerIconUrl(marker: Marker): String? {
    val item = marker.tag as? i
    return item?.d()
}

fun loadBubbleIcon(
    application: Application,
    url: String?,
    sizeDp: Int,
    callback: (Any?) -> Unit
) {
    val builder = com.google.g0.f(application)
    builder.c = url
    builder.r_2 = false
    // 按 sizeDp 指定的宽高加载
    val px = com.google.C0.e.l(application.resources, sizeDp)
    val size = com.google.h0.h(com.google.h0.a_2(px), com.google.h0.a_2(px))
    builder.K = com.google.h0.e(size)
    builder.b()
    builder.d_3 = p(callback)
    builder.b()

    M2.i(application).b(builder.a())
}

fun applyMarkerIcon(marker: Marker, item: i, pulse: Boolean) {
    val obj = item.a
    com.google.w2.g.a("iconBgUrl ==" + obj.optString("iconBgUrl") + " iconType == " + item.c())

    // Only type 2 composes the icon onto a background. Any type other than 1 or 2 gets the fixed
    // icon v.a.
    when (item.c()) {
        1 -> loadBubbleIcon(
            com.google.D5.e.a(),
            item.a(),
            item.b(),
            q(marker)
        )

        2 -> {
            val application = com.google.D5.e.a()
            val url = item.a()
            val iconBgUrl = obj.optString("iconBgUrl")
            val iconTarget = r(marker)
            Log.d("loadIconInBubble", "url = " + url + "  loadIconInBubble = " + iconBgUrl)
            val loader = M2.i(application)
            val builder = com.google.g0.f(application)
            builder.c = url
            builder.r_2 = false
            builder.d_3 = s(application, iconBgUrl, iconTarget)
            builder.b()
            loader.b(builder.a())
        }

        else -> marker.setIcon(v.a)
    }

    // Type 2 anchors at bottom centre. Every other type is centred and has any running pulse
    // stopped, so a marker that changes type does not keep animating.
    if (item.c() == 2) {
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
    // A running animator is kept, so repeated calls do not stack animations. A finished or
    // cancelled one is replaced.
    val running = animators[marker]
    if (running != null && running.isRunning) {
        return
    }

    val ip = AccelerateDecelerateInterpolator()

    // The value range 0..7900 matches the 7900 ms duration.
    val animator = ValueAnimator.ofFloat(0f, 7900f).apply {
        duration = 7900L
        repeatMode = ValueAnimator.RESTART
        // The random delay of 0 to 5999 ms keeps markers out of step. startDelay applies only to
        // the first start, not to each repeat.
        startDelay = com.google.c5.e.Default.nextInt(0, 6000).toLong()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(l(ip, marker))
    }

    animators[marker] = animator
    animator.start()
}

fun stopPulse(marker: Marker) {
    // Scale is reset to 1 even when no animator was registered.
    animators.remove(marker)?.cancel()
    marker.setScale(1f, 1f)
}

fun adjustInfoWindowOffset(marker: Marker) {
    val item = marker.tag as? i ?: return
    // Type 2 uses a fixed offset of 26. Other types use item.b(), the same value loadBubbleIcon
    // receives as sizeDp.
    if (item.c() == 2) {
        marker.setInfoWindowOffset(
            0,
            com.google.C0.e.l(com.google.D5.e.a().resources, 26)
        )
    } else {
        marker.setInfoWindowOffset(
            0,
            com.google.C0.e.l(com.google.D5.e.a().resources, item.b())
        )
    }
}
