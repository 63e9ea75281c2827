/*
 * Builds HeaderAlertsData for the alert bar from a header response. An alert is kept when it is
 * link-typed or its dest is null, detail, closings or weather, and kept alerts go through
 * NewsAlertMapper. A Severe Weather alert is then appended when the SimpleWeather given to the
 * constructor reports alerts. Titles are printed before and after processing. The reload value
 * defaults to 0, while weather and nowcast pass through unchanged.
 */
package com.elnefen.magnumapi.network.mappers

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.NewsAlertResponse
import com.elnefen.magnumapi.network.dewy.ResponseData
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.AlertBarData
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * Maps `Header Data` response to app internal [HeaderAlertsData] data object
 * @param simpleWeather to be able to add _Severe Weather_ `NewsAlert` item in case there is some
 *      (at least one)
 */
class HeaderMapper(private val simpleWeather: SimpleWeather?) : BaseMapper<ResponseData, HeaderAlertsData> {

    /**
     * The null entry admits alerts with no dest; any other dest, such as "video", is dropped
     * unless the alert type is link.
     */
    private val allowedDestTypes = arrayOf<String?>(null, "detail", "closings", "weather")

    @Throws(ApiException::class)
    override fun map(source: ResponseData): HeaderAlertsData {
        val newsAlertMapper = NewsAlertMapper()

        // A null alert is logged as an empty title, so the logged list keeps the same number of
        // entries as the incoming one.
        val incomingTitles = source.alertbar?.alerts?.joinToString(",") { it?.title ?: "" }
        println("$LOG_TAG D: NewsAlert list coming from magnum: $incomingTitles}")

        val responses: MutableList<NewsAlertResponse> = mutableListOf()

        makeSafe(source.alertbar?.alerts).forEach { newsAlert ->
            if (newsAlert.type == ContentType.link ||
                newsAlert.dest in allowedDestTypes) {
                responses.add(newsAlert)
            }
        }

        val alerts = responses.map { newsAlertMapper.map(it) }
        val alertBarAlerts = appendSevereWeatherAlertIfAlertCountIsNotZero(allAlerts = alerts)

        val processedTitles = alertBarAlerts.joinToString(",") { it.title }
        println("$LOG_TAG D: NewsAlert list after processing: $processedTitles}")

        val alertBarReload = source.alertbar?.reload ?: 0

        return HeaderAlertsData(
            alertbar = AlertBarData(
                alerts = alertBarAlerts,
                reload = alertBarReload
            ),
            weather = simpleWeather,
            nowcast = source.nowcast
        )
    }

    // Appends a "Severe Weather" alert when the weather reports active alerts
    private fun appendSevereWeatherAlertIfAlertCountIsNotZero(allAlerts: List<NewsAlert>): List<NewsAlert> {
        // Example: alerts_count 3 appends an alert with dest weather and count 3 after the
        // filtered alerts; a null weather or a count of 0 adds nothing.
        val alertCount = simpleWeather?.alerts_count ?: 0
        if (alertCount > 0) {
            return allAlerts + NewsAlert(
                title = "Severe Weather",
                dest = "weather",
                count = alertCount
            )
        }
        return allAlerts
    }
}
