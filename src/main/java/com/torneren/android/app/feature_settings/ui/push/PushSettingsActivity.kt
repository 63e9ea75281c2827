/*
 * Shows the push notification settings screen and keeps its switches in line with the notification
 * channel state and the stored quiet-mode settings. Every click handler, and onStart, ends in
 * updateSwitches, which rereads the general channel's push, sound and vibrate state and the
 * quiet-mode fields rather than trusting the clicked switch. Turning quiet mode on opens
 * TimeRangePickerDialog with this activity as listener. onTimeRangeSelected then stores the chosen
 * start and end times, or turns quiet mode back off. The quiet-mode flag is also written from the
 * switch in onPause and after each quiet-mode click.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.ActivityPushSettingsBinding
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.notification.isPushEnabled
import com.torneren.android.app.utils.notification.isSoundEnabled
import com.torneren.android.app.utils.notification.isVibrateEnabled
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The activity implements the dialog's listener, so a dialog recreated without a callback can
 * still reach it through requireActivity.
 */
class PushSettingsActivity : HTVMainAppbarActivity(),
    TimeRangePickerDialog.OnTimeRangeSelectedListener {

    override val appbarId = R.id.pushSettingsAppbar
    override val actionbarTrayId = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId = R.id.ad_frag_container
    /**
     * Koin resolves this lazily on first access; the dialog injects the same settings type to seed
     * its pickers from the stored start and end times.
     */
    private val settings: QuietModePushSettings by inject()

    /**
     * Assigned in onCreate; every click handler and updateSwitches read it, so none of them may
     * run before onCreate.
     */
    lateinit var binding: ActivityPushSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPushSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleTopAndBottomInsets(binding.root)

        setupAppbar(
            false,
            true,
            title = getString(torneren.android.feature_common.R.string.push_notification_appbar_title)
        )

        // The screen-view key nests under the settings title, e.g. a title of "Settings" gives
        // "/Settings/Home/Push".
        val key = "/${getString(torneren.android.feature_common.R.string.settings_appbar_title)}/Home/Push"

        // meta and dataType are assigned on the base activity before the screen view is sent with
        // them.
        meta = Meta(subsection = getString(torneren.android.feature_common.R.string.settings_appbar_title))
        dataType = "channel"
        analyticsService.sendScreenView( meta, key, dataType, null)

        // After the verification call, updateSwitches overwrites this switch with the channel's
        // current state, so what it shows does not depend on the clicked value.
        binding.pushEnabledSwitch.setOnClickListener {
            setPushWithAppVerificationAndIsSuccessCheck(binding.pushEnabledSwitch.isChecked)
            updateSwitches()
        }
        binding.pushSoundSwitch.setOnClickListener {
            setSoundWithAppVerificationAndIsSuccessCheck(binding.pushSoundSwitch.isChecked)
            updateSwitches()
        }
        binding.pushVibrateSwitch.setOnClickListener {
            setVibrateWithAppVerificationAndIsSuccessCheck(binding.pushVibrateSwitch.isChecked)
            updateSwitches()
        }
        // The switch and the time text share one flow; the text is only visible while quiet mode
        // is on, so tapping it reopens the picker to edit the range.
        binding.pushQuietModeSwitch.setOnClickListener {
            showQuietModeAndSave()
        }
        binding.quietModeValues.setOnClickListener {
            showQuietModeAndSave()
        }

        // Back just finishes the screen; onPause still runs afterwards and saves the quiet-mode
        // flag.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up also finishes the screen, then falls through so super decides the returned value.
            android.R.id.home -> { finish() }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Persists the quiet-mode flag from the switch whenever the screen leaves the foreground.
     */
    override fun onPause() {
        saveSettings()
        super.onPause()
    }

    /**
     * Refreshing on every start picks up channel changes made in the system notification settings
     * while this screen was away.
     */
    override fun onStart() {
        super.onStart()
        updateSwitches()
    }

    /**
     * Called on confirm (true, picker times as "HH:mm"), on cancel (false, picker times) and from
     * the dialog's onStop (false, empty strings). Times are only stored when true, so empty
     * strings never overwrite the stored range.
     */
    override fun onTimeRangeSelected(startTime: String, endTime: String, isTimeRangeDone: Boolean) {
        if (isTimeRangeDone) {
            settings.startTimePush = startTime
            settings.endTimePush = endTime

            // Nudge the user that the quiet-time hours were successfully saved
            showHtvToast(
                getString(torneren.android.feature_common.R.string.done_timepicker_toast) +
                        HtvDateUtils.getStringTimeFormat(applicationContext, startTime, endTime)
            )
        }
        // Any unconfirmed result turns quiet mode off, which unchecks the switch the user had just
        // turned on.
        settings.pushQuietModeEnabled = isTimeRangeDone
        updateSwitches()
    }

    /**
     * Example: switch tapped on, so the dialog opens and true is saved at once; if the user then
     * cancels, onTimeRangeSelected stores false and the switch flips back off.
     */
    private fun showQuietModeAndSave() {
        // Safety: do not show a dialog fragment for a finishing Activity
        if(isFinishing) return

        // The picker only opens when the switch is now checked; turning it off skips the dialog
        // and just saves false.
        if (binding.pushQuietModeSwitch.isChecked) {
            TimeRangePickerDialog.newInstance(this).apply {
                setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog)
                show(supportFragmentManager, TimeRangePickerDialog.TIME_PICKER_TAG)
            }
        }
        saveSettings()
    }

    private fun saveSettings() {
        // Timber.tag applies only to the next log call on this thread, which is the line that
        // follows.
        Timber.tag(LOG_TAG)
        Timber.d("saving Push settings")
        settings.pushQuietModeEnabled = binding.pushQuietModeSwitch.isChecked
        updateSwitches()
    }

    /**
     * Rebuilds the whole screen from the channel and the stored settings instead of from the
     * switches' own state.
     */
    private fun updateSwitches() {
        // check whether push is enabled at code level
        val isPushSwitchEnabled = isPushEnabled( this, "new_notif_chan_general" )

        // if push is disabled, also disable Sound/Vibrate switches
        binding.pushSoundSwitch.isEnabled = isPushSwitchEnabled
        // The sound, vibrate and quiet-mode controls stay disabled while push is off for the
        // channel, but still show their stored state.
        binding.pushVibrateSwitch.isEnabled = isPushSwitchEnabled
        binding.pushQuietModeSwitch.isEnabled = isPushSwitchEnabled
        binding.quietModeValues.isEnabled = isPushSwitchEnabled

        // if push is enabled, check whether sound/vibrate are enabled/disabled
        binding.pushEnabledSwitch.isChecked = isPushSwitchEnabled
        binding.pushSoundSwitch.isChecked = isSoundEnabled( this, "new_notif_chan_general" )
        binding.pushVibrateSwitch.isChecked = isVibrateEnabled( this, "new_notif_chan_general" )
        binding.pushQuietModeSwitch.isChecked = settings.pushQuietModeEnabled

        // Show time range values
        val timeRange = HtvDateUtils.getStringTimeFormat(
            applicationContext, settings.startTimePush, settings.endTimePush
        )
        // The range text is cleared when quiet mode is off, even though the view is also hidden
        // below.
        binding.quietModeValues.text = if(binding.pushQuietModeSwitch.isChecked) {
            timeRange
        } else {
            ""
        }
        // only show quiet mode values when turned on
        binding.quietModeValues.setVisible(binding.pushQuietModeSwitch.isChecked)
    }
}
