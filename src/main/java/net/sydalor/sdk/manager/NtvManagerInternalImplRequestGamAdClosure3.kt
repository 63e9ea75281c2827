/*
 * Failure callback for a GAM request: it passes the possibly null error and the ad view to
 * CoreCache.failAdIn under the placement id, with no position or container.
 */
package net.sydalor.sdk.manager

import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache

internal class NtvManagerInternalImplRequestGamAdClosure3(
    adView: ViewGroup,
    val placementId: String
) : (Throwable?) -> Unit {
    val adView: View = adView

    override operator fun invoke(e: Throwable?) {
        CoreCache.failAdIn(placementId, null, adView, null, e)
    }
}
