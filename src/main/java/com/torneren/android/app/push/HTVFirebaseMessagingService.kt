/*
 * Receives every Firebase push and token and offers each message to three handlers in a fixed
 * order: Braze, then TWC, then Velsarix. It stops at the first handler that reports success. The
 * TWC and Velsarix handlers share one lazily built notification creator, which takes the injected
 * foreground tracker. None of these objects is built until a message gets past Braze.
 */
package com.torneren.android.app.push

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torneren.android.app.push.velsarix.VelsarixPushHandler
import com.torneren.android.app.push.velsarix.VelsarixPushHandlerImpl
import com.torneren.android.app.push.twc.LightningPushHandlerImpl
import com.torneren.android.app.push.twc.StartStopPrecipitationPushHandlerImpl
import com.torneren.android.app.push.twc.TWCPushHandler
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreator
import com.velsarix.android.PushSDK
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Firebase delivers every push and token to this one service, so it hands each message to the
 * Braze, TWC and Velsarix handlers in turn.
 */
class HTVFirebaseMessagingService : BrazeFirebaseMessagingService() {
    private val foreground: IForeground by inject<IForeground>()
    /**
     * Built on first use rather than at construction, and both handlers below share this one
     * instance.
     */
    private val notificationCreator: INotificationCreator by lazy {
        NotificationCreator(this, foreground)
    }

    /**
     * Combines the lightning and start/stop-precipitation handlers; handle receives only the
     * message's data map, not the whole RemoteMessage.
     */
    private val twcPushHandler: TWCPushHandler by lazy {
        TWCPushHandler(
            LightningPushHandlerImpl(notificationCreator),
            StartStopPrecipitationPushHandlerImpl(notificationCreator),
        )
    }

    private val velsarixPushHandler: VelsarixPushHandler by lazy {
        VelsarixPushHandlerImpl(notificationCreator)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag(LOG_TAG).d("HTVFirebaseMessagingService.onMessageReceived: Push received: $remoteMessage")

        // Order matters: a message Braze accepts never reaches TWC or Velsarix, and each later
        // handler runs only when every earlier one returns false.
        if (handleBrazeRemoteMessage(this, remoteMessage)) {
            Timber.tag(LOG_TAG).d("handled Braze push notification with success!")
            return
        }

        if (twcPushHandler.handle(remoteMessage.data)) {
            Timber.tag(LOG_TAG).d("handled TWC push notification with success!")
            return
        }

        if (velsarixPushHandler.process(remoteMessage)) {
            Timber.tag(LOG_TAG).d("handled Velsarix push notification with success!")
            return
        }

        // Reached only when all three handlers return false, so the message produces nothing
        // beyond this warning.
        Timber.tag(LOG_TAG).w("Could not handle push notification with Braze, TWC, or Velsarix!")
    }

 override fun onNewToken(token: String) {
     Timber.tag(LOG_TAG).d("HTVFirebaseMessagingService.push onNewToken: $token")
     // The super call registers the token with Braze; Velsarix needs it separately, so both receive
     // every new token.
     super.onNewToken(token)
     PushSDK.handleOnNewToken(token)
 }
}
