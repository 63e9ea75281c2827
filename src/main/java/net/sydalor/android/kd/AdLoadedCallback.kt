/*
 * Reports a loaded ad when invoked, holding the ad and controller given at construction.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class AdLoadedCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {
    /**
     * Repeated calls repeat both the log line and the notification.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onAdLoaded called")
        controller.c.onAdLoaded(apsAd)
    }
}
