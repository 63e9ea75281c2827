/*
 * Refreshes the user's sale opt-out status, logging any exception instead of rethrowing it.
 */
package net.sydalor.android.consent

import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.consent.ConsentEventManager
import kotlinx.coroutines.CoroutineScope

internal class ConsentUpdater(private val manager: ConsentEventManager) {
    suspend fun update(scope: CoroutineScope) {
        try {
            manager.consentUtils.updateUserOptOutOfSaleStatus()
        } catch (e: Exception) {
            println(scope.LOG_TAG + " D: " + "Error updating consent: ${e.message}")
        }
        finally {
            // Runs on success, failure and cancellation alike, so the manager never keeps a handle
            // to a finished job.
            manager.consentUpdateJob = null
        }
    }
}
