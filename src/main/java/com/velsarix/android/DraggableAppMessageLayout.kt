package com.velsarix.android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.velsarix.android.enums.PNAppMessagePosition

/**
 * AppMessageLayout class which handles all the drag-related features,
 * such as a detection and handling gestures, UI updates, etc.
 *
 * Dragging limits are handled for both up/down axes, plus
 * supporting invalid scrolling. This means that scrolling with right
 * amount of velocity will result in dismissing the App Message.
 *
 * @param context an android Context
 * @param interactive is the message interactive
 */
internal class DraggableAppMessageLayout(
    context: Context,
    private val interactive: Boolean
) : RelativeLayout(context) {

    init {
        // Lets the child be drawn outside this layout's bounds while it is dragged or settling off
        // screen.
        clipChildren = false
    }

    // region Not Exposed

    /**
     * Drag helper used for drag callback handling
     */
    val dragHelper: ViewDragHelper =
        ViewDragHelper.create(this, 1f, DragHelperCallback(this))

    /**
     * Gesture detector used for detecting scrolling gestures
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, ScrollGestureListener(this))

    /**
     * Last known Y position of draggable child - used for recovery in case of child view
     * updates
     */
    var childY = 0f

    /**
     * Last known device orientation
     */
    private var orientation: Int = Resources.getSystem().configuration.orientation

    // endregion

    // region Exposed

    /**
     * View to be dragged around and listened to for specific drag directions if needed
     */
    var draggableChild: View? = null
        set(value) {
            field = value
            // A null child keeps the previous childY, so the settle-back target is not lost.
            childY = value?.y ?: childY
        }

    /**
     * Velocity threshold to fling and dismiss the App Message.
     */
    val flingVelocityThreshold = PNHelpers.dpToPx(2000).toFloat()

    /**
     * Message callbacks
     */
    var callbacks: Action? = null

    /**
     * Notification view position.
     */
    var position: PNAppMessagePosition = PNAppMessagePosition.CENTER

    /**
     * Whether the message is in process of being dismissed
     */
    var dismissing = false

    /**
     * Last drag direction detected.
     */
    var lastDirection: DragDirection? = null

    /**
     * Drag direction constraint, if any
     */
    var directionConstraint: DragConstraint? = null

    // endregion

    // region Lifecycle

    override fun computeScroll() {
        // Settling only continues for interactive messages; continueSettling(true) defers the view
        // callbacks.
        super.computeScroll()
        if (!this.interactive) return
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Track orientation changes
        newConfig?.let { config ->
            if (config.orientation != orientation) {
                orientation = config.orientation
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Consuming all touches while dismissing keeps the children from reacting during the exit
        // animation.
        if (dismissing)
            return true
        if (!interactive)
            return false

        gestureDetector.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        // Returns false so the children still get the events; drag state is driven by watching
        // them here.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Refreshes the settle-back position whenever layout moves the child.
        draggableChild?.also { child ->
            if (childY == child.y) return@also
            // Update original child's Y position
            childY = child.y
        }
    }

    // endregion
}
