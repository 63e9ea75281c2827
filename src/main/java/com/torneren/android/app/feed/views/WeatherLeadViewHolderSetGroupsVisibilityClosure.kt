/*
 * A transition listener that sets the holder's animation flag while an expand or collapse
 * transition runs, then moves accessibility focus to the view matching the new state.
 */
package com.torneren.android.app.feed.views

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus

class WeatherLeadViewHolderSetGroupsVisibilityClosure(
    private val holder: WeatherLeadViewHolder,
    private val expanded: Boolean
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        if (expanded)
            // When expanded, focus goes to the humidity row; when collapsed, it goes back to the
            // show more/less button.
            holder.binding.humidityRow.accessibilityFullFocus()
        else
            holder.binding.showMoreLessBt.accessibilityFullFocus()
        // Clearing the flag ends the event suppression applied by
        // WeatherLeadViewHolderSetupAccessibilityClosure.
        holder.isAnimationHappening = false
    }

    override fun onTransitionStart(transition: Transition) {
        holder.isAnimationHappening = true
        super.onTransitionStart(transition)
    }
}
