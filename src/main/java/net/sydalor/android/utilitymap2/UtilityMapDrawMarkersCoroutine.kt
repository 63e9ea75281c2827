package net.sydalor.android.utilitymap2

import com.google.android.gms.maps.GoogleMap
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import net.sydalor.android.callbacks.MarkerRefreshCallback

/**
 * Draws markers for the current items and highlights the selected one; clears drawMarkersJob when
 * done so fitBounds no longer waits on it.
 */
internal suspend fun UtilityMapViewHolder.runDrawMarkers(googleMap: GoogleMap) {
    markersHelper.drawMarkers(
        mapItems = currentMapState.mapItems,
        googleMap = googleMap,
        callback = MarkerRefreshCallback(this, 18),
        currentItemId = currentMapState.selectedItemContentId
    )
    drawMarkersJob = null
}
