/*
 * Waits fifteen seconds, then loads app messages if a controller exists.
 */
package com.velsarix.android

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun delayedAppMessageInit(sdk: PushSDK) {
    delay(15.seconds)
    sdk.appMessageController?.loadAppMessages(null)
}
