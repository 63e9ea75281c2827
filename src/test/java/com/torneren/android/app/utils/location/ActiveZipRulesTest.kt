/*
 * Builds an ActiveZipTracker from real preferences over the test Application's storage and checks
 * two rules: which stored zip activeZip returns, and how ZipQuerySorter orders saved searches. The
 * Braze geo-hash setter does nothing, so only the zip logic is exercised.
 */
package com.torneren.android.app.utils.location

import android.Manifest
import android.app.Application
import android.location.Location
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** Which zip the app treats as active, and the order saved locations are offered in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveZipRulesTest {
    private lateinit var app: Application
    private lateinit var storage: AppPreferencesStorage
    private lateinit var tracker: ActiveZipTracker

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        storage = AppPreferencesStorage(app)
        val geoHash = object : BrazeGeoHashSetter {
            override fun setBrazeUserGeoHash(location: Location?) {}
        }
        tracker = ActiveZipTracker(app, Dispatchers.Main, ZipPreferences(storage), ZipGetter(app, AddressResolverImpl(app), geoHash))
    }

    @Test
    fun manualZipBeatsLocationZipWhichNeedsPermissionAndBeatsDefault() {
        tracker.defaultZip = "70112"
        // Precedence as traced below: with only default and location zips set and no permission,
        // 70112 wins. Granting fine location makes 70130 win, and a manual 70005 beats both. An
        // invalid manual zip falls back to the location zip, not to the default.
        tracker.userCurrentLocationZip = "70130"
        assertEquals("70112", tracker.activeZip) // no location permission: the location zip is ignored
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals("70130", tracker.activeZip)
        tracker.userManuallyInputtedZip = "70005"
        assertEquals("70005", tracker.activeZip)
        tracker.userManuallyInputtedZip = "7000" // not a zip: skipped
        assertEquals("70130", tracker.activeZip)
    }

    /**
     * lastSearch is set daysAgo whole days before now, or left null when daysAgo is null, which
     * gives the undated case.
     */
    private fun query(zip: String, daysAgo: Int?) = ZipQuery(zip, zip).apply {
        lastSearch = daysAgo?.let { Date(System.currentTimeMillis() - it * 86_400_000L) }
    }

    @Test
    fun savedLocationsPutFollowMeZipThenDefaultThenNewestFirst() {
        tracker.defaultZip = "70112"
        tracker.followMeZip = "70005"
        // Worked order: by recency the zips rank 70130 (1 day), 70118 (3), 70112 (7) and 70005
        // (9), with the undated 70001 last. The default 70112 is pulled to the front, and with
        // follow-me on, 70005 is pulled ahead of it.
        val queries = listOf(query("70118", 3), query("70005", 9), query("70001", null), query("70112", 7), query("70130", 1))
        val sorter = ZipQuerySorter(tracker)
        // Follow-me off: the default zip leads, then by last search, undated last.
        assertEquals(listOf("70112", "70130", "70118", "70005", "70001"), sorter.sortByDateAndPreferences(queries).map { it.zip })
        // Follow-me is switched on through a separate SevereWeatherPreferences over the same
        // storage, and the next sort already reflects it.
        SevereWeatherPreferences(storage).isFollowMeEnabled = true
        assertEquals(listOf("70005", "70112", "70130", "70118", "70001"), sorter.sortByDateAndPreferences(queries).map { it.zip })
    }
}
