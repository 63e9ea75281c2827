/*
 * Binds an ApsAd and its controller into a no-argument function that reports a click on that ad.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdClickedCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {

    /**
     * Each call logs first, then forwards the captured ad.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdClicked called")
        controller.c.onAdClicked(apsAd)
    }
}
