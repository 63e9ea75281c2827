package net.sydalor.android.callbacks

import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity

/**
 * OK action of the push-revoked dialog opened from a severe-weather switch; [id] names the switch
 * (12 weather alerts, 15 storm approaching, 13 nearby lightning). Each opens the app's system
 * settings, where notifications can be switched back on.
 */
class AppConfigFunctionReference(private val receiver: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            12, 13, 15 -> {
                val activity = receiver as SevereWeatherAlertsActivity
                activity.navigator.value.openAppSystemSettings(activity)
            }
            else -> throw IllegalArgumentException("Unknown function reference id: $id")
        }
    }
}
