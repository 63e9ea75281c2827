/*
 * Positions the close button after layout has measured it, removing itself first so this runs
 * once. Fullscreen messages inset the button by fixed dp margins, and modal messages shift it up
 * and right by half its size.
 */
package com.velsarix.android.appmessages

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.velsarix.android.PNHelpers

internal class CloseButtonLayoutListener(private val view: AppMessageCallbacks) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove the OnGlobalLayoutListener
        view.button.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (!view.appMessage.closeButtonVisible) return

        val layoutParams = view.button.layoutParams as RelativeLayout.LayoutParams
        if (view.appMessage.isFullscreen) {
            layoutParams.topMargin = PNHelpers.dpToPx(32).toInt()
            layoutParams.rightMargin = PNHelpers.dpToPx(16).toInt()
        } else if (view.appMessage.isModal) {
            // Integer halves of the measured size, so a 48 px button gets -24 top and right
            // margins. Fullscreen is checked first and wins if both flags are set.
            layoutParams.topMargin = -(view.button.height / 2).toInt()
            layoutParams.rightMargin = -(view.button.width / 2).toInt()
        }
        view.button.layoutParams = layoutParams
    }
}
