/*
 * Runs a frequency search with the query and page size fixed at construction, through the
 * ApiServiceImpl's remote data source, and maps the response to SearchFrequencyData. The scope
 * passed to invoke is unused.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.SearchFrequencyDataResponse
import com.elnefen.magnumapi.network.mappers.frequency.SearchFrequencyDataMapper
import com.elnefen.magnumapi.network.model.frequency.SearchFrequencyData

import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetFrequencySearchClosure2(
    private val apiServiceImpl: ApiServiceImpl,
    private val query: String,
    private val pageSize: Int?
) : suspend (CoroutineScope) -> ApiResult<SearchFrequencyData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<SearchFrequencyData> =
        apiServiceImpl.remoteDataSource.getFrequencySearch(query, pageSize).mapContents(::mapSearchFrequency)
}

private fun mapSearchFrequency(response: SearchFrequencyDataResponse): SearchFrequencyData =
    SearchFrequencyDataMapper().map(response)
