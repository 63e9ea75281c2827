/*
 * One-off actions for the search screen: close the screen, or show a location error of a given
 * type.
 */
package com.torneren.android.feature_search_location.presentation

import com.torneren.android.app.utils.location.LocationError

sealed class SearchLocationEvent {
    object CloseActivity: SearchLocationEvent()

    class ShowLocationErrorMessage(val errorType: LocationError): SearchLocationEvent()
}
