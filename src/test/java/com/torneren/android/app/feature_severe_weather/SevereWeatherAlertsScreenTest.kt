package com.torneren.android.app.feature_severe_weather

import android.Manifest
import android.location.Location
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule

/**
 * The severe-weather alert settings: with push and location allowed, switching on storm alerts
 * registers them with the alert service and stores the choice; a failed registration leaves the
 * switch off. ZIP codes typed in are stored on save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SevereWeatherAlertsScreenTest {

    /** The alert service (TWC, outside this machine) answers with [accept]; registrations are recorded. */
    private class AlertService(var accept: Boolean) : TwcAlertManager {
        val calls = mutableListOf<String>()
        override suspend fun registerForStormApproaching(needFreshLocation: Boolean) = accept.also { calls += "storm on" }
        override suspend fun updateStormAlertRegistrationIfNeeded(location: Location) = true
        override suspend fun unregisterForStormApproaching() = accept.also { calls += "storm off" }
        override suspend fun registerForNearbyLightning(needFreshLocation: Boolean) = accept.also { calls += "lightning on" }
        override suspend fun unregisterForNearbyLightning() = accept.also { calls += "lightning off" }
        override suspend fun updateLightningAlertRegistrationIfNeeded(location: Location) = true
        override suspend fun getZipForLocation(location: Location): String? = null
    }

    private val service = AlertService(accept = true)
    private val jobs = mutableListOf<String>()
    private lateinit var store: SevereWeatherStore

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        store = SevereWeatherPreferences(AppPreferencesStorage(app))
        startKoin {
            androidContext(app)
            // the screen's view model as KoinDefinitionFunction builds it, the store as the app's preferences
            modules(screenBasicsModule(app), module {
                single<INavigator> { ignoring() }
                single { store }
                single<TwcAlertManager> { service }
                single<BackgroundJobsController> {
                    object : BackgroundJobsController {
                        override fun scheduleJobs() { jobs += "scheduled" }
                        override fun cancelJob() { jobs += "cancelled" }
                    }
                }
                single { CheckLocationPermissions(app) }
                single { GetLocationDisclaimerInfo(app, get()) }
                single<ILocationDisclaimerManager> { ignoring() }
                viewModel { SevereWeatherAlertsViewModel(get(), get(), get(), get(), get()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun stormAlertsSwitchOnThroughTheServiceAndZipsAreSaved() {
        val activity = Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java).setup().get()
        val storm = activity.binding.stormapproachingSwitch
        assertFalse(storm.isChecked)

        storm.performClick()
        awaitOnMainLooper { service.calls.isNotEmpty() && activity.binding.severeWeatherLoadingUI.visibility != android.view.View.VISIBLE }
        assertEquals(listOf("storm on"), service.calls)
        assertTrue(storm.isChecked)
        assertTrue(store.isStormApproachingEnabled)
        assertEquals("scheduled", jobs.last())

        activity.binding.zipBox1.setText("19104")
        activity.binding.zipBox3.setText("10001")
        activity.binding.saveBt.performClick()
        assertEquals(listOf("19104", "10001"), store.severeWeatherZips!!.toList())
    }

    @Test
    fun aFailedRegistrationLeavesTheSwitchOff() {
        service.accept = false
        val activity = Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java).setup().get()

        activity.binding.lightningnearbySwitch.performClick()
        awaitOnMainLooper { service.calls.isNotEmpty() && ShadowToast.getLatestToast() != null }
        assertFalse(activity.binding.lightningnearbySwitch.isChecked)
        assertFalse(store.isLightningNearbyEnabled)
        assertEquals(activity.getString(torneren.android.feature_common.R.string.severe_weather_problem), ShadowToast.getTextOfLatestToast())
    }
}
