package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.StoriesDataResponse
import com.elnefen.magnumapi.network.mappers.StoriesDataMapper
import com.elnefen.magnumapi.network.model.data.StoriesData
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that fetches stories by a specified author
 * and maps them to the app data model.
 *
 * @param apiService The app's client-side API service implementation
 * @param authorUuid The UUID of the author whose stories we will fetch
 */

internal class ApiServiceImplGetStoriesClosure2 (private val apiService: ApiServiceImpl, private val authorUuid: String) : suspend (CoroutineScope) -> ApiResult<StoriesData> {

    /**
     * The scope is ignored; mapContents converts the response with a new StoriesDataMapper per
     * call, and authorUuid goes to getStoriesFromAuthor as given.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<StoriesData> =
        apiService.remoteDataSource.getStoriesFromAuthor(authorUuid).mapContents { response: StoriesDataResponse -> StoriesDataMapper().map(response) }
}
