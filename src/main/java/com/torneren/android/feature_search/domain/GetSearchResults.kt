/*
 * Fetches one page of hits for a query from the repository and maps them into a domain
 * SearchResult.
 */
package com.torneren.android.feature_search.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.model.SearchResult

class GetSearchResults(
  private val searchRepository: SearchRepository,
  internal val mapper: SearchResultsMapper
) {

  suspend fun execute(query: String, page: Int): Either<Throwable, SearchResult> {
    // The mapper is applied through Either.map on the repository's result.
    return searchRepository.getSearchHits(query, page).map { mapper.mapToDomain(it) }
  }
}
