/*
 * Reacts each time the map camera stops moving: it re-enables list scrolling, runs a pending
 * zoom-to-fit, then measures the straight-line distance from the camera centre to the configured
 * default location and switches between the search button and the "station too far" notice. The
 * holder's map state is rebuilt last, so it reflects the position where the camera came to rest.
 */
package net.sydalor.android.utilitymap2

import android.location.Location
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.elnefen.android.hub.androidutils.miscellaneous.setVisible
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import torneren.android.feature_common.R

class UtilityMapCameraIdleListener(private val holder: UtilityMapViewHolder) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        holder.layoutManager?.setScrollEnabled(true)
        if (holder.pendingZoomToFit) {
            holder.zoomToFitAllItems()
        }
        val binding = holder.binding
        val cameraPos = holder.googleMap?.cameraPosition
        val current = cameraPos?.target
        val defaultViciniLocation = holder.viciniConfig?.default_location
        // With no camera target or no configured default location, both views keep whatever
        // visibility they already had.
        if (current != null && defaultViciniLocation != null) {
            val stationLoc = Location("defaultStationLocation")
            stationLoc.latitude = defaultViciniLocation.latitude
            stationLoc.longitude = defaultViciniLocation.longitude
            val cameraLoc = Location("cameraLocation")
            cameraLoc.latitude = current.latitude
            cameraLoc.longitude = current.longitude
            // distanceTo returns meters, so a 1200 m distance against a radius of 1000 takes the
            // notice branch; a null radius counts as 0, which always shows the notice.
            val dist = cameraLoc.distanceTo(stationLoc)
            // Inside the station's radius the search button may show; outside it the "too far" notice does
            if (dist < (holder.viciniConfig?.radius ?: 0)) {
                binding.stationTooFarLayout.root.visibility = View.GONE
                binding.searchButton.setVisible(holder.currentMapState.showSearchButton)
            } else {
                binding.searchButton.visibility = View.GONE
                binding.stationTooFarLayout.stationTooFarTextView.text =
                    holder.itemView.context.getString(
                        R.string.utility_map_station_too_far,
                        holder.itemView.context.getString(com.torneren.android.app.R.string.api_station)
                    )
                binding.stationTooFarLayout.root.visibility =
                    View.VISIBLE
            }
        }
        holder.currentMapState = holder.buildCurrentMapState()
    }
}
