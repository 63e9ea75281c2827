package net.sydalor.android.en

import android.view.ViewTreeObserver
import com.amazon.aps.ads.util.adview.ApsAdViewBase
import net.sydalor.sdk.video.VideoPlayer

// Scroll-changed callback shared by several owners; the mode selects which one is notified.
class ScrollChangedListener(
    val target: Any,
    val mode: Int,
) : ViewTreeObserver.OnScrollChangedListener {
    /**
     * The mode picks the owner: 0 and 1 rerun a visibility check, any other value calls
     * VideoPlayer.a; a target of the wrong type throws ClassCastException.
     */
    override fun onScrollChanged() {
        when (mode) {
            0 -> (target as VisibilityTracker).checkVisibility()
            1 -> (target as ApsAdViewBase).verifyIsVisible()
            else -> VideoPlayer.a(target as VideoPlayer)
        }
    }
}
