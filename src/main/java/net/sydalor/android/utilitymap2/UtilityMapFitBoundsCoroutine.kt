/*
 * Waits for marker drawing to finish, then animates the camera to bounds covering every current
 * map item and hides the search button.
 */
package net.sydalor.android.utilitymap2

import com.google.android.gms.maps.CameraUpdateFactory
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal suspend fun UtilityMapViewHolder.fitBounds() {
    drawMarkersJob?.join()

    val items: List<UtilityMapItem> =  currentMapState.mapItems
    val cameraPos = googleMap?.cameraPosition
    // With no camera target or no items, nothing changes and pendingZoomToFit stays set for a
    // later idle callback.
    val current = cameraPos?.target ?: return

    if (items.isEmpty()) {
        return
    }

    pendingZoomToFit = false
    val bounds = createBounds(
        center = current,
        items = items
    )

    Timber.tag(LOG_TAG).d("bounds: $bounds")

    // Both values go in as the width and height arguments of newLatLngBounds with 5 px padding. A
    // 1080 px holder with a 100 px filter button gives 830, and a non-positive result skips the
    // animation.
    val paddingX = (binding.utilityMapHolder.measuredWidth - binding.utilityMapFilterButton.measuredWidth * 2.5).toInt()
    val paddingY = (binding.utilityMapHolder.measuredHeight - binding.utilityMapCarousel.measuredHeight * 2)

    paddingX.takeIf { it > 0 }?.let {
        paddingY.takeIf { it > 0 }?.let {
            val update = CameraUpdateFactory.newLatLngBounds(
                bounds,
                paddingX,
                paddingY,
                5
            )
            googleMap?.animateCamera(update)
            currentMapState.showSearchButton = false
        }
    }
}
