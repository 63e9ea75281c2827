/*
 * Drives TimeRangePickerDialog through the real PushSettingsActivity. Clicking the quiet-mode
 * switch adds the dialog fragment, the main looper is idled so the fragment commits, and the
 * dialog is found by its tag. The test sets the time pickers directly, clicks the set button, and
 * reads the result back from the QuietModePushSettings instance held by Koin and from the
 * activity's views. The second test recreates the activity while the dialog is open and checks
 * that the restored dialog still updates the new activity.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TabHost
import android.widget.TimePicker
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.QuietModePushSettings
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The quiet-mode picker as the push settings screen opens it, in the real Application: switching
 * quiet mode on shows the two-tab time range dialog, and a range across midnight set there is
 * stored and shown on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class QuietModePickerTest {

    /**
     * Handed to the app-start helper. tearDown requires it to be empty.
     */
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
    fun aRangeAcrossMidnightSetInThePickerIsStoredAndShown() {
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        activity.binding.pushQuietModeSwitch.performClick()
        // Fragment transactions commit through the main looper. Without this idle,
        // findFragmentByTag would not yet see the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val picker = activity.supportFragmentManager.findFragmentByTag(TimeRangePickerDialog.TIME_PICKER_TAG) as TimeRangePickerDialog
        val dialogView = picker.requireView()
        // Hour 22 and minute 0 are expected back as the zero-padded string "22:00".
        dialogView.requireViewById<TimePicker>(R.id.startTimePicker).apply { hour = 22; minute = 0 }
        // the "End time" tab (Robolectric's TabHost keeps the tabs but draws no indicators)
        dialogView.requireViewById<TabHost>(R.id.tabHost).currentTab = 1
        // An end of 06:00 is earlier than the start of 22:00, so the stored range crosses
        // midnight. The expected end string is zero-padded as "06:00".
        dialogView.requireViewById<TimePicker>(R.id.endTimePicker).apply { hour = 6; minute = 0 }
        dialogView.requireViewById<Button>(R.id.bSetTimeRange).performClick()
        // Lets the click's posted work, such as dismissal and the callback to the activity, run
        // before the settings are read.
        shadowOf(Looper.getMainLooper()).idle()

        val settings = GlobalContext.get().get<QuietModePushSettings>()
        assertEquals("22:00" to "06:00", settings.startTimePush to settings.endTimePush)
        assertTrue(settings.pushQuietModeEnabled)
        assertTrue(activity.binding.pushQuietModeSwitch.isChecked)
        assertEquals(View.VISIBLE, activity.binding.quietModeValues.visibility)
        // The expected text comes from HtvDateUtils' own formatting of the same pair for this
        // context. The check therefore follows whatever format that helper produces, not a fixed
        // string.
        assertEquals(HtvDateUtils.getStringTimeFormat(activity, "22:00", "06:00"), activity.binding.quietModeValues.text.toString())
    }

    @Test
    fun thePickerStillSetsTheRangeAfterARotation() {
        val screen = Robolectric.buildActivity(PushSettingsActivity::class.java).setup()
        screen.get().binding.pushQuietModeSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds a new one from its saved state. The fragment
        // manager restores the dialog and attaches it to the new instance.
        val activity = screen.recreate().get()
        // The restored dialog's view is created through main-looper work, and requireView below
        // needs that view to exist.
        shadowOf(Looper.getMainLooper()).idle()

        val picker = activity.supportFragmentManager.findFragmentByTag(TimeRangePickerDialog.TIME_PICKER_TAG) as TimeRangePickerDialog
        // No times are changed here, so the dialog's defaults are submitted. Only the effect on
        // the new activity's switch and the stored flag is checked.
        picker.requireView().requireViewById<Button>(R.id.bSetTimeRange).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(GlobalContext.get().get<QuietModePushSettings>().pushQuietModeEnabled)
        // The new activity's switch is checked, so the callback reached the recreated instance.
        assertTrue(activity.binding.pushQuietModeSwitch.isChecked)
    }
}
