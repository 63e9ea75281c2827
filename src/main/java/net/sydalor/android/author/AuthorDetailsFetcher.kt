package net.sydalor.android.author

import com.elnefen.android.hub.map
import com.torneren.android.feature_author_details.domain.GetAuthorDetails

/**
 * Loads the author for authorUuid and applies the mapper to the repository result through that
 * result type's map.
 */
class AuthorDetailsFetcher(
    private val details: GetAuthorDetails,
    private val authorUuid: String
) {
    /**
     * Fetches author details from the repository.
     *
     * @return the repository result, mapped into author details via the mapper.
     */
    suspend operator fun invoke() =
        details
            .authorRepository
            .getAuthor(authorUuid)
            .map(details.mapper::map)
}
