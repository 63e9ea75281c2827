/*
 * Bundles a required alert bar with optional weather and nowcast data, either of which may be
 * null.
 */
package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.model.content.AlertBarData
import java.io.Serializable

/**
 * Serializing an instance through java.io fails unless every non-null field value is serializable
 * too.
 */
data class HeaderAlertsData(
    val alertbar: AlertBarData,
    val weather: SimpleWeather?,
    val nowcast: NowcastData?
) : Serializable
