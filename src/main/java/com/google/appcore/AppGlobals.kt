package com.google.appcore

import android.app.Application
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Global values shared to the rest of the app.
 */
object AppGlobals {
    /**
     * The [Application] instance.
     */
    lateinit var application: Application

    @JvmField
    var initialized = false

    /**
     * The main thread coroutine dispatcher.
     */
    val lazyDispatcher by lazy {
        // This Handler is created on first access of lazyDispatcher, not when AppGlobals
        // initializes, and the dispatcher runs coroutines by posting to the main looper.
        val handler = Handler(Looper.getMainLooper())
        return@lazy handler.asCoroutineDispatcher()
    }

    @JvmField
    var tag = ""

    /**
     * A default coroutine scope whose child jobs fail
     * independently of each other.
     *
     * @see CoroutineScope
     * @see SupervisorJob
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Bound to the main looper as soon as AppGlobals is first touched, separate from the lazy
     * dispatcher's handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A shared cached thread pool.
     * @see Executors.newCachedThreadPool
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
