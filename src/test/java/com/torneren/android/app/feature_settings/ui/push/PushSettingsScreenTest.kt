package com.torneren.android.app.feature_settings.ui.push

import android.provider.Settings
import android.view.View
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.PushPreferences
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
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ignoring
import testutil.screenBasicsModule

/**
 * Push settings: the switches show the system's notification state, a quiet-hours range chosen in
 * the picker is stored and shown, and switching the sound off sends the user to the channel's
 * system settings (an app cannot change a channel itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushSettingsScreenTest {

    private lateinit var settings: QuietModePushSettings

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        settings = PushPreferences(AppPreferencesStorage(app))
        startKoin {
            androidContext(app)
            modules(screenBasicsModule(app), module {
                single<INavigator> { ignoring() }
                single { settings }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun quietHoursAreStoredAndSoundOffOpensTheChannelSettings() {
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        val binding = activity.binding
        assertTrue(binding.pushEnabledSwitch.isChecked)
        assertFalse(binding.pushQuietModeSwitch.isChecked)
        assertEquals(View.GONE, binding.quietModeValues.visibility)

        // the picker's answer (TimeRangePickerDialog calls back with the chosen range)
        activity.onTimeRangeSelected("22:00", "06:30", true)
        assertTrue(settings.pushQuietModeEnabled)
        assertEquals("22:00" to "06:30", settings.startTimePush to settings.endTimePush)
        assertTrue(binding.pushQuietModeSwitch.isChecked)
        assertEquals(View.VISIBLE, binding.quietModeValues.visibility)

        binding.pushSoundSwitch.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.action)
        assertEquals("new_notif_chan_general", opened.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        // the switch keeps showing the system's state until the user changes it there
        assertTrue(binding.pushSoundSwitch.isChecked)
    }
}
