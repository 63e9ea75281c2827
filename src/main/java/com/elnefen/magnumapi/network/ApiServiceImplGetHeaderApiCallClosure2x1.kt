/*
 * Returns the header call's result from the ApiServiceImpl's remote data source as is, with no
 * mapping, and leaves the scope unused.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.ResponseData

import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetHeaderApiCallClosure2x1(
    private val apiServiceImpl: ApiServiceImpl
) : suspend (CoroutineScope) -> ApiResult<ResponseData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<ResponseData> =
        apiServiceImpl.remoteDataSource.getHeader()
}
