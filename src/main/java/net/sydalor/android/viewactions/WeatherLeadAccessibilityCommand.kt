/*
 * Routes an accessibility action on the weather lead card to a click on one top-container control,
 * chosen by kind.
 */
package net.sydalor.android.viewactions

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.torneren.android.app.feed.views.WeatherLeadViewHolder

class WeatherLeadAccessibilityCommand(val holder: WeatherLeadViewHolder, val kind: Int) :
    AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // These are the same controls as in the weather home command but in a different order: 0
        // alerts, 1 closings, 2 change location, and any other value, such as 3, locate-me.
        return when (kind) {
            0 -> {
                holder.binding.topContainer.alertsCountTv.callOnClick()
                true
            }

            1 -> {
                holder.binding.topContainer.closingsCountTv.callOnClick()
                true
            }

            2 -> {
                holder.binding.topContainer.changeLocationBt.callOnClick()
                true
            }

            else -> {
                holder.binding.topContainer.locateMeBt.callOnClick()
                true
            }

        }
    }
}
