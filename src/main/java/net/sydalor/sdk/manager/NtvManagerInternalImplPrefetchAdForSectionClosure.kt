/*
 * Success callback for prefetching a section's ad: it wraps and caches the ad as the place-in-view
 * callback does, but position and container are nullable and are passed to the cache as given.
 */
package net.sydalor.sdk.manager

import android.view.ViewGroup
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreCache
import net.sydalor.sdk.NtvAdData

internal class NtvManagerInternalImplPrefetchAdForSectionClosure(
    val sectionKey: String,
    val position: Int?,
    val container: ViewGroup?
) : (com.sydalor.core.CoreAdData) -> Unit {
    override operator fun invoke(coreAdData: CoreAdData) {
        val ad = NtvAdData(coreAdData)
        if (!ad.isInvalid) {
            CoreCache.setAdFor(ad, sectionKey, position, container)
        }
    }
}
