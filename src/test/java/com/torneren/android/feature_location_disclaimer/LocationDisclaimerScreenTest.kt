package com.torneren.android.feature_location_disclaimer

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.feature_location_disclaimer.R
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerUpdateFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import testutil.awaitOnMainLooper
import testutil.screenBasicsModule

/**
 * The location disclaimer screen, with its view model built as the app's Koin definition builds it
 * (KoinDefinitionFactory case 21), the disclaimer text and version from the app config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationDisclaimerScreenTest {

    /** The versions the user accepted, in order. */
    private val accepted = mutableListOf<Int>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val config = AppConfig(article_ad_mrec_sizes = null, location_disclaimer = "We use your location for local weather.", location_disclaimer_version = 3)
        startKoin {
            androidContext(app)
            modules(screenBasicsModule(app, config), module {
                single { CheckLocationPermissions(app) }
                single { GetLocationDisclaimerInfo(app, get()) }
                single<ILocationDisclaimerManager> {
                    object : ILocationDisclaimerManager {
                        override val hasUserAcceptedDisclaimer get() = accepted.isNotEmpty()
                        override fun startMonitoring() = Unit
                        override fun stopMonitoring() = Unit
                        override fun onUserAcceptedLocationDisclaimer(version: Int) { accepted += version }
                    }
                }
                viewModel { LocationDisclaimerViewModel(get(), get(), get(), get(), get()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun <T : View> LocationDisclaimerActivity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun theUpdatedDisclaimerShowsAndAgreeingStoresItsVersion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(LocationDisclaimerActivity::class.java).setup().get()
        awaitOnMainLooper { activity.view<TextView>(R.id.locationUpdateStatusTV).text.isNotEmpty() }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.disclaimerRoot) is LocationDisclaimerUpdateFragment)
        assertEquals("We use your location for local weather.", activity.view<TextView>(R.id.locationUpdateDisclaimerTV).text.toString())
        assertEquals("Current location permission: Allow only while using the app", activity.view<TextView>(R.id.locationUpdateStatusTV).text.toString())
        // only the full disclaimer may be dismissed
        assertEquals(View.GONE, activity.view<View>(R.id.disclaimer_quit).visibility)

        activity.view<View>(R.id.locationUpdateAgreeBt).performClick()
        awaitOnMainLooper { activity.isFinishing }

        assertEquals(listOf(3), accepted)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutPermissionTheFullDisclaimerShowsAndQuittingStoresNothing() {
        val activity = Robolectric.buildActivity(LocationDisclaimerActivity::class.java).setup().get()
        awaitOnMainLooper { activity.view<View>(R.id.disclaimer_quit).visibility == View.VISIBLE }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.disclaimerRoot) is LocationDisclaimerFragment)

        activity.view<View>(R.id.disclaimer_quit).performClick()
        awaitOnMainLooper { activity.isFinishing }

        assertEquals(emptyList<Int>(), accepted)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
