/*
 * Fetches the main frequency data from the remote data source and maps it with a new
 * FrequencyMainDataMapper, as a suspend function that takes a coroutine scope.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.mappers.frequency.FrequencyMainDataMapper
import com.elnefen.magnumapi.network.model.frequency.FrequencyData
import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetFrequencyMainClosure2(
    private val apiServiceImpl: ApiServiceImpl,
) : suspend (CoroutineScope) -> ApiResult<FrequencyData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<FrequencyData> =
        apiServiceImpl.remoteDataSource.getFrequencyMain().mapContents { FrequencyMainDataMapper().map(it) }
}
