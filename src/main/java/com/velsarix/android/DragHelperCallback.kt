package com.velsarix.android

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.velsarix.android.appmessages.AppMessageActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DragHelperCallback(private val owner: DraggableAppMessageLayout) :
    ViewDragHelper.Callback() {
    /**
     * Last clamped top of the dragged child, read on release to choose between dismissing and
     * settling back.
     */
    private var lastTop = 0f

    /**
     * Handle horizontal movement restriction
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Horizontal movement not used. Return current values.
        return owner.draggableChild?.left ?: 0
    }

    /**
     * Handle vertical movement restriction
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        lastTop = top.toFloat()

        // Handle respective direction constraint
        owner.directionConstraint?.apply {
            // Up: the child's top may not move above the constraint.
            if (direction == DragDirection.UP && top < constraint)
                return constraint
            // Down: the child's bottom may not move below the constraint, so top is capped at
            // constraint minus height.
            if (direction == DragDirection.DOWN && child.height + top > constraint)
                return constraint - child.height
        }

        // Do not constrain
        return top
    }

    /**
     * Handle view release end
     */
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        var finalY = owner.childY
        if (!owner.dismissing) {
            when {
                // Up drag started; view is not supposed to be dragged up,
                // or removed top half of distance,
                // or reached dismissing velocity
                owner.lastDirection == DragDirection.UP
                        && owner.directionConstraint?.direction != DragDirection.UP
                        && (lastTop < owner.childY.toInt() / 2 || yvel < -owner.flingVelocityThreshold) -> {
                    // Settle fully above the parent so the child ends off screen.
                    finalY = -releasedChild.height.toFloat()
                    owner.dismissing = true
                }
                // Down drag started; view is not supposed to be dragged down,
                // or removed bottom half of distance,
                // or reached dismissing velocity
                owner.lastDirection == DragDirection.DOWN
                        && owner.directionConstraint?.direction != DragDirection.DOWN
                        && (lastTop > owner.childY.toInt() * 2 || yvel > owner.flingVelocityThreshold) -> {
                    // Twice the parent height guarantees a landing below the visible area.
                    finalY = (owner.height * 2).toFloat()
                    owner.dismissing = true
                }
                // Return to original position
            }
        }

        // Request settling at the final y position
        if (owner.dragHelper.settleCapturedViewAt(releasedChild.left, finalY.toInt())) {
            ViewCompat.postInvalidateOnAnimation(owner)
            // Request dismiss if the message is being dismissed
            if (owner.dismissing) {
                owner.callbacks?.apply {
                    // Assumes callbacks is an AppMessageActionHandler; any other Action throws
                    // ClassCastException here.
                    val host = (this as AppMessageActionHandler).host
                    CoroutineScope(Dispatchers.Main).launch {
                        host.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Only the draggable child may be captured; touches on other children are not dragged.
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Only capture view if it is a child we want to capture
        return child == owner.draggableChild
    }
}
