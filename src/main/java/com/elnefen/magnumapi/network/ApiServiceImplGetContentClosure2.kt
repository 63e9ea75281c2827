/*
 * Fetches one content item by its numeric coid and maps it with ContentMapper; unlike the author
 * lookup, the mapped value is returned without narrowing its type.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.mappers.ContentMapper
import com.elnefen.magnumapi.network.model.content.Content
import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetContentClosure2(
    private val apiServiceImpl: ApiServiceImpl,
    private val coid: Int,
) : suspend (CoroutineScope) -> ApiResult<Content> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<Content> =
        apiServiceImpl.remoteDataSource.getContent(coid).mapContents { ContentMapper.map(it) }
}
