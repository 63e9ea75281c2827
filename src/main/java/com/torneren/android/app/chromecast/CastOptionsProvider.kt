/*
 * Configures the Cast framework for the app and sets up its media notification. The notification
 * has four actions: rewind, play/pause toggle, forward and stop casting. Rewind and forward move
 * by 30 seconds. Both tapping the notification and the expanded controller open
 * ExpandedCastControlsActivity. The returned options also enable the reconnection service and let
 * a saved session resume.
 */
package com.torneren.android.app.chromecast

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

@StabilityInferred(parameters = 1)
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(appContext: Context): CastOptions {
        // The int array picks positions in the action list for the compact notification view:
        // index 1 is the play/pause toggle and index 3 is stop casting. The skip step 30L*1000L =
        // 30000 ms is the jump used by rewind and forward.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(
                listOf(
                    MediaIntentReceiver.ACTION_REWIND,
                    MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                    MediaIntentReceiver.ACTION_FORWARD,
                    MediaIntentReceiver.ACTION_STOP_CASTING
                ),
                intArrayOf(1, 3)
            )
            .setSkipStepMs(30L*1000L)
            .setTargetActivityClassName(ExpandedCastControlsActivity::class.java.name)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedCastControlsActivity::class.java.name)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .setEnableReconnectionService(true)
            .setResumeSavedSession(true)
            .build()
    }

    /**
     * Returning null means no session providers besides the Cast one are offered.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null // No additional session providers available
    }
}
