package com.torneren.android.app.feed.views.utilitymap

import android.view.View

/**
 * Fires the map-scrolled-into-view event at most once per attach cycle, and never while the map is
 * fullscreen.
 */
class UtilityMapViewHolderSetupAttachListenerClosure(private val viewHolder: UtilityMapViewHolder) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        viewHolder
            .apply {
                if (!isFullscreen && !isAttached) {
                    sendUserScrolledMapIntoViewFirebaseEvent()
                    // Set after sending so later attach callbacks skip the event until a detach
                    // clears the flag.
                    isAttached = true
                }
            }
    }

    override fun onViewDetachedFromWindow(v: View) {
        viewHolder
            .apply {
                //reset the attached flag on detach, so we can send the event again when it's attached back
                isAttached = false
            }
    }
}
