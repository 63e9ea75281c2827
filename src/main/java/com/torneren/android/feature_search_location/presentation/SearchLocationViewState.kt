/*
 * States the search screen can show: full-screen loading while a device location is fetched, list
 * loading, a failure flagged as timeout or not, an empty result, current plus recent locations, or
 * search results.
 */
package com.torneren.android.feature_search_location.presentation

import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

sealed class SearchLocationViewState {
    object FullScreenLoading: SearchLocationViewState()
    object ListLoading: SearchLocationViewState()

    class ShowFailureMessage(val isTimeOut: Boolean): SearchLocationViewState()
    object ShowEmptyListMessage: SearchLocationViewState()

    class ShowCurrentAndRecentLocations(
        val currentLocation: String?,
        val recentZipLocations: List<ZipAndFormattedNameLocation>?
    ): SearchLocationViewState()

    class ShowSearchedLocationList(
        val data: List<ZipAndFormattedNameLocation>
    ): SearchLocationViewState()
}
