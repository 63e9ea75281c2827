/*
 * Connects the utility map's location feature to the hosting activity. requestUserLocation fetches
 * the current location through a getter that is built on first use and is given this handler. When
 * the result arrives, the map view holder is told to enable and show the user's position. The
 * handler is also the permission requester: it sends permission prompts through the activity and
 * reports back through a callback that is held from the request until the activity answers.
 */
package com.torneren.android.app.feed.views.utilitymap.permission

import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.LocationError
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.app.utils.location.LocationPermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class UtilityMapLocationPermissionHandler(
    val activity: PermissionsActivity,
    private val zipGetter: IZipGetter,
    utilityMapViewHolder: UtilityMapViewHolder,
    override val coroutineContext: CoroutineContext,
) : LocationPermissionRequester, CoroutineScope {

    private var permissionResultCallback: ((Boolean) -> Unit)? = null

    /**
     * Built only on the first requestUserLocation call; this handler is passed in two argument
     * positions, one on each side of zipGetter.
     */
    private val locationGetter by lazy {
        FeedActivityLocationGetter(this, zipGetter, this)
    }

    private val locationGetterCallback = object : LocationGetter.Callback {
        // COULD_NOT_GET_LOC_NAME updates the map the same way a success does; every other error
        // type leaves the map unchanged.
        override fun onLocationFail(errorType: LocationError, error: Throwable?) {
            when (errorType) {
                LocationError.COULD_NOT_GET_LOC_NAME -> {
                    utilityMapViewHolder.apply {
                        enableShowUserLocation()
                        showNewLocation(true)
                    }
                }
                else -> Unit
            }
        }

        override fun onLocationSuccess(zip: String) {
            utilityMapViewHolder.apply {
                enableShowUserLocation()
                showNewLocation(true)
            }
        }

        override fun onStartedFetchingLocation() {}
    }

    fun requestUserLocation() {
        locationGetter.requestCurrentLocation(
            callback = locationGetterCallback,
        )
    }

    override fun askForLocationPermission(onResult: (Boolean) -> Unit) {
        // Stored here so the activity's callback can reach it, and cleared after one call, so a
        // second answer without a new request invokes nothing.
        permissionResultCallback = onResult
        // Asks for foreground location only, under request code 85; whenever the activity's
        // callback runs, onResult receives true.
        activity.askForLocationPermissionsWithRationaleIfNeeded(
            requestCode = RC_LOCATION_PERMISSION,
            needBgPermissionToo = false,
            callback = {
                permissionResultCallback?.invoke(true)
                permissionResultCallback = null
            },
        )
    }

    private companion object {
        const val RC_LOCATION_PERMISSION = 85
    }
}
