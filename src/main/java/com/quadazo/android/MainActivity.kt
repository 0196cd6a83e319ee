/*
 * Hosts the Cocos game. On creation it lays a full-screen splash mask with a centered logo over
 * the content, initializes SDKWrapper and GameCore, and starts the coroutine that dismisses the
 * splash. The other lifecycle callbacks, back presses, activity results, new intents and state
 * save and restore are forwarded to the shared SDKWrapper. Every touch event goes to GameCore
 * instead of the default dispatch.
 */
package com.quadazo.android

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.pellavia.hunter.R
import com.cocos.lib.CocosActivity
import com.cocos.service.SDKWrapper
import kotlinx.coroutines.launch

class MainActivity : CocosActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 显示启动遮罩
        val mask = FrameLayout(this).apply {
            // With a fixed tag, the mask view can be found later with findViewWithTag, without
            // keeping a reference to it.
            tag = "SPLASH_MASK_TAG"
            setBackgroundColor(Color.parseColor("#111111"))
            val logo = ImageView(context).apply {
                setImageResource(R.drawable.ic_launch_two)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            addView(logo, params)
        }
        // addContentView stacks the mask on top of the content that super.onCreate set.
        // MATCH_PARENT in both directions makes it cover the whole window.
        addContentView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        SDKWrapper.shared().init(this)

        GameCore.INSTANCE.initActivity(this)

        // 3秒后在主线程执行
        lifecycleScope.launch {
            // lifecycleScope cancels this when the activity is destroyed, so if destruction comes
            // within the three-second wait, the dismissal step never runs.
            splashDismissCoroutine(this@MainActivity)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // GameCore's result is returned and super is never called, so views get touches only
        // through GameCore. A null event throws because of !!.
        return GameCore.INSTANCE.dispatchTouchEvent(ev!!)
    }

    override fun onResume() {
        super.onResume()
        SDKWrapper.shared().onResume()
    }

    override fun onPause() {
        super.onPause()
        SDKWrapper.shared().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy always runs, but the SDK is told only when this activity is the root of
        // its task.
        if (!isTaskRoot) {
            return
        }
        SDKWrapper.shared().onDestroy()
    }

    override fun onBackPressed() {
        // The SDK sees the back press before super, which may finish the activity.
        SDKWrapper.shared().onBackPressed()
        super.onBackPressed()
    }

    override fun onRestart() {
        super.onRestart()
        SDKWrapper.shared().onRestart()
    }

    override fun onStart() {
        super.onStart()
        SDKWrapper.shared().onStart()
    }

    override fun onStop() {
        super.onStop()
        SDKWrapper.shared().onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        SDKWrapper.shared().onNewIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // For restore, save, configuration change and low memory, the SDK is called before super.
        // For start, restart, resume, pause, stop, activity results and new intents, it is called
        // after super.
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        SDKWrapper.shared().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        SDKWrapper.shared().onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        SDKWrapper.shared().onLowMemory()
        super.onLowMemory()
    }
}
