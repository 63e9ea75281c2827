/*
 * Rebuilds the map's markers from scratch. It clears the map and the helper's marker lookup, then
 * asks the helper to draw each item as ACTIVE or INACTIVE depending on whether its content id
 * matches the selected one. The helper's active id is set on both the empty and the non-empty
 * path.
 */
package net.sydalor.android.markercache

import com.google.android.gms.maps.GoogleMap
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.marker.MarkerState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal class DrawMarkersCoroutine(
    private val googleMap: GoogleMap,
    private val helper: MapMarkersHelper,
    private val mapItems: List<UtilityMapItem>,
    private val selectedContentId: Int?
) {

    suspend operator fun invoke() {
        googleMap.clear()
        // Cleared together with the map, so the helper keeps no entries for markers that clear()
        // just removed.
        helper.markersMap.clear()

        if (mapItems.isEmpty()) {
            Timber.tag(helper.LOG_TAG).d("no items to draw!")
            helper.activeContentId = selectedContentId
            return
        }

        // Create markers with proper state
        mapItems.forEach { item ->
            val state = if (item.contentId == selectedContentId)
                // For example, with selectedContentId 7, only items whose contentId is 7 are drawn
                // ACTIVE.
                MarkerState.ACTIVE
            else
                MarkerState.INACTIVE

            helper.drawMarker(item, googleMap, state)
        }

        // After all markers drawn, remember the selected item
        helper.activeContentId = selectedContentId
    }
}
