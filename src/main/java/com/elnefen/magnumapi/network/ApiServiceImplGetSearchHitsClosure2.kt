package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.SearchHitsDataResponse
import com.elnefen.magnumapi.network.mappers.SearchHitsDataMapper
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that fetches search hits matching a specified string
 * and maps them to the app data model.
 *
 * @param apiService The app's client-side API service implementation
 * @param q The string to search for
 * @param page the pagination page
 * @param types The types of hits to search for
 */

internal class ApiServiceImplGetSearchHitsClosure2 (private val apiService: ApiServiceImpl, private val q: String, private val page: Int, private val types: String?) : suspend (CoroutineScope) -> ApiResult<SearchHitsData> {

    /**
     * The scope argument is unused; the whole result comes from the remote data source, and
     * mapContents applies SearchHitsDataMapper only to the contents, so q, page and types pass
     * through unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<SearchHitsData> =
        apiService.remoteDataSource.getSearchHits(q, page, types).mapContents { response: SearchHitsDataResponse -> SearchHitsDataMapper().map(response) }
}
