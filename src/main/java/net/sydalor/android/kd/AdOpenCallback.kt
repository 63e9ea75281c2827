/*
 * Turns an ApsAd and its controller into a () -> Unit that signals the ad opened.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdOpenCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit  {
    /**
     * Each call logs before it notifies, always with the same ad.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdOpen called")
        controller.c.onAdOpen(apsAd)
    }
}
