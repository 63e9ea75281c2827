/*
 * Searches locations that match a query, on the background dispatcher. It first gets the Zippy URL
 * from the ZippyUrlProvider, then passes that URL and the query to the repository. The repository
 * result goes through map into zip-and-formatted-name locations, and showZip is passed on to the
 * mapper.
 */
package com.torneren.android.feature_search_location.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.elnefen.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import kotlinx.coroutines.withContext

class GetSearchLocationList constructor(
    private val dispatchers: CoroutineDispatcherProvider,
    internal val searchLocationRepository: SearchLocationRepository,
    internal val zippyUrlProvider: ZippyUrlProvider,
    internal val mapper: LocationMapper,
) {
    suspend fun execute(query: String, showZip: Boolean): Either<Throwable, List<ZipAndFormattedNameLocation>> {
        return withContext(dispatchers.bg) {
            // A Left from the URL provider is returned as it is, so the repository is never called
            // without a URL.
            when (val zippyUrl = zippyUrlProvider.getZippyUrl()) {
                is Either.Left -> zippyUrl
                is Either.Right -> searchLocationRepository.searchLocation(zippyUrl.value, query)
                    .map { mapper.mapZipAndCityToZipAndFormattedName(it, showZip) }
            }
        }
    }

}
