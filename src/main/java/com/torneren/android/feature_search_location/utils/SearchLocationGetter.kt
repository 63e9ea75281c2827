/*
 * Gets the device's current zip code on request once the permission requester's callback fires,
 * then hands the result to every callback waiting at that moment. Callers queue in
 * locationRequestCallbacks. The lookup runs on the bg dispatcher, and delivery switches to the ui
 * dispatcher, where the list is emptied after each result.
 */
package com.torneren.android.feature_search_location.utils

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.app.utils.location.LocationPermissionRequester
import com.torneren.android.app.utils.location.ZipResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

internal class SearchLocationGetter(
    override val permissionRequester: LocationPermissionRequester
): KoinComponent, LocationGetter, CoroutineScope {

    internal val dispatchers: CoroutineDispatcherProvider by inject()
    override val coroutineContext: CoroutineContext
        get() = dispatchers.bg + SupervisorJob()

    internal val zipGetter: IZipGetter by inject()

    internal val locationRequestCallbacks = ArrayList<LocationGetter.Callback>()

    override fun requestCurrentLocation(callback: LocationGetter.Callback) {
        // The callback is queued before permission is asked, so a request made while another is
        // pending is answered by whichever result arrives first.
        locationRequestCallbacks.add(callback)

        permissionRequester.askForLocationPermission {
            launch {
                val result = zipGetter.getCurrentZip()
                withContext(dispatchers.ui) {
                    propagateResultToListeners(result)
                }
            }
        }
    }

    internal fun propagateResultToListeners(result: ZipResult) {
        when (result) {
            is ZipResult.Ok -> locationRequestCallbacks.forEach { callback ->
                callback.onLocationSuccess(result.zip)
            }
            is ZipResult.Error -> locationRequestCallbacks.forEach { callback ->
                callback.onLocationFail(result.errorType, result.error)
            }
        }
        // Clearing means each callback fires at most once, and a later result reaches only
        // callbacks added after this point.
        locationRequestCallbacks.clear()
    }
}
