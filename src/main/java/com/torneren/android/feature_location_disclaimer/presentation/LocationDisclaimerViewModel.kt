/*
 * Drives the location disclaimer screen: it loads permission status and disclaimer text into a
 * ViewState, and turns clicks and permission-dialog results into one-shot Events. refreshState
 * runs on creation and on each onResume, filling the cached disclaimerData and permissions that
 * the click handlers read. Accepting, by agreement or by a granted permission, records the
 * disclaimer version with the disclaimer manager before closing with RESULT_OK. Skipping or a
 * denial logs an analytics bypass event and records nothing. After a permission prompt,
 * onPermissionRequestFinished rechecks the permissions rather than trusting the cached ones.
 */
package com.torneren.android.feature_location_disclaimer.presentation

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.androidutils.livedata.SingleLiveEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.domain.LocationDisclaimerData
import com.torneren.android.feature_location_disclaimer.domain.LocationPermissionStatus
import com.torneren.android.feature_location_disclaimer.presentation.Event.AskLocationPermissions
import com.torneren.android.feature_location_disclaimer.presentation.Event.CloseActivity
import com.torneren.android.feature_location_disclaimer.presentation.Event.CloseActivityAndOpenAppSystemSettings
import com.torneren.android.feature_location_disclaimer.presentation.Event.CloseApp
import com.torneren.android.feature_location_disclaimer.presentation.Event.OpenAppSystemSettings

class LocationDisclaimerViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val checkLocationPermissions: CheckLocationPermissions,
    private val locationDisclaimerManager: ILocationDisclaimerManager,
    private val getDisclaimerInfo: GetLocationDisclaimerInfo,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : HTVViewModel(dispatchers) {

    /**
     * Read only when refreshState builds a ViewState, so a change shows up at the next refresh,
     * for example on onResume.
     */
    var isCurrentDisclaimerDismissable = true

    /**
     * Both fields are set by refreshState from init, so they hold values before any handler reads
     * them.
     */
    private lateinit var disclaimerData: LocationDisclaimerData
    private lateinit var permissions: LocationPermissionStatus

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * Carries commands separately from viewState so that each one acts once rather than being
     * replayed as state.
     */
    val events = SingleLiveEvent<Event>()

    init {
        refreshState()
    }

    /**
     * The accepted version comes from the latest refreshState, so it may be -1 when no config
     * version exists.
     */
    private fun acceptDisclaimerAndClose() {
        // Mark the location disclaimer as accepted
        locationDisclaimerManager.onUserAcceptedLocationDisclaimer(disclaimerData.disclaimerVersion)
        events.postValue(CloseActivity(RESULT_OK))
    }

    fun onAgreeButtonClicked() = acceptDisclaimerAndClose()

    /**
     * Closes with RESULT_CANCELED and never records acceptance, so the disclaimer is not marked as
     * accepted.
     */
    fun onLocationLaterClicked() {
        firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserBypassedLocationServicesOnboarding())
        events.postValue(CloseActivity(RESULT_CANCELED))
    }

    /**
     * Uses the permissions cached at the last refresh. For example, with foreground granted and
     * background not, needBackgroundLocationPermission false accepts at once, while true asks for
     * permissions. Without foreground permission it always asks.
     */
    fun onEnableLocationClicked(needBackgroundLocationPermission: Boolean) {
        // Foreground and background location permissions are already granted
        if (permissions.foregroundLocationPermission && permissions.backgroundLocationPermissions) acceptDisclaimerAndClose()
        // User doesn't need background location permission
        else if (permissions.foregroundLocationPermission && !needBackgroundLocationPermission) acceptDisclaimerAndClose()
        // Ask for permissions
        else events.postValue(AskLocationPermissions)
    }

    fun onOpenAppSettingsButtonClicked() {
        events.postValue(OpenAppSystemSettings)
    }

    fun onPermissionRequestFinished(
        shouldShowRationaleBeforePrompt: Boolean,
        shouldShowRationaleAfterPrompt: Boolean
    ) {
        // Rechecked because the system dialog may have changed the grants since refreshState ran;
        // the view state is not reposted here.
        with(checkLocationPermissions.execute()) {
            permissions = this
        }

        // Only the foreground grant decides acceptance, so a missing background permission still
        // closes with RESULT_OK.
        if (permissions.foregroundLocationPermission) {
            firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserEnabledLocationServicesOnboarding())
            // Permission requested and approved
            locationDisclaimerManager.onUserAcceptedLocationDisclaimer(disclaimerData.disclaimerVersion)
            events.postValue(CloseActivity(RESULT_OK))
        } else {
            // Any case where a rationale was shown before or after the prompt closes with
            // RESULT_OK without recording acceptance.
            firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserBypassedLocationServicesOnboarding())

            // Permission request denied
            events.postValue(
                when {
                    // Rationale shown both before and after the prompt
                    shouldShowRationaleBeforePrompt && shouldShowRationaleAfterPrompt -> {
                        CloseActivity(RESULT_OK)
                    }
                    // Rationale shown before the prompt, but not after it
                    shouldShowRationaleBeforePrompt && !shouldShowRationaleAfterPrompt -> {
                        CloseActivity(RESULT_OK)
                    }
                    // Rationale not shown before the prompt, but shown after it
                    !shouldShowRationaleBeforePrompt && shouldShowRationaleAfterPrompt -> {
                        CloseActivity(RESULT_OK)
                    }
                    // No rationale before or after: the permission is permanently denied,
                    // so the app system settings are opened
                    else -> {
                        CloseActivityAndOpenAppSystemSettings
                    }
                }
            )
        }
    }

    /**
     * Both cached fields must be assigned before the ViewState is built from them.
     */
    fun refreshState() {
        permissions = checkLocationPermissions.execute()
        disclaimerData = getDisclaimerInfo.execute()

        with(ViewState(isCurrentDisclaimerDismissable, disclaimerData, permissions)) {
            // postValue delivers on the main thread, and only the last of several quick posts
            // reaches observers.
            mutableViewState.postValue(this)
        }
    }

    fun onResume() {
        refreshState()
    }

    /**
     * Only emits the event; the screen decides how to close the app.
     */
    fun onCloseAppButtonClicked() {
        events.postValue(CloseApp)
    }
}
