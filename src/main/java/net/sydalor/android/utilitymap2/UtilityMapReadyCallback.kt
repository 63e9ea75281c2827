/*
 * Receives the ready Google map for either the utility map holder (mode 0) or an HTVMapView (any
 * other mode), stores it on that target and runs its setup. The target is cast with as, so a
 * target of the other type throws ClassCastException.
 */
package net.sydalor.android.utilitymap2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.torneren.android.app.customview.map.HTVMapView
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import org.koin.core.component.KoinComponent

class UtilityMapReadyCallback(private val target: KoinComponent, private val mode: Int) : OnMapReadyCallback {
    override fun onMapReady(gMap: GoogleMap) {
        when (mode) {
            0 -> {
                val target = target as UtilityMapViewHolder
                target.googleMap = gMap
                target.initializeMapAdditions()
            }
            else -> {
                val target = target as HTVMapView
                target.googleMap = gMap
                gMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                target.moveCameraToCenter()
                target.applyMapStyleAndLayer()
            }
        }
    }

}
