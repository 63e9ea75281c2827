/*
 * A function object that, when invoked, reports a fired impression for the ad it was built with.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class ImpressionFiredCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit  {
    /**
     * Logging comes first, so the line appears even if the notification throws.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onImpressionFired called")
        controller.c.onImpressionFired(apsAd)
    }
}
