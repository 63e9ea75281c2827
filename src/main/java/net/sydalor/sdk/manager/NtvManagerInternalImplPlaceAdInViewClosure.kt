/*
 * Success callback for placing an ad: it wraps the core ad data in an NtvAdData and, unless that
 * ad is flagged invalid, caches it for the given section, position and container.
 */
package net.sydalor.sdk.manager

import android.view.ViewGroup
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreCache
import net.sydalor.sdk.NtvAdData

internal class NtvManagerInternalImplPlaceAdInViewClosure(
    val position: Int,
    val sectionKey: String,
    val container: ViewGroup
) : (com.sydalor.core.CoreAdData) -> Unit {
    override operator fun invoke(coreAdData: CoreAdData) {
        val ad = NtvAdData(coreAdData)
        if (!ad.isInvalid) {
            CoreCache.setAdFor(ad, sectionKey, position, container)
        }
    }
}
