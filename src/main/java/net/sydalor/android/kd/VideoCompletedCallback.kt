/*
 * Wraps a controller and an ApsAd as a callable that reports video completion, in the same shape
 * as the other callbacks.
 */
package net.sydalor.android.kd

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdController
import com.amazon.aps.ads.ApsLog

class VideoCompletedCallback(private val controller: ApsAdController, private val apsAd: ApsAd): () -> Unit {

    /**
     * Keeps the same log-then-notify order as the other callbacks.
     */
    override fun invoke() {
        ApsLog.d(controller.b, "onVideoCompleted called")
        controller.c.onVideoCompleted(apsAd)
    }
}
