package com.torneren.android.feature_search.presentation

import com.torneren.android.feature_search.domain.model.SearchResultItem

/**
 * Exactly one of these describes the screen at a time; ShowResults with an empty list is the idle
 * state before any query.
 */
sealed interface ViewState {
    data class ShowResults(
        val results: List<SearchResultItem>,
        /**
         * Indicates that the view should display a loading indicator at the bottom of the list.
         */
        val isLoadingMore: Boolean,
    ) : ViewState
    data object NoResults : ViewState
    data object ApiError : ViewState
    data object TimeoutError : ViewState
}
