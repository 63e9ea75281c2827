/*
 * A no-argument function that opens weather alerts for kind 0 and closings otherwise, through the
 * holder's navigator and the button's context, unlike WeatherAlertsNavigationAction, which calls
 * Navigator directly.
 */
package net.sydalor.android.viewactions

import android.widget.Button
import com.torneren.android.app.feed.views.WeatherLeadViewHolder

class WeatherLeadNavigationAction(
    val holder: WeatherLeadViewHolder,
    val button: Button,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                holder.navigator.value.startWeatherAlertsActivity(button.context)
            }

            else -> {
                holder.navigator.value.startClosingsActivity(button.context)
            }

        }
    }
}
