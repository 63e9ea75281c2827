/*
 * Loads a feed on the IO dispatcher by handing this loader and the caller's arguments to a shared
 * load routine. It also offers internal helpers. One splits the zip out of the request arguments
 * and one fetches the feed from the API. Another records a weather response's zip, location label
 * and icon in shared stores, and the last refreshes home-screen widgets when any exist.
 */
package com.torneren.android.app.feed

import android.content.Context
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import kotlinx.coroutines.withContext
import net.sydalor.android.feed.feedLoadCoroutine
import timber.log.Timber

data class FeedLoaderImpl(
    internal val feedType: String?,
    private val context: Context,
    internal val dewyDataLoader: WeatherDataGetter,
    internal val dispatchers: CoroutineDispatcherProvider,
    private val weatherDrawableResolver: WeatherDrawableResolver,
    private val widgetUIUpdater: WidgetUIUpdater,
    private val widgetDataUpdater: WidgetDataUpdater,
    private val activeZipTracker: IActiveZipTracker,
    private val weatherIconResourceStore: WeatherIconResourceStore,
    private val magnumApi: Api
) : FeedLoader {

    override suspend fun loadFeed(args: Map<String, String>?): ApiResult<FeedAndWeatherData> {
        return withContext(dispatchers.io) {
            // The body runs on dispatchers.io, and the routine receives this instance along with
            // the possibly null argument map.
            feedLoadCoroutine(this@FeedLoaderImpl, args)
        }
    }

    internal fun putLocationInSearchHistory(response: FullWeather.BodyResponse) {
        // As a side effect, the icon matched to the current conditions is kept in the shared icon
        // store.
        val iconResId = weatherDrawableResolver.findWeatherIconInWeatherIconGroup(response.current.icon_name)
        weatherIconResourceStore.weatherIconResId = iconResId
        // For example, city "Austin" with state "TX" gives "Austin, TX", and a blank city with
        // state "TX" gives "TX". If both are blank the label is empty, but the zip is still added.
        val location = when {
            response.city.isNotBlank() && response.state.isNotBlank() -> "${response.city}, ${response.state}"
            response.city.isNotBlank() -> response.city
            response.state.isNotBlank() -> response.state
            else -> ""
        }
        ZipQueriesFactory.getInstance().add(response.zip, location)
    }

    // The "saved" feed is served by the custom feed endpoint
    internal suspend fun retrieveFeedData(feedType: String, args: Map<String, String>) =
        magnumApi.getFeed(if (feedType == "saved") "customfeed" else feedType, args, )

    // Falls back to the active zip when none is given; weather is not requested with the feed
    internal fun separateZipFromOtherArguments(args: Map<String, String>?): Pair<String?, Map<String, String>> {
        // The arguments are copied into a new map, so the caller's map is never changed, and null
        // input yields an empty map.
        val otherArgs = HashMap<String, String>()
        if (args != null) {
            otherArgs.putAll(args)
        }
        // The returned zip can still be null if neither the arguments nor the tracker has one. For
        // example, {zip=10001, page=2} becomes ("10001", {page=2, dewy=false}).
        val zip = otherArgs["zip"] ?: activeZipTracker.activeZip
        otherArgs.remove("zip")
        // This overwrites any "dewy" value the caller passed.
        otherArgs["dewy"] = "false"
        return zip to otherArgs
    }

    internal suspend fun setZipAsActiveAndNotifyWidgets(zip: String?) {
        // Without active widgets nothing is refreshed. The zip is used only in the log message.
        if (widgetUIUpdater.hasActiveWidgets(context)) {
            Timber.tag(LOG_TAG)
            Timber.d("Updating widgets with new zip: $zip")
            // Widget data is refreshed before the UI updater runs.
            widgetDataUpdater.execute()
            widgetUIUpdater.execute()
        }
    }
}
