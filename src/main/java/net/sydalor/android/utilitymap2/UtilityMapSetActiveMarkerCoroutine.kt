/*
 * Highlights the given item's marker, by its contentId, through the holder's marker helper.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

suspend fun UtilityMapViewHolder.setActiveMarker(item: UtilityMapItem) {
    markersHelper.setActiveMarker(item.contentId)
}
