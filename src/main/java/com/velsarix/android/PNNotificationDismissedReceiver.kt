package com.velsarix.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the delete intent of a shown notification (swiped away or cleared) and hands it to the
 * open processor as a "pn_action_dismiss" interaction.
 */
internal class PNNotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PNNotificationOpenedProcessor.processIntent(context, intent)
    }
}
