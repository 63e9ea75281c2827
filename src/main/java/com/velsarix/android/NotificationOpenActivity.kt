package com.velsarix.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Invisible activity a notification tap opens: hands the intent to the open processor, then
 * finishes.
 */
internal abstract class NotificationOpenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    private fun processIntent(intent: Intent?) {
        if (intent != null) {
            PNNotificationOpenedProcessor.processIntent(this, intent)
        }
        finish()
    }
}
