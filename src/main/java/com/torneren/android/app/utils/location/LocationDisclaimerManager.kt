/*
 * Decides when to send the user to the location disclaimer screen and records acceptance.
 * startMonitoring registers the manager for activity lifecycle callbacks and starts
 * foreground-event and app-config work on the manager's own coroutine scope. onActivityResumed
 * then compares the version stored in PermissionsPreferences with the app config's version, once
 * each time shouldCheckDisclaimer is armed. onUserAcceptedLocationDisclaimer stores the accepted
 * version and posts an event. stopMonitoring unregisters the callbacks and cancels the scope, and
 * a cancelled scope cannot be reused.
 */
package com.torneren.android.app.utils.location

import android.app.Activity
import android.app.Application

import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.support.events.LocationDisclaimerAgreedEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DefaultActivityLifecycleCallbacks
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_splash.SplashActivity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import net.sydalor.android.location3.AppConfigCollector
import net.sydalor.android.location3.ForegroundEventHandler
import timber.log.Timber

class LocationDisclaimerManager(private val app: HTVApplication) : ILocationDisclaimerManager,
    Application.ActivityLifecycleCallbacks by DefaultActivityLifecycleCallbacks(),
    KoinComponent,
    CoroutineScope {

    private val dispatchers by inject<CoroutineDispatcherProvider>()
    /**
     * SupervisorJob keeps a failure in one child coroutine, such as the config collector, from
     * cancelling the foreground collection; the work runs on the ui dispatcher.
     */
    override val coroutineContext: CoroutineContext = dispatchers.ui + SupervisorJob()
    private val permissionsPreferences by inject<PermissionsPreferences>()
    private val foreground by inject<IForeground>()
    internal val appConfigManager by inject<AppConfigManager>()
    /**
     * Starts true, so the first qualifying resume after construction performs the check.
     */
    internal var shouldCheckDisclaimer = true

    override val hasUserAcceptedDisclaimer: Boolean
        get() {
            // The elvis operator binds tighter than >=, so this reads stored >= (configVersion ?:
            // -1); with stored 2 and config 3 it is false, and with no config any stored value of
            // at least -1 counts as accepted.
            return permissionsPreferences.agreedToLocationDisclaimerVersion >=
                app.appConfig?.location_disclaimer_version ?: -1
        }

    override fun onActivityResumed(activity: Activity) {
        // Only resumes of HTVActivity with location permission qualify, excluding the splash and
        // disclaimer screens themselves, so showing the disclaimer cannot trigger a second check.
        if (shouldCheckDisclaimer && activity is HTVActivity && activity.hasLocationPermissions() &&
            activity !is SplashActivity && activity !is LocationDisclaimerActivity
        ) {
            Timber.tag(LOG_TAG)
            Timber.i("checking if we need to show a location disclaimer update")
            // Cleared before the comparison, so a resume that finds the versions in order still
            // uses up the check until it is re-armed.
            shouldCheckDisclaimer = false
            // This is the negation of hasUserAcceptedDisclaimer; when appConfig is null the
            // threshold is -1, so navigation is skipped for any stored version of -1 or more.
            if (permissionsPreferences.agreedToLocationDisclaimerVersion < app.appConfig?.location_disclaimer_version ?: -1) {
                Timber.tag(LOG_TAG)
                Timber.i("preparing to show location disclaimer")
                Navigator.startLocationDisclaimerActivity(app)
            }
        }
    }

    override fun onUserAcceptedLocationDisclaimer(version: Int) {
        Timber.tag(LOG_TAG)
        Timber.i("onUserAcceptedLocationDisclaimer: version $version")
        // The version is stored as given, with no comparison against the config, so passing a
        // lower number lowers the stored value.
        permissionsPreferences.agreedToLocationDisclaimerVersion = version

        postEvent(LocationDisclaimerAgreedEvent())
    }

    override fun startMonitoring() {
        // Without this registration onActivityResumed is never called, so no disclaimer check
        // happens.
        app.registerActivityLifecycleCallbacks(this)

        // Backgrounding re-arms the check for the next resume; every loaded config re-arms it too.
        foreground.events.onEach { ForegroundEventHandler(this)(it) }.launchIn(this)
        launch { AppConfigCollector(this@LocationDisclaimerManager)() }
    }

    override fun stopMonitoring() {
        app.unregisterActivityLifecycleCallbacks(this)
        // Cancels the SupervisorJob behind coroutineContext; coroutines launched on this scope
        // afterwards will not run, so a later startMonitoring would register callbacks but start
        // no collectors.
        cancel()
    }
}
