/*
 * Fetches the closings data from the remote data source and converts it with a new
 * ClosingsDataMapper, exposed as a suspend function that takes a coroutine scope.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.mappers.ClosingsDataMapper
import com.elnefen.magnumapi.network.model.data.ClosingsData
import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetClosingsClosure2(
    private val apiServiceImpl: ApiServiceImpl,
) : suspend (CoroutineScope) -> ApiResult<ClosingsData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<ClosingsData> =
        apiServiceImpl.remoteDataSource.getClosings().mapContents { ClosingsDataMapper().map(it) }
}
