/*
 * Suspends for 3000 ms without blocking, then passes a new a_2 built from 5 and the activity to
 * runOnUiThread.
 */
package com.quadazo.android

import kotlinx.coroutines.delay

internal suspend fun splashDismissCoroutine(activity: MainActivity) {
    delay(3000)
    activity.runOnUiThread(com.google.s.a_2(5, activity))
}
