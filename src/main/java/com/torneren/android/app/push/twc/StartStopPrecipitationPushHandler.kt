package com.torneren.android.app.push.twc

/**
 * Contract for start/stop precipitation alerts, taking only the data map from the Firebase
 * message.
 */
interface StartStopPrecipitationPushHandler {

    /**
     * Process a Start/Stop notification
     *
     * @param data message data payload from Firebase
     * @return is push payload handled
     */
    fun process(data: Map<String, String>): Boolean
}
