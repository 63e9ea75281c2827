package com.torneren.android.app.feed.views.utilitymap.model

import com.elnefen.magnumapi.network.model.data.GeoPoint
import java.io.Serializable

/**
 * State for the location utility map
 */

data class UtilityMapState(
    val identifier: String,
    val mapItems: List<UtilityMapItem>,
    val categories: List<UtilityMapCategory>,
    val mapCenter: GeoPoint?,
    val zoom: Float? = null,
    val showDefaultLocation: Boolean = false,
    val selectedItemContentId: Int?,
    var isCameraAtUserLocation: Boolean = false,
    var showSearchButton: Boolean = false,
    var isLocationButtonEnabled: Boolean = true,
    var locationHasBeenAsked: Boolean = false,
    var isUpdatingContent: Boolean = false,
    var zoomToFit: Boolean = false,
): Serializable {
}
