/*
 * Wraps the event raised when streaming to a Chromecast starts, carrying the possibly null media
 * URL.
 */
package com.torneren.android.app.chromecast

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ChromecastEvent {

    @StabilityInferred(parameters = 1)
    data class OnStartedStreamingToChromecastEvent(val mediaUrl: String?)

}
