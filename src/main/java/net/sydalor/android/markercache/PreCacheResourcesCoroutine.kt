/*
 * Warms the bitmap store by requesting the marker visual for each distinct category icon in both
 * ACTIVE and INACTIVE state. The returned visuals are discarded, so the calls are made only for
 * their effect inside the store.
 */
package net.sydalor.android.markercache

import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.feed.views.utilitymap.marker.MarkerState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategoryIcon
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal class PreCacheResourcesCoroutine(
    private val store: MapMarkerBitmapStore,
    private val mapCategories: List<UtilityMapCategoryIcon>
) {

    suspend operator fun invoke() {
        Timber.tag(store.LOG_TAG).d("preCacheAllResources")

        // Pre-generate markers for all categories and states
        val uniqueCategories = mapCategories.distinct()
        uniqueCategories.forEach { category ->
            store.getMarkerVisual(category, MarkerState.ACTIVE)
            store.getMarkerVisual(category, MarkerState.INACTIVE)
        }
    }
}
