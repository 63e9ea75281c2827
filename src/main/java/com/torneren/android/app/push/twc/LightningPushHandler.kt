package com.torneren.android.app.push.twc

/**
 * Contract for lightning alerts, taking only the data map from the Firebase message.
 */
interface LightningPushHandler {

    /**
     * Process a lightning push notification.
     *
     * @param data message data payload from Firebase
     * @return is push payload handled
     */
    fun process(data: Map<String, String>): Boolean
}
