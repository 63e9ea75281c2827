/*
 * Fetches one author by uuid from ApiService and turns the result into an Either, with the Author
 * on the right and an AuthorException on the left.
 */
package com.torneren.android.feature_author_details.data

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.model.content.Author

import timber.log.Timber

class AuthorRemoteDataSource constructor(
    private val apiService: ApiService
) {
    suspend fun getAuthor(uuid: String): Either<Throwable, Author> = try {
        when (val result = apiService.getAuthor(uuid)) {
            is Success -> Either.Right(result.data)
            is Failure -> Either.Left(AuthorException.ApiFailure(result.error))
        }
    } catch (e: Exception) {
        // Any thrown Exception, not only a network one, is logged as a warning and wrapped as
        // NetworkError. Throwables that are not Exceptions still propagate.
        Timber.tag(LOG_TAG).w(e, "Failed to get author from API")
        Either.Left(AuthorException.NetworkError(e))
    }
}
