/*
 * Lists one-shot commands the view model sends the screen: closing with a result code, opening
 * settings, asking permissions or closing the app.
 */
package com.torneren.android.feature_location_disclaimer.presentation

sealed interface Event {
    data class CloseActivity(val resultCode: Int) : Event
    object CloseActivityAndOpenAppSystemSettings : Event
    object OpenAppSystemSettings : Event
    object EndRequestWithLocationPermanentlyDenied : Event
    object CloseApp : Event
    data class EndRequest(val resultCode: Int) : Event
    object AskLocationPermissions : Event
}
