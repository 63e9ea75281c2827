/*
 * Declares a suspending call that loads feed and weather data from optional string arguments.
 */
package com.torneren.android.app.feed

import com.elnefen.magnumapi.network.ApiResult

interface FeedLoader
{
    suspend fun loadFeed(args: Map<String, String>?): ApiResult<FeedAndWeatherData>?
}
