/*
 * Reports that an in-app message with the given HTML was dismissed by passing it to the listener's
 * user-properties coordinator.
 */
package net.sydalor.android.messaging

import com.torneren.android.app.push.HTVInAppMessageManagerListener

class InAppMessageDismissJob(
    private val listener: HTVInAppMessageManagerListener,
    private val html: String
) {
    suspend fun run() {
        listener.firebaseUserPropertiesCoordinator.handleInAppMessageDismissed(html)
    }
}
