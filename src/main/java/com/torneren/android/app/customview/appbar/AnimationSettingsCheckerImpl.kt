/*
 * Reads the three global animation scale settings and reports animations enabled only when none of
 * them is zero. A setting that is not present counts as 1.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.provider.Settings

class AnimationSettingsCheckerImpl(private val applicationContext: Context) : AnimationSettingsChecker {
    override fun isAnimationEnabled(): Boolean {
        return try {
            val windowAnimationScale = Settings.Global.getFloat(applicationContext.contentResolver,
                Settings.Global.WINDOW_ANIMATION_SCALE, 1f)
            val transitionAnimationScale = Settings.Global.getFloat(applicationContext.contentResolver,
                Settings.Global.TRANSITION_ANIMATION_SCALE, 1f)
            val animatorDurationScale = Settings.Global.getFloat(applicationContext.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

            // For example, window 1, transition 1 and animator 0 gives false.
            windowAnimationScale != 0f && transitionAnimationScale != 0f && animatorDurationScale != 0f
        } catch (e: Exception) {
            true // Default to enabled if settings can't be accessed
        }
    }
}
