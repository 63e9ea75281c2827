package com.torneren.android.app.push.velsarix

import com.google.firebase.messaging.RemoteMessage

/**
 * Contract for deciding whether a Firebase message belongs to Velsarix and consuming it.
 */
interface VelsarixPushHandler {

    /**
     * Process a Velsarix push notification.
     *
     * @param remoteMessage message from Firebase
     * @return is push payload handled
     */
    fun process(remoteMessage: RemoteMessage): Boolean
}
