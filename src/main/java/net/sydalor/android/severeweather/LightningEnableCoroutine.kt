/*
 * Turns on nearby-lightning alerts by suspending on the alert manager's register call while the
 * loading view is visible, then stores and shows its result.
 */
package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

suspend fun LightningEnableCoroutine(activity: SevereWeatherAlertsActivity) {
    activity.binding.severeWeatherLoadingUI.visibility = View.VISIBLE
    val result = activity.twcAlertManager.registerForNearbyLightning(true)
    activity.binding.severeWeatherLoadingUI.visibility = View.GONE
    if (!result) {
        activity.showHtvToast(R.string.severe_weather_problem)
    }
    // If register fails, the stored flag and the switch both end up off, so they match what the
    // manager reports.
    activity.lightningNearbyEnabled = result
    activity.updateLightningNearbySwitch(result)
}
