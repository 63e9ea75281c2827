package net.sydalor.android.en

import android.view.ViewTreeObserver
import com.amazon.aps.ads.util.adview.ApsAdViewBase
import net.sydalor.sdk.analytics.NtvTracker

// Global-layout callback shared by several owners; the mode selects which one is notified.
class GlobalLayoutListener(
    val target: Any,
    val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Mode 0 and 1 rerun a visibility check on every layout pass; any other mode calls
     * NtvTracker.a, so target must match the mode.
     */
    override fun onGlobalLayout() {
        when (mode) {
            0 -> (target as VisibilityTracker).checkVisibility()
            1 -> (target as ApsAdViewBase).verifyIsVisible()
            else -> NtvTracker.a(target as NtvTracker)
        }
    }
}
