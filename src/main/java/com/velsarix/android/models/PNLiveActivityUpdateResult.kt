/*
 * Tells the caller whether to keep the activity going or end it, each optionally with a
 * notification builder.
 */
package com.velsarix.android.models

import androidx.core.app.NotificationCompat

/**
 * Represents the result of [PNLiveActivityHandler.onUpdate].
 */
sealed class PNLiveActivityUpdateResult {
    data class Ok(val value: NotificationCompat.Builder? = null) : PNLiveActivityUpdateResult()
    data class End(val value: NotificationCompat.Builder? = null) : PNLiveActivityUpdateResult()
}
