/*
 * Declares a location lookup that reports a zip, a typed failure, or the fetch start through a
 * callback.
 */
package com.torneren.android.app.utils.location

interface LocationGetter {
    fun requestCurrentLocation(callback: Callback)
    val permissionRequester : LocationPermissionRequester
    interface Callback {
        fun onLocationSuccess(zip: String)
        fun onLocationFail(errorType: LocationError, error: Throwable?)
        fun onStartedFetchingLocation()
    }
}
