/*
 * Loads one author by uuid; failure comes back as Either's left side.
 */
package com.torneren.android.feature_author_details.domain

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.content.Author

interface AuthorRepository {
    suspend fun getAuthor(uuid: String): Either<Throwable, Author>
}
