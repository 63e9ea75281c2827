/*
 * Loads a feed, then fetches whatever weather data its units ask for, and hands both to the feed
 * mapper. The feed type chooses the endpoint. Weather is requested only when the feed call
 * succeeds; a failed feed reaches the mapper with both weather values null.
 */
package com.elnefen.magnumapi.network

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.mappers.feed.FeedDataMapper
import com.elnefen.magnumapi.network.model.WeatherConsumer
import com.elnefen.magnumapi.network.model.data.FeedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ApiServiceImplGetFeedClosure2(
    private val type: String,
    private val apiServiceImpl: ApiServiceImpl,
    private val params: Map<String, String>?,
) : suspend (CoroutineScope) -> ApiResult<FeedData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<FeedData> {

        // Only "customfeed" and "saved" use the custom feed call, which gets the "coids" entry of
        // params, null when params is null or lacks that key; every other type goes to getFeed
        // unchanged.
        val feedDto = if (type != "customfeed" && type != "saved") {
            scope.async { apiServiceImpl.remoteDataSource.getFeed(type) }
        } else {
            scope.async { apiServiceImpl.remoteDataSource.getCustomFeed(params?.get("coids")) }
        }.await()

        val weatherData: Pair<SimpleWeather?, FullWeather.BodyResponse?> = if (feedDto is Success) {
            // For example, if one unit of three needs simple weather and none needs full weather,
            // only needSimpleWeather is true.
            val weatherConsumers = feedDto.data.units.makeSafe().filterIsInstance<WeatherConsumer>()
            val needSimpleWeather = weatherConsumers.any { it.needsSimpleWeatherData }
            val needFullWeather = weatherConsumers.any { it.needsFullWeatherData }
            println("${apiServiceImpl.LOG_TAG} D: getFeed(). needSimpleWeather: $needSimpleWeather, needFullWeather: $needFullWeather")

            // get weather data if weatherConsumers are present to pass into feed mapper class below
            apiServiceImpl.getNecessaryWeatherData(needSimpleWeather, needFullWeather)
        } else {
            Pair(null, null)
        }

        val simpleWeather = weatherData.first
        val fullWeather = weatherData.second

        return feedDto.mapContents { FeedDataMapper(simpleWeather, fullWeather).map(it) }
    }
}
