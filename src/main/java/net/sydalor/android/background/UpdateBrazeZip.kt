/*
 * Holds a worker and zip so run updates Braze's current zip in one suspend call.
 */
package net.sydalor.android.background

import com.torneren.android.app.utils.HTVBackgroundLocationWorker

class UpdateBrazeZip(private val worker: HTVBackgroundLocationWorker, private val zip: String) {
    suspend fun run() =
        worker.brazeFollowMeManager.updateBrazeCurrentZip(zip)
}
