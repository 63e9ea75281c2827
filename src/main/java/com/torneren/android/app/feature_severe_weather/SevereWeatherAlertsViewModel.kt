/*
 * Handles location permission and the location disclaimer for a screen. Use cases supply the
 * permission state and disclaimer data. The user's acceptance of the current disclaimer version is
 * recorded, and the outcome of a permission request is reported as Event values on events.
 * onPermissionRequestFinished takes the rationale flags read before and after the prompt. onResume
 * reloads the disclaimer data, so a later acceptance uses fresh data. Granting foreground location
 * also sends an analytics event.
 */
package com.torneren.android.app.feature_severe_weather

import com.elnefen.android.hub.androidutils.livedata.SingleLiveEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.domain.LocationDisclaimerData
import com.torneren.android.feature_location_disclaimer.presentation.Event

class SevereWeatherAlertsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val checkLocationPermissions: CheckLocationPermissions,
    private val locationDisclaimerManager: ILocationDisclaimerManager,
    private val getDisclaimerInfo: GetLocationDisclaimerInfo,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : HTVViewModel(dispatchers) {
    val events = SingleLiveEvent<Event>()

    /**
     * Set in init and replaced in onResume, so it is always initialized before either acceptance
     * path reads its version.
     */
    private lateinit var disclaimerData: LocationDisclaimerData

    init {
        // The permission result is discarded here; only the disclaimer lookup below is kept.
        checkLocationPermissions.execute()
        disclaimerData = (getDisclaimerInfo.execute())
    }

    fun acceptDisclaimerFromOnboarding() {
        locationDisclaimerManager.onUserAcceptedLocationDisclaimer(disclaimerData.disclaimerVersion)
    }

    fun onPermissionRequestFinished(
        shouldShowRationaleBeforePrompt: Boolean,
        shouldShowRationaleAfterPrompt: Boolean
    ) {
        (checkLocationPermissions.execute()).let {
            // Granted: log analytics, record acceptance of the loaded disclaimer version, then
            // post EndRequest(-1).
            if (it.foregroundLocationPermission) {
                firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserEnabledLocationServicesOnboarding())
                locationDisclaimerManager.onUserAcceptedLocationDisclaimer(disclaimerData.disclaimerVersion)
                events.postValue(Event.EndRequest(-1))
            } else {
                // Whenever either rationale flag is true, the result is EndRequest(-1). Only when
                // both are false, for example no rationale before the prompt and still none after,
                // is EndRequestWithLocationPermanentlyDenied posted.
                events.postValue(
                    when {
                        shouldShowRationaleBeforePrompt && shouldShowRationaleAfterPrompt -> {
                            Event.EndRequest(-1)
                        }
                        shouldShowRationaleBeforePrompt && !shouldShowRationaleAfterPrompt -> {
                            Event.EndRequest(-1)
                        }
                        !shouldShowRationaleBeforePrompt && shouldShowRationaleAfterPrompt -> {
                            Event.EndRequest(-1)
                        }
                        else -> {
                            Event.EndRequestWithLocationPermanentlyDenied
                        }
                    }
                )
            }
        }
    }

    fun onResume() {
        (checkLocationPermissions.execute())
        // Reloaded so a later acceptance records the version current at resume time; the
        // permission check above is again unused.
        disclaimerData = (getDisclaimerInfo.execute())
    }
}
