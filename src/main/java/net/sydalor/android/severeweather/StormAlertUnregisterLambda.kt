package net.sydalor.android.severeweather

import android.view.View
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import torneren.android.feature_common.R

/**
 * Unregisters the storm-approaching alerts while the loading UI is shown, shows a toast when that fails
 * and stores and displays the resulting storm-approaching state.
 */
internal suspend fun SevereWeatherAlertsActivity.unregisterStormAlerts() {
    // The loading UI is shown before the suspending call and hidden after it, so it stays visible
    // for the whole unregister attempt.
    binding.severeWeatherLoadingUI.visibility = View.VISIBLE
    val result = twcAlertManager.unregisterForStormApproaching()
    binding.severeWeatherLoadingUI.visibility = View.GONE
    if (!result) {
        showHtvToast(R.string.severe_weather_problem)
    }
    // A successful unregister leaves alerts disabled, and a failed one leaves them enabled, so the
    // UI shows the subscription as still active.
    stormApproachingEnabled = !result
    updateStormApproachingSwitch(stormApproachingEnabled)
}
