/*
 * Turns off nearby-lightning alerts by suspending on the alert manager's unregister call while the
 * loading view is visible, then stores and shows the inverse of its result.
 */
package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

suspend fun LightningDisableCoroutine(activity: SevereWeatherAlertsActivity) {
    activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
    val result = activity.twcAlertManager.unregisterForNearbyLightning()
    activity.binding.severeWeatherLoadingUI.visibility = View.GONE
    // If unregister fails, the switch is put back on and the user sees a toast.
    if (!result) {
        activity.showHtvToast(R.string.severe_weather_problem)
    }
    // a successful unregister leaves the lightning alert switched off
    activity.lightningNearbyEnabled = !result
    activity.updateLightningNearbySwitch(!result)
}
