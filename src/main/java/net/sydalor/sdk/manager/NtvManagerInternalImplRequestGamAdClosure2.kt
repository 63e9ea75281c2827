/*
 * Success callback for a GAM creative: it builds an NtvAdData, copies the click tracker onto valid
 * ads and caches them under the cache key with no position or container. Any Throwable from
 * building or caching is recorded as a composite error instead of reaching the caller.
 */
package net.sydalor.sdk.manager

import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import net.sydalor.sdk.NtvAdData

internal class NtvManagerInternalImplRequestGamAdClosure2(
    val clickTrackerDfp: String?,
    val cacheKey: String
) : (com.sydalor.core.CoreAdData) -> Unit {
    override operator fun invoke(coreAdData: CoreAdData) {
        try {
            val ad = NtvAdData(coreAdData)
            if (!ad.isInvalid) {
                // Set before caching, so the cached ad already carries the tracker.
                ad.clickTrackerDFP = clickTrackerDfp
                CoreCache.setAdFor(ad, cacheKey, null, null)
            }
        } catch (e: Throwable) {
            CoreErrorReporting.recordError(CoreCompositeError(e, "Failed to create NtvAdData from GAM creative"))
        }
    }
}
