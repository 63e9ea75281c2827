package net.sydalor.android.kh

import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend

/**
 * Invoked as a no-argument callback; any mode value is accepted, and every value triggers the same
 * listener call.
 */
class AnimationLoadedNotifier(@JvmField val backend: BitmapAnimationBackend, @JvmField val mode: Int) :
    () -> Unit {
    override fun invoke() {
        // Both modes notify the backend's listener, if one is set
        when (mode) {
            0 -> backend.r?.onAnimationLoaded()
            else -> backend.r?.onAnimationLoaded()
        }
    }
}
