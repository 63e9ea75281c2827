/*
 * Builds a coroutine block that sends the update request to the signals manager; a null manager
 * makes the block throw NullPointerException when run.
 */
package net.sydalor.android.signals

import androidx.privacysandbox.ads.adservices.signals.ProtectedSignalsManager
import androidx.privacysandbox.ads.adservices.signals.UpdateSignalsRequest
import kotlinx.coroutines.CoroutineScope

fun updateSignalsBlock(
    protectedSignalsManager: ProtectedSignalsManager?,
    updateSignalsRequest: UpdateSignalsRequest
): suspend CoroutineScope.() -> Unit = {
    protectedSignalsManager!!.updateSignals(updateSignalsRequest)
}
