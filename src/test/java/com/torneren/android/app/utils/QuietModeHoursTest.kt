package com.torneren.android.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Quiet hours for pushes, read from the stored push settings of the app's own graph (the manifest's
 * Application; HtvDateUtils.isInQuietTimeRange). HtvDateUtils keeps the settings object it first
 * injects, as the app's one process does: this test runs in a JVM where no push was shown before
 * (the app-update execution in pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class QuietModeHoursTest {
    private val hhmm = SimpleDateFormat("HH:mm", Locale.US)
    private fun inMinutes(m: Int) = hhmm.format(Date(System.currentTimeMillis() + m * 60_000L))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun quietHoursAreOffByDefaultThenFollowTheStoredWindow() {
        val prefs = GlobalContext.get().get<QuietModePushSettings>()
        assertFalse(prefs.pushQuietModeEnabled)
        assertEquals("00:00" to "00:00", prefs.startTimePush to prefs.endTimePush)
        assertFalse(HtvDateUtils.isInQuietTimeRange()) // quiet mode off

        prefs.pushQuietModeEnabled = true
        prefs.startTimePush = "08:00"
        prefs.endTimePush = "08:00"
        assertTrue(HtvDateUtils.isInQuietTimeRange()) // equal start and end: all day
        // A window that crosses midnight takes the overnight branch, so these hold at any hour.
        prefs.startTimePush = inMinutes(-60)
        prefs.endTimePush = inMinutes(60)
        assertTrue(HtvDateUtils.isInQuietTimeRange())

        prefs.startTimePush = inMinutes(120)
        prefs.endTimePush = inMinutes(180)
        assertFalse(HtvDateUtils.isInQuietTimeRange())
    }
}
