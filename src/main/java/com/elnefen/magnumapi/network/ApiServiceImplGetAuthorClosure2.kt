/*
 * Fetches one author by uuid from the remote data source and maps it to an Author result.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.mappers.ContentMapper
import com.elnefen.magnumapi.network.model.content.Author
import kotlinx.coroutines.CoroutineScope

internal class ApiServiceImplGetAuthorClosure2(
    private val apiServiceImpl: ApiServiceImpl,
    private val uuid: String,
) : suspend (CoroutineScope) -> ApiResult<Author> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<Author> =
        apiServiceImpl.remoteDataSource.getAuthor(uuid).mapContents { ContentMapper.map(it) as? Author }
}
