/*
 * Ignores both arguments and throws NullPointerException on every call.
 */
package com.quadazo.android

import androidx.appcompat.app.AppCompatActivity

internal fun orderInfoCoroutine(activity: AppCompatActivity, orderInfo: com.google.base.ServiceBase?) {
    throw NullPointerException()
}
