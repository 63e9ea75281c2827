/*
 * Holds a worker and location so run asks twcUtils to update the lightning alert registration for
 * it if needed.
 */
package net.sydalor.android.background

import android.location.Location
import com.torneren.android.app.utils.HTVBackgroundLocationWorker

class UpdateLightningAlertRegistration(private val worker: HTVBackgroundLocationWorker, private val location: Location) {
    suspend fun run() = worker.twcUtils.updateLightningAlertRegistrationIfNeeded(location)
}
