package com.torneren.android.app.feed.views.utilitymap.marker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapMarkersHelper(
    internal val markerBitmapStore: MapMarkerBitmapStore
) {

    /**
     * Markers keyed by contentId; a later item with the same contentId replaces the earlier entry,
     * leaving the older marker on the map but no longer reachable here.
     */
    internal val markersMap = mutableMapOf<Int, Marker>()
    /**
     * Tracked so setActiveMarker can reset the previous marker without scanning all markers.
     */
    internal var activeContentId: Int? = null

    /**
     * Draws a single marker onto the given [map] for the provided [item] and [markerState].
     *
     * The marker icon, anchor, and tag are resolved from [item] and stored in [markersMap].
     *
     * This function must run on the main thread.
     */
    internal suspend fun drawMarker(
        item: UtilityMapItem,
        map: GoogleMap,
        markerState: MarkerState
    ) {
        val latLng = LatLng(
            item.location.latitude,
            item.location.longitude
        )

        val markerResult = markerBitmapStore.getMarkerVisual(
            category = item.category.categoryIcon,
            markerState = markerState
        )

        // addMarker may return null; such an item is neither tagged nor stored, so it cannot be
        // clicked or restyled later.
        val marker = map.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(markerResult?.descriptor)
                .anchor(
                    markerResult?.anchorU ?: 0.5f,
                    markerResult?.anchorV ?: 1f
                )
                .title(item.title)
        )

        // The tag carries the item so click handling and state updates can recover it from the
        // marker alone.
        marker?.tag = item
        marker?.let { markersMap[item.contentId] = it }
    }

    /**
     * Registers the click listener on [map] that forwards the tapped item to [onMapItemClicked].
     */
    private suspend fun setMarkerClickListener(
        map: GoogleMap,
        onMapItemClicked: (UtilityMapItem) -> Unit
    ) = withContext(Dispatchers.Main) {
        // Returning true consumes the click, so the map's default behaviour for a tapped marker
        // does not run.
        map.setOnMarkerClickListener { marker ->
            val clickedItem = marker.tag as? UtilityMapItem
            clickedItem?.let(onMapItemClicked)
            true
        }
    }

    /**
     * Sets the marker click listener and draws all provided [mapItems] onto the given [googleMap].
     *
     * The [selectedContentId] can be used to highlight a specific marker (active state).
     *
     * The given [onMapItemClicked] callback will be invoked when a marker is tapped.
     */
    suspend fun drawMarkers(
        mapItems: List<UtilityMapItem>,
        googleMap: GoogleMap,
        onMapItemClicked: (UtilityMapItem) -> Unit,
        selectedContentId: Int? = null
    ) {
        // Setting the listener again replaces any earlier one on this map.
        setMarkerClickListener(googleMap, onMapItemClicked)

        // Pre-cache all marker resources before drawing
        markerBitmapStore.preCacheAllResources(mapItems.map { it.category.categoryIcon })

        //draw markers
        withContext(Dispatchers.Main) {
            activeContentId = selectedContentId
            mapItems.forEach { item ->
                val markerState =
                    if (item.contentId == selectedContentId) MarkerState.ACTIVE else MarkerState.INACTIVE
                drawMarker(
                    item = item,
                    map = googleMap,
                    markerState = markerState
                )
            }
        }
    }

    /**
     * Sets or clears the currently active marker by its [contentId].
     * - If another marker was active, its state is reset to inactive.
     * - If [contentId] is null or matches the current one, it is re-applied as active if non-null.
     */
    suspend fun setActiveMarker(contentId: Int?) {
        // The previous id is read before overwriting so it can be reset to inactive.
        val previous = activeContentId
        activeContentId = contentId

        // Reset previous marker to inactive (if exists and different from new)
        previous?.takeIf { it != contentId }?.let { previousId ->
            updateMarkerState(contentId = previousId, markerState = MarkerState.INACTIVE)
        }

        // Mark specific as active (if contentId is not null)
        if (contentId != null) {
            // Applied even when contentId equals the previous one, so repeating a call re-applies
            // the active look.
            updateMarkerState(contentId = contentId, markerState = MarkerState.ACTIVE)
        }
    }

    /**
     * Updates the visual state of the marker identified by [contentId].
     * Must be called internally by [setActiveMarker], not directly from UI.
     */
    private suspend fun updateMarkerState(contentId: Int, markerState: MarkerState) = withContext(Dispatchers.Main) {
        // An id with no stored marker is ignored without error.
        markersMap[contentId]?.let { marker ->
            val item = marker.tag as? UtilityMapItem ?: return@withContext
            val markerResult = markerBitmapStore.getMarkerVisual(
                category = item.category.categoryIcon,
                markerState = markerState
            )
            marker.setIcon(markerResult?.descriptor)
            // The anchor is reset together with the icon because active and inactive visuals may
            // use different anchors.
            marker.setAnchor(markerResult?.anchorU ?: 0.5f, markerResult?.anchorV ?: 1f)
        }
    }


}
