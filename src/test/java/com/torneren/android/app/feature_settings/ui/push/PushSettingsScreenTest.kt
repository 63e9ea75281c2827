package com.torneren.android.app.feature_settings.ui.push

import android.provider.Settings
import android.view.View
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.QuietModePushSettings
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
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.startAppServicesAgainst

/**
 * Push settings, as the navigator opens them (the manifest's Application, its Koin modules): the
 * switches show the system's notification state, a quiet-hours range chosen in the picker is stored
 * and shown, and switching the sound off sends the user to the channel's system settings (an app
 * cannot change a channel itself). Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class PushSettingsScreenTest {

    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun quietHoursAreStoredAndSoundOffOpensTheChannelSettings() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the screen it is opened from
        Navigator.startPushSettingsActivity(host)
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val settings = GlobalContext.get().get<QuietModePushSettings>()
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
