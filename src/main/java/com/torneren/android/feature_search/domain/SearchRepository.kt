/*
 * Supplies one page of raw search hits for a query, with failures carried as Throwable.
 */
package com.torneren.android.feature_search.domain

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.data.SearchHitsData

interface SearchRepository {
  suspend fun getSearchHits(q: String, page: Int): Either<Throwable, SearchHitsData>
}
