/*
 * Handles the three alert switches on the severe weather screen, and one listener instance is
 * bound per switch through its id. When a switch is turned on, it is first reset to off. The
 * listener then checks push permission and location permission and hands off to the activity with
 * a request code for that switch. When a switch is turned off, the branch for that alert
 * unregisters or disables it.
 */
package net.sydalor.android.severeweather

import android.widget.CompoundButton
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.utils.notification.isPushEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks.AppConfigFunctionReference

// id selects the alert switch: 0 weather alerts, 1 storm approaching, otherwise nearby lightning
class SevereWeatherSwitchListener(val activity: SevereWeatherAlertsActivity, val id: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (id) {
            // Each on-path has the same order: reset the switch, check push, then check location.
            // Only the codes differ: 94, 75 and 12 here; 93, 65 and 15 for storm; 92, 55 and 13
            // for lightning.
            0 -> if (isChecked) {
                // Resetting first means this branch never leaves the switch on by itself.
                activity.updateWeatherAlertsSwitch(false)
                // Location is only considered when push notifications are enabled for the
                // "new_notif_chan_general" channel.
                if (isPushEnabled(activity, "new_notif_chan_general")) {
                    if (activity.locationPermissionGranted) {
                        activity.handlePermissionRequest(94)
                    } else {
                        // Without location permission, the request goes through the rationale path
                        // with its own code instead of the permission-handling code.
                        activity.askForLocationPermissionsWithRationaleIfNeeded(75, false)
                    }
                } else {
                    // With push disabled, the PushRevokedDialog is shown, and an
                    // AppConfigFunctionReference with a code for this switch is passed to it.
                    PushRevokedDialog(activity, AppConfigFunctionReference(activity, 12)).show()
                }
            } else {
                // Weather alerts are disabled directly on the calling thread, with no coroutine
                // launched.
                activity.disableWeatherAlerts(false)
            }
            1 -> if (isChecked) {
                activity.updateStormApproachingSwitch(false)
                if (isPushEnabled(activity, "new_notif_chan_general")) {
                    if (activity.locationPermissionGranted) {
                        activity.handlePermissionRequest(93)
                    } else {
                        activity.askForLocationPermissionsWithRationaleIfNeeded(65, false)
                    }
                } else {
                    PushRevokedDialog(activity, AppConfigFunctionReference(activity, 15)).show()
                }
            } else {
                // The activity's own coroutine scope is used here, so the unregister call runs on
                // the main dispatcher and can suspend without blocking the listener.
                activity.launch(Dispatchers.Main) { activity.unregisterStormAlerts() }
            }
            else -> if (isChecked) {
                activity.updateLightningNearbySwitch(false)
                if (isPushEnabled(activity, "new_notif_chan_general")) {
                    if (activity.locationPermissionGranted) {
                        activity.handlePermissionRequest(92)
                    } else {
                        activity.askForLocationPermissionsWithRationaleIfNeeded(55, false)
                    }
                } else {
                    PushRevokedDialog(activity, AppConfigFunctionReference(activity, 13)).show()
                }
            } else {
                // LightningDisableCoroutine shows the loading view and turns the switch back on if
                // unregister fails.
                activity.launch(Dispatchers.Main) { LightningDisableCoroutine(activity) }
            }
        }
    }
}
