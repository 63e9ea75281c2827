/*
 * Opens SevereWeatherAlertsActivity through Navigator with fine location granted on the shadow
 * Application and ShadowLocationServices returning a fixed location. One test turns on follow-me
 * and checks SevereWeatherStore and the unique WorkManager job. It then fills two of the ZIP boxes
 * and saves. The other test turns on the storm switch and waits for the failure toast, because the
 * server answers every request with 404. tearDown clears the shadow's static location so the
 * location does not carry into later tests in the same JVM.
 */
package com.torneren.android.app.feature_severe_weather

import android.Manifest
import android.location.Location
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.utils.Navigator
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.LocalHttpServer
import testutil.ShadowLocationServices
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The severe-weather alert settings, as the navigator opens them (the manifest's Application, its Koin
 * modules), with push and location allowed: switching on weather alerts stores the choice and schedules
 * the background location job; a storm-alert registration that can't be made (no push token yet) leaves
 * its switch off with the screen's error. ZIP codes typed in are stored on save.
 * Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class SevereWeatherAlertsScreenTest {

    /**
     * Handed to the app-start helper. tearDown requires it to be empty.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // Granted on the Application, so the screen's permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A static field on the shadow, so it is shared by every test that runs in this JVM until
        // tearDown sets it back to null.
        ShadowLocationServices.location = Location("fused").apply { latitude = 39.95; longitude = -75.19 }
    }

    @After
    fun tearDown() {
        ShadowLocationServices.location = null
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Navigator is called with false as its second argument. The Intent it starts from the host is
     * captured and used to build the activity, so the screen receives Navigator's extras.
     */
    private fun open(): SevereWeatherAlertsActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the screen it is opened from
        Navigator.startSevereWeatherAlertsActivity(host, false)
        return Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun weatherAlertsSwitchOnSchedulesTheLocationJobAndZipsAreSaved() {
        val activity = open()
        val store = GlobalContext.get().get<SevereWeatherStore>()
        val followMe = activity.binding.followMeSwitch
        assertFalse(followMe.isChecked)

        // The click path stores the choice and enqueues work synchronously, so the checks below
        // need no wait.
        followMe.performClick()
        assertTrue(followMe.isChecked)
        assertTrue(store.isFollowMeEnabled)
        // Looks the job up by its unique work name. single() fails if the switch enqueued no job
        // or more than one.
        val jobs = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("HTVBackgroundLocationService_periodic").get()
        assertEquals(WorkInfo.State.ENQUEUED, jobs.single().state)

        activity.binding.zipBox1.setText("19104")
        // Box 2 stays empty. The expected list holds only the two typed codes, in box order, so an
        // empty box adds nothing to the stored ZIPs.
        activity.binding.zipBox3.setText("10001")
        activity.binding.saveBt.performClick()
        // The store may hold null, and !! turns that into a failure at this line.
        assertEquals(listOf("19104", "10001"), store.severeWeatherZips!!.toList())
    }

    @Test
    fun aStormRegistrationThatCantBeMadeLeavesTheSwitchOff() {
        val activity = open()
        val storm = activity.binding.stormapproachingSwitch

        storm.performClick()
        // Waits up to 15 seconds because the registration fails off the main thread. It needs both
        // the toast and the loading UI gone, so the switch is read only after the screen has
        // finished handling the failure.
        awaitOnMainLooper(15_000) { ShadowToast.getLatestToast() != null && activity.binding.severeWeatherLoadingUI.visibility != View.VISIBLE }
        assertFalse(storm.isChecked)
        // The failure leaves the stored flag off as well as the switch.
        assertFalse(GlobalContext.get().get<SevereWeatherStore>().isStormApproachingEnabled)
        assertEquals(activity.getString(torneren.android.feature_common.R.string.severe_weather_problem), ShadowToast.getTextOfLatestToast())
    }
}
