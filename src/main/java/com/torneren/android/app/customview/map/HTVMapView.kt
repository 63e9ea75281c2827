package com.torneren.android.app.customview.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnefen.magnumapi.network.model.GeoMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.android.gms.maps.OnMapReadyCallback
import org.json.JSONObject
import org.koin.core.component.KoinComponent

/**
 * The map shown by a story or article header: a Google map centred on the content's map, with its
 * style and GeoJSON layer. The map view is created by [initialize] and released by [destroy].
 */
class HTVMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), KoinComponent {

    /** Set by the map-ready callback. */
    var googleMap: GoogleMap? = null

    private var mapView: MapView? = null
    private var geoMap: GeoMap? = null

    fun initialize() {
        if (mapView != null) return
        mapView = MapView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            it.onCreate(null)
            it.onResume()
            it.getMapAsync(OnMapReadyCallback { gMap ->
                googleMap = gMap
                gMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                moveCameraToCenter()
                applyMapStyleAndLayer()
            })
        }
    }

    fun configure(geoMap: GeoMap) {
        this.geoMap = geoMap
        if (googleMap != null) {
            moveCameraToCenter()
            applyMapStyleAndLayer()
        }
    }

    fun moveCameraToCenter() {
        val map = geoMap ?: return
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(map.center.latitude, map.center.longitude), map.zoom.toFloat())
        )
    }

    fun applyMapStyleAndLayer() {
        val map = geoMap ?: return
        val gMap = googleMap ?: return
        map.style?.takeIf { it.isNotBlank() }?.let { gMap.setMapStyle(MapStyleOptions(it)) }
        map.geoJSON?.takeIf { it.isNotBlank() }?.let { GeoJsonLayer(gMap, JSONObject(it)).addLayerToMap() }
    }

    fun clear() {
        googleMap?.clear()
    }

    fun destroy() {
        mapView?.onPause()
        mapView?.onDestroy()
        removeAllViews()
        mapView = null
        googleMap = null
    }
}
