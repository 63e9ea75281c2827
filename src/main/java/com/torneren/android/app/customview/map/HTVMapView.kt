/*
 * Ties a Maps SDK view to a content GeoMap in stages: initialize creates the view only when the
 * maps initializer succeeds, and configure stores the GeoMap and requests the map asynchronously.
 * moveCameraToCenter and applyMapStyleAndLayer then act on the public googleMap field, and until
 * it is set, they and clear do nothing. destroy undoes initialize and drops the map.
 */
package com.torneren.android.app.customview.map

import android.content.Context
import android.util.AttributeSet
import com.elnefen.magnumapi.network.model.GeoMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.torneren.android.app.utils.HTVMapsInitializer
import net.sydalor.android.utilitymap2.UtilityMapReadyCallback
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A story's map: shows a content item's [GeoMap] (centre, zoom, style and GeoJSON layer) once the
 * Maps SDK hands over its map.
 */
class HTVMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs), KoinComponent {

    private val mapsInitializer: HTVMapsInitializer by inject()

    var googleMap: GoogleMap? = null

    private var geoMap: GeoMap? = null

    /**
     * This is kept so that a gesture setting made before the map exists is applied later in
     * applyMapStyleAndLayer.
     */
    private var allowPanAndZoom = true

    /**
     * This is true only when initialize created the view, so destroy never calls onDestroy on a
     * view that was not created.
     */
    private var created = false

    fun setAllowPanAndZoom(allow: Boolean) {
        allowPanAndZoom = allow
        googleMap?.uiSettings?.setAllGesturesEnabled(allow)
    }

    /** Starts the map view; without the Maps SDK it stays blank. */
    fun initialize() {
        created = mapsInitializer.initialize()
        if (created) onCreate(null)
    }

    fun configure(map: GeoMap) {
        geoMap = map
        getMapAsync(UtilityMapReadyCallback(this, 1))
    }

    fun moveCameraToCenter() {
        // With no GeoMap configured, the camera stays where it is; the zoom is converted to Float
        // for the Maps API.
        val map = geoMap ?: return
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(map.center.latitude, map.center.longitude), map.zoom.toFloat())
        )
    }

    fun applyMapStyleAndLayer() {
        val gMap = googleMap ?: return
        gMap.uiSettings.setAllGesturesEnabled(allowPanAndZoom)
        // A missing or blank style or GeoJSON is skipped. A GeoJSON string that is not a JSON
        // object makes JSONObject throw, and each call adds another layer.
        geoMap?.style?.takeIf { it.isNotBlank() }?.let { gMap.setMapStyle(MapStyleOptions(it)) }
        geoMap?.geoJSON?.takeIf { it.isNotBlank() }?.let { GeoJsonLayer(gMap, JSONObject(it)).addLayerToMap() }
    }

    fun clear() {
        googleMap?.clear()
    }

    /** Destroys only a map that [initialize] created. */
    fun destroy() {
        // Resetting created and the map makes a second destroy do nothing.
        if (created) onDestroy()
        created = false
        googleMap = null
    }
}
