/*
 * An AuthorRepository that passes each getAuthor call straight to the remote data source and
 * returns its Either unchanged, with no caching or mapping.
 */
package com.torneren.android.feature_author_details.data

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.content.Author
import com.torneren.android.feature_author_details.domain.AuthorRepository

class AuthorRepositoryImpl constructor(
    private val authorRemoteDataSource: AuthorRemoteDataSource
): AuthorRepository {

    override suspend fun getAuthor(uuid: String): Either<Throwable, Author> = authorRemoteDataSource.getAuthor(uuid)
}
