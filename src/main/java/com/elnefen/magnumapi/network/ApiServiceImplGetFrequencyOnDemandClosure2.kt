/*
 * Fetches frequency originals through the ApiServiceImpl's remote data source and maps the
 * response to FrequencyOnDemandData. The class is a suspend function of a CoroutineScope, and
 * invoke ignores the scope.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.FrequencyOriginalsResponse
import com.elnefen.magnumapi.network.mappers.frequency.FrequencyOriginalsDataMapper
import com.elnefen.magnumapi.network.model.frequency.FrequencyOnDemandData

import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetFrequencyOnDemandClosure2(
    private val apiServiceImpl: ApiServiceImpl
) : suspend (CoroutineScope) -> ApiResult<FrequencyOnDemandData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<FrequencyOnDemandData> =
        apiServiceImpl.remoteDataSource.getFrequencyOriginals().mapContents(::mapFrequencyOnDemand)
}

/**
 * Creates a new mapper on every call and is handed to mapContents as a function reference.
 */
private fun mapFrequencyOnDemand(response: FrequencyOriginalsResponse): FrequencyOnDemandData =
    FrequencyOriginalsDataMapper().map(response)
