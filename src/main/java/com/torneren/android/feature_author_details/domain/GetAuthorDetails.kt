package com.torneren.android.feature_author_details.domain

import com.elnefen.android.hub.Either
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import net.sydalor.android.author.AuthorDetailsFetcher

import kotlinx.coroutines.withContext

class GetAuthorDetails(private val dispatchers: CoroutineDispatcherProvider,
                       internal val authorRepository: AuthorRepository,
                       internal val mapper: AuthorDetailsMapper) {

    /**
     * Runs on the background dispatcher so the caller's UI thread is not blocked by the fetch or
     * mapping; a repository failure passes through as the left side.
     */
    suspend fun execute(authorUuid: String): Either<Throwable, AuthorDetails> =
        withContext(dispatchers.bg) {
            AuthorDetailsFetcher(this@GetAuthorDetails, authorUuid)()
        }
}
