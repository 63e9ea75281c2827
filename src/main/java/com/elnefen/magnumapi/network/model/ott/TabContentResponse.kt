/*
 * Gson model of one tab's content, holding an optional nowcast widget, weather widget, player
 * widget, full frequency schedule and promo list, each read from its snake_case JSON key.
 */
package com.elnefen.magnumapi.network.model.ott

import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.frequency.FrequencySchedule

/**
 * Every property and list element is nullable, so a missing key or JSON null leaves null.
 */
data class TabContentResponse(
    @SerializedName("nowcast_widget")
    val nowcastWidget: NowCastWidgetResponse?,

    @SerializedName("weather_widget")
    val weatherWidget: WeatherWidgetResponse?,

    @SerializedName("player_widget")
    val playerWidget: PlayerWidgetResponse?,

    @SerializedName("full_schedule")
    val fullSchedule: List<FrequencySchedule?>?,

    @SerializedName("promos")
    val promoShows: List<PromoShowsResponse?>?
)
