package com.torneren.android.app.utils.location

import net.sydalor.android.location3.FetchLocationLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedActivityLocationGetter(
    private val coroutineScope: CoroutineScope,
    internal val zipGetter: IZipGetter,
    override val permissionRequester: LocationPermissionRequester
) : LocationGetter, CoroutineScope by coroutineScope {

    internal val locationRequestCallbacks = ArrayList<LocationGetter.Callback>()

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
                FetchLocationLambda(this@FeedActivityLocationGetter)
            }
        }
    }

    internal fun propagateResultToListeners(result: ZipResult?) {
        // A null result (no zip could be determined) answers no callback; the queue is still cleared.
        when (result) {
            is ZipResult.Ok -> locationRequestCallbacks.forEach { it.onLocationSuccess(result.zip) }
            is ZipResult.Error -> locationRequestCallbacks.forEach { it.onLocationFail(result.errorType, result.error) }
            null -> Unit
        }
        // Clearing after notifying means each callback is answered exactly once; the list is not
        // synchronized, so adds and this clear must stay on the same thread.
        locationRequestCallbacks.clear()
    }

}
