/*
 * Routes a click to one of eight actions picked by an integer kind, casting the stored target to
 * the type that action needs. Kinds 0 to 6 each expect their own target type, and every other
 * value goes to the alerts error handler. Each kind must be paired with a matching target, because
 * a mismatch only fails, with ClassCastException, when the view is clicked.
 */
package net.sydalor.android.tr

import android.view.View
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.activity.HurricaneImageActivity
import com.torneren.android.app.activity.ZoomImageActivity
import com.torneren.android.app.feature_settings.databinding.RowPushAlertSwitchBinding
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.feature_sunset.SunsetActivity
import com.torneren.android.app.utils.NetworkUtils
import com.torneren.android.feature_weather_alerts.ui.AlertViewHolder
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity

/**
 * Shared click listener; [kind] selects which action is run on [target].
 */
class ViewClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Forwards a click on the row to its switch, so tapping anywhere on the row toggles
            // the alert.
            0 -> (target as RowPushAlertSwitchBinding).alertSwitch.performClick()
            1 -> {
                val activity = target as HtvWebViewActivity
                // When offline the click does nothing, leaving the error container visible.
                if (NetworkUtils.isConnected(activity)) {
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.binding.errorContainer.visibility = View.GONE
                    activity.binding.webView.loadUrl(activity.content)
                }
            }
            2 -> (target as HurricaneImageActivity).finish()
            3 -> (target as ZoomImageActivity).finish()
            4 -> {
                val a = target as SevereWeatherAlertsActivity
                a.refreshAlerts(true)
            }
            5 -> {
                val a = target as SunsetActivity
                a.getNavigator().launchPlaystoreAppPage(a)
            }
            6 -> {
                val holder = target as AlertViewHolder
                // Flips the item's current expanded state, so repeated clicks alternate between
                // expanded and collapsed.
                holder.updateExpanded(!holder.currentItem.expanded)
            }
            else -> {
                val a = target as AlertsActivity
                a.viewModel.onErrorViewClicked()
            }
        }
    }
}
