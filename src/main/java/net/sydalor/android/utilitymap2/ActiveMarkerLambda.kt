/*
 * Makes the map item's content id the active marker via the holder's markers helper; though
 * suspending, invoke makes only that call.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

class ActiveMarkerLambda(
    private val holder: UtilityMapViewHolder,
    private val mapItem: UtilityMapItem
) {

    suspend operator fun invoke() {
        holder.markersHelper.setActiveMarker(mapItem.contentId)
    }
}
