package com.torneren.android.app.application

import com.velsarix.android.callbacks.PNNotificationLifecycleCallbacks
import com.velsarix.android.models.PNNotificationInteraction

/**
 * The push SDK's notification callbacks, registered by [Application.onCreate]: a tapped push's
 * destination is routed through the app's own deep-link handling.
 */
class ApplicationInitVelsarixClosure(private val application: Application) : PNNotificationLifecycleCallbacks {
    override fun onPushSDKDidReceiveNotificationDestination(
        destination: String,
        interaction: PNNotificationInteraction
    ): Boolean {
        application.velsarixNotificationOpenHandler.onPushOpened(interaction.context, destination)
        return true
    }
}
