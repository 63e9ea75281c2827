/*
 * Loads feed data plus, when a zip argument is present, full weather for that zip, and merges both
 * into one FeedAndWeatherData result. A null feedType fails at once with an ApiException. The
 * weather call runs first; its success launches a background job that marks the zip active and
 * notifies widgets.
 */
package net.sydalor.android.feed

import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.mapContents
import com.torneren.android.app.feed.FeedLoaderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torneren.android.app.feed.FeedAndWeatherData
import com.elnefen.magnumapi.network.model.data.FeedData
import net.sydalor.android.restore.ConfigHolder

internal suspend fun CoroutineScope.feedLoadCoroutine(
	implementation: FeedLoaderImpl,
	args: Map<String, String>?,
): ApiResult<FeedAndWeatherData> {
	val feedLoader=implementation.feedType ?: return Failure(ApiException("feedLoader is null"))
	// Only the non-zip arguments are passed on to the feed request.
	val (zip, trueArguments) = implementation.separateZipFromOtherArguments(args)
	val dewyDataRequest=zip?.let { implementation.dewyDataLoader.full(it) }?.mapContents(ConfigHolder(15))
	if (dewyDataRequest is Success) {
	// Started as a child of the caller's scope and not awaited, so the feed request proceeds
	// without waiting for it.
	launch(implementation.dispatchers.bg){
		implementation.setZipAsActiveAndNotifyWidgets(
			(dewyDataRequest.data as FullWeather.BodyResponse).zip
		)
	}
}
	val result=implementation.retrieveFeedData(feedLoader, trueArguments)
	// Search history is updated only when both the feed and the weather requests succeeded.
	if (result is Success && dewyDataRequest is Success){
		implementation.putLocationInSearchHistory(dewyDataRequest.data as FullWeather.BodyResponse)
	}
	// A feed failure passes through unchanged; on success the weather is attached, or null if no
	// zip was given or weather failed.
	return result.mapContents { feedData: FeedData ->
		FeedAndWeatherData(feedData, (dewyDataRequest as? Success)?.data as FullWeather.BodyResponse?)
	}
}
