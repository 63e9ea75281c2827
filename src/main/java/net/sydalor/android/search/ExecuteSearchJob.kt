/*
 * Suspending wrapper that only runs the view model's search.
 */
package net.sydalor.android.search

import com.torneren.android.feature_search.presentation.SearchViewModel

suspend fun SearchViewModel.ExecuteSearchJob() {
            executeSearch()
        }
