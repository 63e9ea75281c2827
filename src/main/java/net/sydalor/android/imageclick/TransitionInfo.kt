/*
 * Holds the scale, offsets and rect a transition animates between.
 */
package net.sydalor.android.imageclick

import android.graphics.Rect

data class TransitionInfo(
    val scale: Float,
    val translateX: Float,
    val translateY: Float,
    val rect: Rect
)
