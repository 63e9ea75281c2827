/*
 * Installs one marker click listener on the map that wraps the item callback in
 * MarkerClickListenerAdapter. It replaces any listener set before.
 */
package net.sydalor.android.markercache

import com.google.android.gms.maps.GoogleMap
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import net.sydalor.android.thunk.MarkerClickListenerAdapter

internal class SetMarkerClickListenerCoroutine(
    private val googleMap: GoogleMap,
    private val onMapItemClicked: ((item: UtilityMapItem) -> Unit)
) {

    suspend operator fun invoke() {
        googleMap.setOnMarkerClickListener(MarkerClickListenerAdapter(onMapItemClicked, 5))
    }
}
