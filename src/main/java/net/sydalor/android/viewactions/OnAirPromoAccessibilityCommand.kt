/*
 * Lets an accessibility action trigger one of two promo buttons by calling that button's click
 * handler, chosen by kind.
 */
package net.sydalor.android.viewactions

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.torneren.android.app.feed.views.OnAirPromoViewHolder

class OnAirPromoAccessibilityCommand(val holder : OnAirPromoViewHolder, val kind : Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Kind 0 means news; any other value, such as 1 or 7, means shows, and true is returned in
        // both cases.
        return when(kind) {
            0 -> {
                holder.binding.onAirPromoNetworkNewsBt.callOnClick()
                true
            }

            else -> {
                holder.binding.onAirPromoNetworkShowsBt.callOnClick()
                true
            }
        }
    }
}
