package net.sydalor.android.thunk

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

/**
 * Marker click listener of the utility map: hands the tapped marker's item (its tag) to the
 * callback and consumes the click. The code creates it only with mode 5 (the map item click).
 */
class MarkerClickListenerAdapter(
    private val onMapItemClicked: (UtilityMapItem) -> Unit,
    private val mode: Int
) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? UtilityMapItem)?.let(onMapItemClicked)
        return true
    }
}
