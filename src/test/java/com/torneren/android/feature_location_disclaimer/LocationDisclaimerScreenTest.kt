/*
 * Serves an app config carrying the disclaimer text and version 3, refreshes the config manager
 * from it in setUp, then opens LocationDisclaimerActivity through Navigator. Whether fine location
 * is granted decides which fragment shows. With it, LocationDisclaimerUpdateFragment shows the
 * text and the current permission, and agreeing finishes with RESULT_OK and an accepted
 * disclaimer. Without it, LocationDisclaimerFragment offers a quit button that finishes with
 * RESULT_CANCELED and stores nothing. The config has to be loaded before the screen opens.
 */
package com.torneren.android.feature_location_disclaimer

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feature_location_disclaimer.R
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerUpdateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/**
 * The location disclaimer screen as the app's Navigator opens it, the disclaimer text and version from
 * the served app config; agreeing is stored as the app's disclaimer manager reads it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationDisclaimerScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Only the config path answers, and startsWith also accepts it with a query string. Anything
     * else gets a 404.
     */
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery.startsWith("/api/v1/kxyz/config")) LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{
            "name":"KXYZ","location_disclaimer":"We use your location for local weather.","location_disclaimer_version":3}}""")
        else LocalHttpServer.Reply(404, "{}")
    }
    /**
     * A getter, so each read looks the manager up in the current Koin graph instead of holding one
     * from an earlier test.
     */
    private val disclaimer get() = GlobalContext.get().get<ILocationDisclaimerManager>()

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // the config refresh the app's ticker runs
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // The next line waits until the served name KXYZ is in appConfig, so the disclaimer text
        // and version are present before the screen reads them.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun open(): LocationDisclaimerActivity {
        return openedBy { Navigator.startLocationDisclaimerActivity(it) }
    }

    /**
     * Throws a NullPointerException at once if the id is missing from the current layout, rather
     * than failing later on a null view.
     */
    private fun <T : View> LocationDisclaimerActivity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun theUpdatedDisclaimerShowsAndAgreeingStoresItsVersion() {
        // Granting ACCESS_FINE_LOCATION before opening is what selects the update fragment. The
        // other test leaves it ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()
        // The status text is filled in after the fragment binds, so its being non-empty marks the
        // screen as ready.
        awaitOnMainLooper { activity.view<TextView>(R.id.locationUpdateStatusTV).text.isNotEmpty() }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.disclaimerRoot) is LocationDisclaimerUpdateFragment)
        assertEquals("We use your location for local weather.", activity.view<TextView>(R.id.locationUpdateDisclaimerTV).text.toString())
        assertEquals("Current location permission: Allow only while using the app", activity.view<TextView>(R.id.locationUpdateStatusTV).text.toString())
        // only the full disclaimer may be dismissed
        assertEquals(View.GONE, activity.view<View>(R.id.disclaimer_quit).visibility)

        activity.view<View>(R.id.locationUpdateAgreeBt).performClick()
        // Agreeing closes the screen. Wait for finishing before reading what was stored and the
        // result code.
        awaitOnMainLooper { activity.isFinishing }

        assertTrue(disclaimer.hasUserAcceptedDisclaimer)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutPermissionTheFullDisclaimerShowsAndQuittingStoresNothing() {
        val activity = open()
        // The quit button becoming visible marks the full disclaimer as shown.
        awaitOnMainLooper { activity.view<View>(R.id.disclaimer_quit).visibility == View.VISIBLE }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.disclaimerRoot) is LocationDisclaimerFragment)

        activity.view<View>(R.id.disclaimer_quit).performClick()
        awaitOnMainLooper { activity.isFinishing }

        assertFalse(disclaimer.hasUserAcceptedDisclaimer)
        // Quitting sets a cancelled result and leaves the disclaimer unaccepted.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
