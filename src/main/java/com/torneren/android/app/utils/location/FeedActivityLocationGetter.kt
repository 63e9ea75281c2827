package com.torneren.android.app.utils.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedActivityLocationGetter(
    private val coroutineScope: CoroutineScope,
    private val zipGetter: IZipGetter,
    override val permissionRequester: LocationPermissionRequester
) : LocationGetter, CoroutineScope by coroutineScope {

    private val locationRequestCallbacks = ArrayList<LocationGetter.Callback>()

    /**
     * Callbacks are queued before the permission prompt, so repeated requests while a prompt is
     * pending are answered together by one zip lookup.
     */
    override fun requestCurrentLocation(callback: LocationGetter.Callback) {
        locationRequestCallbacks.add(callback)
        permissionRequester.askForLocationPermission {
            // Resolve the zip once and answer every callback queued so far
            launch {
                // An earlier launch may already have answered and cleared every queued callback,
                // so a later one has nothing to do.
                if (locationRequestCallbacks.isEmpty()) return@launch
                propagateResultToListeners(zipGetter.zip)
            }
        }
    }

    private fun propagateResultToListeners(result: ZipResult) {
        when (result) {
            is ZipResult.Ok -> locationRequestCallbacks.forEach { it.onLocationSuccess(result.zip) }
            is ZipResult.Error -> locationRequestCallbacks.forEach { it.onLocationFail(result.errorType, result.error) }
        }
        // Clearing after notifying means each callback is answered exactly once; the list is not
        // synchronized, so adds and this clear must stay on the same thread.
        locationRequestCallbacks.clear()
    }

}
