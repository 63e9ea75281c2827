/*
 * Draws the current state's markers, with the selected item marked, then clears drawMarkersJob so
 * a later fitBounds join has nothing left to wait on.
 */
package net.sydalor.android.utilitymap2

import com.google.android.gms.maps.GoogleMap
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder

internal suspend fun UtilityMapViewHolder.runDrawMarkers(googleMap: GoogleMap) {
    markersHelper.drawMarkers(
        mapItems = currentMapState.mapItems,
        googleMap = googleMap,
        onMapItemClicked = { onMapItemClicked(it) },
        selectedContentId = currentMapState.selectedItemContentId
    )
    drawMarkersJob = null
}
