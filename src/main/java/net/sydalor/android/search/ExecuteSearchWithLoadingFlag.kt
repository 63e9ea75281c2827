/*
 * Sets the view model's loading flag around one search and clears it once the search returns.
 */
package net.sydalor.android.search

import com.torneren.android.feature_search.presentation.SearchViewModel

suspend fun SearchViewModel.ExecuteSearchWithLoadingFlag() {
            isLoading = true
            executeSearch() // Call private module logic
            isLoading = false
        }
