/*
 * Requests location permission and passes a Boolean result to a callback.
 */
package com.torneren.android.app.utils.location

interface LocationPermissionRequester {
    fun askForLocationPermission(onResult: (Boolean) -> Unit)
}
