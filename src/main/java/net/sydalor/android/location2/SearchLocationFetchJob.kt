/*
 * Searches locations for a query by resolving a base URL, querying the repository at its search
 * path and mapping the hits to zip-and-name results, with showZip passed into the mapping.
 */
package net.sydalor.android.location2

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.map
import com.elnefen.android.hub.value
import com.torneren.android.feature_search_location.domain.GetSearchLocationList

class SearchLocationFetchJob(
    private val list: GetSearchLocationList,
    private val query: String,
    private val showZip: Boolean
) {
    suspend fun run(): Either<Any, Any> {
        val baseUrlEither = list.zippyUrlProvider.getZippyUrl()
        // A Left URL result short-circuits and returns its error without running any search.
        return when (baseUrlEither) {
            is Either.Left -> Either.Left(baseUrlEither.error)
            is Either.Right -> {
                // A base value b becomes "b/search".
                val searchUrl = "${baseUrlEither.value}/search"
                val repositoryResult =
                    list.searchLocationRepository.searchLocation(searchUrl, query)
                repositoryResult.map { list.mapper.mapZipAndCityToZipAndFormattedName(it, showZip) }
            }
        }
    }
}
