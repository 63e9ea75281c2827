/*
 * Routes an accessibility action on the weather home card to a click on one control in its top
 * container, selected by kind.
 */
package net.sydalor.android.viewactions

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.torneren.android.app.feed.views.WeatherHomeViewHolder

class WeatherHomeAccessibilityCommand(val holder : WeatherHomeViewHolder, val kind : Int) : AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Kind 0 clicks locate-me, 1 the alerts count and 2 the closings count; any other value,
        // such as 3 or -1, clicks change-location, and true is always returned.
        return when(kind) {
            0 -> {
                holder.binding.topContainer.locateMeBt.callOnClick()
                true
            }


            1 -> {
                holder.binding.topContainer.alertsCountTv.callOnClick()
                true
            }

            2 -> {
                holder.binding.topContainer.closingsCountTv.callOnClick()
                true
            }

            else -> {
                holder.binding.topContainer.changeLocationBt.callOnClick()
                true
            }
        }
    }
}
