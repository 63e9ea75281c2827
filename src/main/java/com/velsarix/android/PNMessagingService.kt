/*
 * Receives Firebase Cloud Messaging callbacks and hands messages and token refreshes to
 * PNMessageHandler. Messages are passed on only when a PushSDK instance exists, and otherwise the
 * base service handles them. New tokens are forwarded whether or not an instance exists.
 */
package com.velsarix.android

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

internal class PNMessagingService : FirebaseMessagingService() {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Logged after the base class has processed the intent.
        PushLogHolder.logger.verbose("[PNMessagingService] Received intent: $intent")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        PushSDK.getInstanceOrNull()?.let {
            PNMessageHandler.handleRemoteMessage(message)
        } ?: run {
            super.onMessageReceived(message)
        }
    }

    override fun onNewToken(token: String) {
        PNMessageHandler.handleTokenRefresh(token)
    }
}
