/*
 * Serializable description of a map view: zoom level, center point, and optional style and GeoJSON
 * strings.
 */
package com.elnefen.magnumapi.network.model

import com.elnefen.magnumapi.network.model.data.GeoPoint
import java.io.Serializable

data class GeoMap(
        val zoom: Int,
        val center: GeoPoint,
        val style: String?,
        val geoJSON: String?
) : Serializable
