/*
 * Runs HTVBackgroundLocationWorker through the app's real WorkManager, with the fused location and
 * geocoder replaced by ShadowLocationServices, whose static location and addresses the test sets.
 * The worker is expected to finish SUCCEEDED and leave the geocoded postal code as the active ZIP
 * in the IActiveZipTracker that Koin provides.
 */
package com.torneren.android.app.utils

import android.Manifest
import android.location.Address
import android.location.Location
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torneren.android.app.utils.location.IActiveZipTracker
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ShadowLocationServices
import testutil.StoredConfigApplication
import testutil.awaitOnMainLooper

/** The background location worker, run by the app's WorkManager, makes the device location's ZIP the active ZIP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class, shadows = [ShadowLocationServices::class, ShadowLocationServices.DeviceGeocoder::class])
class BackgroundLocationWorkerTest {

    @After
    fun tearDown() {
        stopKoin()
        // The shadow's fields are static, so they are reset here; otherwise they would carry into
        // later tests in the same JVM.
        ShadowLocationServices.location = null
        ShadowLocationServices.addresses = emptyList()
    }

    @Test
    fun aRunTakesTheZipOfTheDeviceLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowLocationServices.location = Location("fused").apply { latitude = 42.35; longitude = -71.06 }
        // The geocoder answers with a single address, and its postal code 02134 is what the last
        // assertion expects as the active ZIP.
        ShadowLocationServices.addresses = listOf(Address(Locale.US).apply {
            postalCode = "02134"; locality = "Boston"; adminArea = "Massachusetts"; countryCode = "US"; latitude = 42.35; longitude = -71.06
        })
        val zips = GlobalContext.get().get<IActiveZipTracker>()

        val run = OneTimeWorkRequest.from(HTVBackgroundLocationWorker::class.java)
        WorkManager.getInstance(app).enqueue(run)
        // Waits for any finished state, success or not, so a failed run shows up as a wrong state
        // in the next assertion rather than as a timeout.
        awaitOnMainLooper(20_000) { WorkManager.getInstance(app).getWorkInfoById(run.id).get()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(run.id).get()!!.state)
        assertEquals("02134", zips.activeZip)
    }
}
