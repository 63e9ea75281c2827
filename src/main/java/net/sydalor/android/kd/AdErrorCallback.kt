/*
 * Captures an ApsAd with its controller so that calling this object reports an ad error.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdErrorCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {
    /**
     * The debug line is written before onAdError is reached.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdError called")
        controller.c.onAdError(apsAd)
    }
}
