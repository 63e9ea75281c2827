package com.torneren.android.feature_author_details.domain

import com.elnefen.android.hub.Either
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper

import kotlinx.coroutines.withContext

class GetAuthorDetails(private val dispatchers: CoroutineDispatcherProvider,
                       private val authorRepository: AuthorRepository,
                       private val mapper: AuthorDetailsMapper) {

    /**
     * Runs on the background dispatcher so the caller's UI thread is not blocked by the fetch or
     * mapping.
     */
    suspend fun execute(authorUuid: String): Either<Throwable, AuthorDetails> =
        withContext(dispatchers.bg) {
            val authorDetails = handleError {
                val result = authorRepository.getAuthor(authorUuid)
                // merge() rethrows a left Throwable inside handleError, so repository and mapper
                // failures share one Either path.
                result.merge()
            }
                .map { mapper.toDomain(it) }

            authorDetails
        }
}
