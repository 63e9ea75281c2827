/*
 * Holds a worker and location so run asks twcUtils to update the storm alert registration for it
 * if needed.
 */
package net.sydalor.android.background

import android.location.Location
import com.torneren.android.app.utils.HTVBackgroundLocationWorker

class UpdateStormAlertRegistration(private val worker: HTVBackgroundLocationWorker, private val location: Location) {
    suspend fun run() = worker.twcUtils.updateStormAlertRegistrationIfNeeded(location)
}
