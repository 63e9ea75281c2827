package com.torneren.android.feature_search.domain.model

/**
 * The mapped data model of [SearchHitsData] returned by the SearchRepository.
 *
 * @param totalResults The total number of results returned.
 * @param page The page of the search that was returned.
 * @param pageItems The list of search result items on this page.
 */
data class SearchResult(
  val totalResults: Int,
  val page: Int,
  val pageItems: List<SearchResultItem>
)
