/*
 * Maps gestures on one of two views to actions on that view, chosen by mode. In mode 0 a
 * bottom-sheet drag handle hides its sheet on double tap and passes confirmed single taps to its
 * a(). In mode 1 a large image view turns long presses and tap-ups into long clicks and clicks.
 * Gestures that a mode does not handle get the default listener behaviour.
 */
package net.sydalor.android.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import me.relex.largeimage.LargeDraweeView

/**
 * Gesture listener shared by two kinds of views: mode 0 serves a [BottomSheetDragHandleView],
 * mode 1 a [LargeDraweeView]. Gestures a mode does not handle fall back to `super`.
 */
class ViewGestureListener(
    val view: View,
    val mode: Int,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean = when (mode) {
        0 -> {
            val dh = view as BottomSheetDragHandleView
            val bottomSheetBehavior = dh.c
            // The sheet is hidden only when a behaviour is attached and is hideable. Otherwise the
            // default result is returned and the tap is not consumed.
            if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable()) {
                dh.c.state = BottomSheetBehavior.STATE_HIDDEN
                true
            } else {
                super.onDoubleTap(event)
            }
        }
        else -> super.onDoubleTap(event)
    }

    override fun onDown(event: MotionEvent): Boolean = when (mode) {
        // The down event is claimed only when the handle is clickable, so a non-clickable handle
        // reports false here.
        0 -> (view as BottomSheetDragHandleView).isClickable
        else -> super.onDown(event)
    }

    override fun onLongPress(event: MotionEvent) {
        when (mode) {
            1 -> {
                view as LargeDraweeView
                // The long click is performed only while b is VISIBLE. Otherwise the long press is
                // ignored.
                if (view.b.visibility == View.VISIBLE) {
                    view.performLongClick()
                }
            }
            else -> super.onLongPress(event)
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean = when (mode) {
        0 -> (view as BottomSheetDragHandleView).a()
        else -> super.onSingleTapConfirmed(event)
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean = when (mode) {
        1 -> {
            view as LargeDraweeView
            if (view.b.visibility == View.VISIBLE) {
                // When b is not visible the tap-up returns false and no click is performed.
                view.performClick()
                true
            } else {
                false
            }
        }
        else -> super.onSingleTapUp(event)
    }
}
