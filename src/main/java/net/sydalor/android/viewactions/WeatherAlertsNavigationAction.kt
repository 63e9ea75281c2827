/*
 * A no-argument function that opens the weather alerts screen for kind 0 and the closings screen
 * for any other kind, using the button's context.
 */
package net.sydalor.android.viewactions

import android.widget.Button
import com.torneren.android.app.utils.Navigator

class WeatherAlertsNavigationAction(val button : Button, val kind:Int) : () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {
                Navigator.startWeatherAlertsActivity(button.context)
            }

            else -> {
                Navigator.startClosingsActivity(button.context)
            }

        }
    }
}
