package com.velsarix.android.callbacks

import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction

/**
 * Callbacks called when an app message is shown, interacted with or fails to be processed.
 */
interface PNAppMessageLifecycleCallbacks {
    /**
     * Called whenever there is an interaction on an app message.
     *
     * @param interaction representing the interaction that occurred.
     * @param appMessage the AppMessage the interaction occurred on.
     *
     * @return {@code false} by default.
     */
    fun onPushSDKDidReceiveAppMessageInteraction(
        interaction: PNAppMessageInteraction,
        appMessage: PNAppMessage
    ): Boolean = false

    /**
     * Called right before an AppMessage is displayed.
     *
     * @param appMessage the AppMessage to be displayed.
     */
    fun onPushSDKWillPresentAppMessage(appMessage: PNAppMessage) {}

    /**
     * Called when the AppMessage fails to be processed due to an error.
     *
     * @param message message describing the error.
     * @param appMessage the AppMessage that could not be processed.
     */
    fun onPushSDKDidFailToProcessMessage(message: String, appMessage: PNAppMessage) {}
}
