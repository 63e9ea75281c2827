/*
 * Decides which zip code the app treats as active, choosing between a manually entered zip, the
 * device location zip and a default kept in IZipStore. Location fetches run in the tracker's own
 * coroutine scope through FetchZipLambda. Results come back through onZipResult, since the tracker
 * registers itself as the zipGetter's listener when it is constructed. Each event from the
 * optional foreground flow is handed to ForegroundZipLambda in the same scope. The result and
 * user-input callbacks each ask BrazeAnalytics to update its current zip after changing the stored
 * value.
 */
package com.torneren.android.app.utils.location

import net.sydalor.android.location3.FetchZipLambda
import net.sydalor.android.location3.ForegroundZipLambda
import android.content.Context
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.support.events.ForegroundEvent
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ActiveZipTracker(
    private val context: Context,
    dispatcher: CoroutineContext = Dispatchers.IO,
    private val zipStore: IZipStore,
    internal val zipGetter: IZipGetter,
    foregroundEvents: SharedFlow<ForegroundEvent>? = null
) : IActiveZipTracker, CoroutineScope, KoinComponent, ZipResultListener {

    /**
     * SupervisorJob keeps one failed launch, such as a location fetch, from cancelling the scope
     * and the foreground-event collection with it.
     */
    override val coroutineContext = dispatcher + SupervisorJob()

    /**
     * True from the moment a fetch is launched until onZipResult receives any result, Ok or not.
     */
    override var shouldWaitForCurrentZipUpdate: Boolean = false

    private val brazeAnalytics by inject<BrazeAnalytics>()

    init {
        foregroundEvents?.onEach { ForegroundZipLambda(this, it) }?.
            launchIn(this)
        zipGetter.setZipResultListener(this)
    }

    override var defaultZip: String
        get() {
            return zipStore.defaultZipString
        }
        set(value) {
            zipStore.defaultZipString = value
        }

    /**
     * Unlike the other zips, this one is held only in memory, so it is null after construction
     * until an Ok result or the location button sets it.
     */
    override var userCurrentLocationZip: String? = null

    override var userManuallyInputtedZip: String
        get() {
            return zipStore.userManuallyInputtedZipString
        }
        set(value) {
            zipStore.userManuallyInputtedZipString = value
        }

    override var zipQueries: String
        get() {
            return zipStore.zipQueries
        }
        set(value) {
            zipStore.zipQueries = value
        }

    override var followMeZip: String
        get() {
            return zipStore.userLocationZip
        }
        set(value) {
            zipStore.userLocationZip = value
        }

    override val isFollowMeEnabled: Boolean
        get() {
            return zipStore.isFollowMeEnabled
        }

    /**
     * A manual zip that passes DataUtils.isZipValid wins. Next comes a valid location zip, but
     * only while location permission is granted; otherwise defaultZip is returned. This means a
     * valid location zip is ignored while permission is revoked.
     */
    override val activeZip: String
        get() {
            val inputtedZip = userManuallyInputtedZip
            val modifiedUserManuallyInputtedZip = if (DataUtils.isZipValid(inputtedZip)) {
                inputtedZip
            } else {
                null
            }
            modifiedUserManuallyInputtedZip?.let { return it }
            val currentLocationZip = userCurrentLocationZip
            val manuallyUserCurrentLocationZip = if (DataUtils.isZipValid(currentLocationZip)) {
                currentLocationZip
            } else {
                null
            }
            if (context.hasLocationPermissions() && manuallyUserCurrentLocationZip != null) {
                return manuallyUserCurrentLocationZip
            }
            return defaultZip
        }

    // When the app returns to the foreground with location access, the device location takes over again
    internal fun onAppForegrounded() {
        if (context.hasLocationPermissions()) {
            userManuallyInputtedZip = ""
            updateCurrentUserLocation()
        }
    }

    override fun updateCurrentUserLocation() {
        if (context.hasLocationPermissions()) {
            // The flag is set before launching so callers see the pending state at once. Without
            // permission nothing is launched and the flag keeps its old value.
            shouldWaitForCurrentZipUpdate = true
            Timber.tag(LOG_TAG)
            Timber.i("updateCurrentUserLocation")
            launch {
                FetchZipLambda(this@ActiveZipTracker)
            }
        }
    }

    /**
     * A non-Ok result leaves the previous location zip in place but still clears the wait flag.
     */
    override fun onZipResult(result: ZipResult) {
        when (result) {
            is ZipResult.Ok -> {
                userCurrentLocationZip = result.zip
                brazeAnalytics.updateBrazeCurrentZip()
            }
            else -> null
        }
        shouldWaitForCurrentZipUpdate = false
    }

    override fun onUserManuallyInputtedZip(zip: String) {
        userManuallyInputtedZip = zip
        brazeAnalytics.updateBrazeCurrentZip()
    }

    override fun onUserGotZipViaLocationButton(zip: String) {
        // Clearing the manual zip lets the new location zip win in activeZip, provided permission
        // is granted and the zip is valid.
        userManuallyInputtedZip = ""
        userCurrentLocationZip = zip
        brazeAnalytics.updateBrazeCurrentZip()
    }
}
