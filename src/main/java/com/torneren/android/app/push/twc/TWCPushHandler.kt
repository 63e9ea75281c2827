/*
 * Routes a push payload to a handler by its numeric "typ" field and returns that handler's result.
 * An empty map, a missing typ or an unlisted number yields false.
 */
package com.torneren.android.app.push.twc

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class TWCPushHandler(private val lightningPushHandler: LightningPushHandler, private val startStopPrecipitationPushHandler: StartStopPrecipitationPushHandler) {
    fun handle(data: Map<String, String>): Boolean {
        return if(data.isEmpty()) {
            false
        } else {
            Timber.tag(LOG_TAG)
            Timber.d("TWC message data payload: $data")
            // toIntOrNull sends a non-numeric typ to the else branch, the same as a missing one.
            when (data["typ"]?.toIntOrNull()) {
                //Lightning
                3 -> lightningPushHandler.process(data)
                8 -> startStopPrecipitationPushHandler.process(data)
                else -> {
                    Timber.tag(LOG_TAG)
                    Timber.w(null as Throwable?, "Could not process TWC type ${data["typ"]}")
                    false
                }
            }
        }
    }
}
