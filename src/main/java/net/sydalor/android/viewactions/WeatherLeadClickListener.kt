/*
 * On click, kind 0 toggles the holder's groups between expanded and collapsed, and any other kind
 * opens the severe weather alerts screen.
 */
package net.sydalor.android.viewactions

import android.view.View
import com.torneren.android.app.feed.views.WeatherLeadViewHolder

class WeatherLeadClickListener(val holder: WeatherLeadViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                holder.setGroupsVisibility(!holder.expanded)
            }
            else -> {
               holder.navigator.value.startSevereWeatherAlertsActivity(holder.appContext)
            }
        }
    }
}
