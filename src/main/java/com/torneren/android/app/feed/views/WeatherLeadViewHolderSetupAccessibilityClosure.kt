/*
 * An accessibility delegate for the holder that drops window-content-changed events while the
 * animation flag is set; WeatherLeadViewHolderSetGroupsVisibilityClosure raises and clears that
 * flag around the transition.
 */
package com.torneren.android.app.feed.views

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class WeatherLeadViewHolderSetupAccessibilityClosure(
    private val holder: WeatherLeadViewHolder
) : View.AccessibilityDelegate() {
    /**
     * when expanding or contracting the weather details, don't announce a new button text.
     */
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        // Only this event type, and only during an animation, skips super; all other events, and
        // this type outside an animation, initialize normally.
        if (holder.isAnimationHappening && event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            Timber.tag(LOG_TAG).d("not calling super on onInitializeAccessibilityEvent for showMoreLessBt. Don't want to announce the new button text.")
        } else {
            super.onInitializeAccessibilityEvent(host, event)
        }
    }
}
