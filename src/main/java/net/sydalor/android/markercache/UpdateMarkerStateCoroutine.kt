/*
 * Restyles one marker that is already drawn. It finds the marker by content id in the helper's map
 * and recovers its item from the marker tag. It then fetches that category's visual for the new
 * state from the bitmap store and applies icon, anchor and z-index. It returns silently when no
 * marker is registered for the id or the tag is not a UtilityMapItem, so it only has an effect
 * after the markers were drawn.
 */
package net.sydalor.android.markercache

import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.marker.MarkerState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UpdateMarkerStateCoroutine(
    private val helper: MapMarkersHelper,
    private val contentId: Int,
    private val state: MarkerState
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val marker = helper.markersMap[contentId] ?: return
        val item = marker.tag as? UtilityMapItem ?: return

        // 1. Get the marker visual (contains both descriptor and anchor)
        val visual = helper.markerBitmapStore.getMarkerVisual(
            item.category.categoryIcon,
            state
        )

        // 2. Update Marker Icon and Anchor
        marker.setIcon(visual?.descriptor)
        // If the store returns no visual, the anchor falls back to (0.5, 1.0), the horizontal
        // centre of the image's bottom edge.
        marker.setAnchor(
            visual?.anchorU ?: 0.5f,
            visual?.anchorV ?: 1.0f
        )

        // 3. Ensure selected item is always on top
        marker.zIndex = when (state) {
            // Markers with a higher zIndex are drawn above lower ones, so the active marker sits
            // over every inactive one.
            MarkerState.ACTIVE -> 1.0f
            MarkerState.INACTIVE -> 0.0f
        }

        val msg = "Updated marker $contentId to state: $state, zIndex: ${marker.zIndex}"
        Timber.tag(scope.LOG_TAG).d(msg)
    }

}
