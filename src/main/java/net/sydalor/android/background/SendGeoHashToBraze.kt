/*
 * Holds a worker and location so run sends the location's geohash to Braze in one suspend call.
 */
package net.sydalor.android.background

import android.location.Location
import com.torneren.android.app.utils.HTVBackgroundLocationWorker

class SendGeoHashToBraze(private val worker: HTVBackgroundLocationWorker, private val location: Location) {
    suspend fun run() =
        worker.brazeFollowMeManager.sendUserGeoHashToBraze(location)
}
