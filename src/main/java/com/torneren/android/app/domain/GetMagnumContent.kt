/*
 * Fetches one content item's details by coid. It moves the repository call onto the `bg`
 * dispatcher, and the caller suspends until the Either comes back. Failures pass through unchanged
 * as a Throwable in that Either.
 */
package com.torneren.android.app.domain

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.content.Content
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.withContext

class GetMagnumContent(dispatchers: CoroutineDispatcherProvider, contentRepository: ContentRepository) {
    private val dispatchers = dispatchers
    internal val contentRepository = contentRepository
    suspend fun execute(coid: Int): Either<Throwable, Content> {
        return withContext(dispatchers.bg) { contentRepository.getContentDetails(coid) }
    }
}
