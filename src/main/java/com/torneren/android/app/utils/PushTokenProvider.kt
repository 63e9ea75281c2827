package com.torneren.android.app.utils

import android.content.Context

/** The device's push token, as the push provider registered it. */
interface PushTokenProvider {
    fun getPushToken(context: Context): String
}
