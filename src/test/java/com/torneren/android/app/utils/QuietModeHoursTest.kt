package com.torneren.android.app.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.PushPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Quiet hours for pushes, read from the stored push preferences (HtvDateUtils.isInQuietTimeRange). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuietModeHoursTest {
    private lateinit var prefs: PushPreferences
    private val hhmm = SimpleDateFormat("HH:mm", Locale.US)
    private fun inMinutes(m: Int) = hhmm.format(Date(System.currentTimeMillis() + m * 60_000L))

    @Before
    fun setUp() {
        prefs = PushPreferences(AppPreferencesStorage(RuntimeEnvironment.getApplication()))
        startKoin { modules(module { single<QuietModePushSettings> { prefs } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun defaultsAreOffAndMidnight() {
        assertFalse(prefs.pushQuietModeEnabled)
        assertEquals("00:00", prefs.startTimePush)
        assertEquals("00:00", prefs.endTimePush)
    }

    /** One test: HtvDateUtils keeps the settings object it first injects. */
    @Test
    fun quietHoursFollowTheStoredWindow() {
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
