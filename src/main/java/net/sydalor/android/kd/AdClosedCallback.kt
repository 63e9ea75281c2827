/*
 * Binds an ApsAd and its controller into a no-argument function that reports the ad closing.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdClosedCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {
    /**
     * Each call logs, then forwards the same ad given at construction.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdClosed called")
        controller.c.onAdClosed(apsAd)
    }
}
