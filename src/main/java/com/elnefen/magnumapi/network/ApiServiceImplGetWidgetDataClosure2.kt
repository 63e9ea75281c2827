/*
 * Coroutine body that fetches widget data from the service's remote data source and passes the
 * response through mapContents, using WidgetDataMapper.map to turn it into WidgetData.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.entities.WidgetDataResponse
import com.elnefen.magnumapi.network.mappers.WidgetDataMapper
import com.elnefen.magnumapi.network.model.data.WidgetData
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the service only to reach its remoteDataSource.
 */
internal class ApiServiceImplGetWidgetDataClosure2(
    private val apiService: ApiServiceImpl
) : suspend (CoroutineScope) -> ApiResult<WidgetData> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<WidgetData> =
        apiService.remoteDataSource.getWidget().mapContents { response: WidgetDataResponse -> WidgetDataMapper.map(response) }
}
