/*
 * Pushes one fetched page into a SearchViewModel's shared state, so calling it once per page grows
 * the accumulated list and advances the page counter.
 */
package com.torneren.android.feature_search.presentation

import com.torneren.android.feature_search.domain.model.SearchResult

/**
 * Updates the view model's output data with a page of search results.
 */
class SearchResultUpdater(
    private val model: SearchViewModel,
    private val searchResult: SearchResult
) {
    fun update() {
        model.events.value = Event.SendScreenViewAnalytics
        model.totalCount = searchResult.totalResults
        // Only totalResults picks the branch, so a positive total with an empty page still bumps
        // currentPage and re-emits ShowResults.
        if (model.totalCount > 0) {
            model.currentPage++
            model.currentResultItems.addAll(searchResult.pageItems)
            model.mutableViewState.value =
                ViewState.ShowResults(model.currentResultItems, false)
        } else {
            model.mutableViewState.value = ViewState.NoResults
        }
    }
}
