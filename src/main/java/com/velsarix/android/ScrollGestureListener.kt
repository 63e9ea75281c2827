/*
 * Records the vertical direction of each scroll on the owning layout, which the drag callback
 * reads on release to decide whether to dismiss.
 */
package com.velsarix.android

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Listener for detecting scrolling gestures.
 */
internal class ScrollGestureListener(private val owner: DraggableAppMessageLayout) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * Scrolling event started.
     */
    override fun onScroll(
        event: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Update scroll direction
        owner.lastDirection = if (distanceY > 0.0f) DragDirection.UP else DragDirection.DOWN
        // The base listener's false is passed through, so the scroll is not reported as consumed;
        // zero vertical movement counts as DOWN.
        return super.onScroll(event, event2, distanceX, distanceY)
    }
}
