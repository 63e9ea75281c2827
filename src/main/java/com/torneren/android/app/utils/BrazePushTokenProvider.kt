/*
 * Returns the push token registered with Braze for this Context, or an empty string when none is
 * registered.
 */
package com.torneren.android.app.utils

import android.content.Context
import com.braze.Braze

class BrazePushTokenProvider : PushTokenProvider {
    override fun getPushToken(context: Context): String = Braze.getInstance(context).registeredPushToken ?: ""
}
