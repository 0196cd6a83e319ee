package com.quadazo.android

import androidx.appcompat.app.AppCompatActivity

internal fun orderInfoCoroutine(activity: AppCompatActivity, orderInfo: com.google.q2.a_2?) {
    throw NullPointerException()
}
