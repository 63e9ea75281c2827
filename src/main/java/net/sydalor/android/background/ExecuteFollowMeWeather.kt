/*
 * Binds a worker and zip so the follow-me weather call can run later as one suspend call.
 */
package net.sydalor.android.background

import com.torneren.android.app.utils.HTVBackgroundLocationWorker

class ExecuteFollowMeWeather(private val worker: HTVBackgroundLocationWorker, private val zip: String) {
    suspend fun run() =
        worker.brazeFollowMeManager.executeFollowMeWeather(zip)
}
