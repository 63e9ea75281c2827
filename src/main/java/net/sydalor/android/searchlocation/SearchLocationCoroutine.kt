/*
 * Forwards the URL and query unchanged to the data source's service search, as a suspending
 * extension.
 */
package net.sydalor.android.searchlocation

import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource

suspend fun SearchLocationRemoteDataSource.searchLocationCoroutine(zippyUrl: String, query: String) =
    service.searchLocation(zippyUrl, query)
