/*
 * Opens the weather screen for kind 0 and otherwise the interactive radar, using the holder's item
 * context.
 */
package net.sydalor.android.viewactions

import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.utils.Navigator

class WeatherHomeNavigationAction(val holder : WeatherHomeViewHolder, val kind : Int) : () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {
                Navigator.startWeatherActivity(holder.itemContext)
            }

            else -> {
                // The menu is null if the app config is absent, and the radar URL is read from the
                // holder's current item when this runs.
                Navigator.startInteractiveRadar(
                    holder.itemContext,
                    holder.activity.app.appConfig?.menu,
                    holder.currentItem.radarUrl
                )
            }

        }
    }
}
