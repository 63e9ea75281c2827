/*
 * Carries a station's current weather, location and temperature, all as text except the icon.
 */
package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.model.content.widget.WidgetAlerts
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit

import java.io.Serializable

/**
 * Java serialization also writes icon, alerts and top_story, so their runtime types must be
 * Serializable; alerts and top_story default to null.
 */
data class WidgetData (
    val station: String,
    val zip: String,
    val icon: WeatherIconType,
    val conditions: String,
    val city: String,
    val state: String,
    val temp: String,
    val alerts: WidgetAlerts? = null,
    val top_story: TopStoryUnit? = null
) : Serializable
