/*
 * Packs a controller and an ApsAd into a callable that reports a failed load, usable wherever ()
 * -> Unit is expected.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdFailedToLoadCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {
    /**
     * Logs before it notifies, with the ad fixed at construction.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdFailedToLoad called")
        controller.c.onAdFailedToLoad(apsAd)
    }
}
