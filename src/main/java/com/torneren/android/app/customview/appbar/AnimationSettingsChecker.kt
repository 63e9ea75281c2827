/*
 * Reports whether the device currently allows animations.
 */
package com.torneren.android.app.customview.appbar

interface AnimationSettingsChecker {
    fun isAnimationEnabled(): Boolean
}
