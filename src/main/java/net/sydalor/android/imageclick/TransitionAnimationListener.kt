/*
 * Animates a TransitionLayout between the state held in a TransitionInfo and the layout's full
 * width and height. Each frame rebuilds matrix d from a scale and a translation, moves the edges
 * of e, and invalidates the layout so it redraws. With type 0, progress is animatedFraction, so
 * the translation and clip move from info toward zero offset and the full size. Any other type
 * uses 1 minus that fraction and runs the same path backwards.
 */
package net.sydalor.android.imageclick

import android.animation.ValueAnimator
import me.relex.largeimage.TransitionLayout
import net.sydalor.android.util.MathUtils

class TransitionAnimationListener(
    val info: TransitionInfo,
    val layout: TransitionLayout,
    val width: Float,
    val height: Float,
    val type: Int // 0 = clip grows from info.rect to the full size, otherwise it shrinks back
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (type != 0) {
            val animatedFraction = valueAnimator.animatedFraction
            val reverseAlpha = 1.0f - animatedFraction
            val scale = MathUtils.linearScaleFloat(1.0f, info.scale, reverseAlpha, info.scale)
            // Resetting first keeps the frames from compounding, and translating after scaling
            // keeps the offset unscaled.
            layout.d.reset()
            layout.d.postScale(scale, scale)
            layout.d.postTranslate(
                info.translateX - (info.translateX * reverseAlpha),
                info.translateY - (info.translateY * reverseAlpha)
            )

            layout.e.left = (info.rect.left.toFloat() - (info.rect.left.toFloat() * reverseAlpha)).toInt()
            layout.e.top = (info.rect.top.toFloat() - (info.rect.top.toFloat() * reverseAlpha)).toInt()
            layout.e.right = (width - (width - info.rect.right.toFloat()) * (1.0f - reverseAlpha)).toInt()
            layout.e.bottom = (height - (height - info.rect.bottom.toFloat()) * (1.0f - reverseAlpha)).toInt()
            layout.invalidate()
        } else {
            val animatedFraction = valueAnimator.animatedFraction
            val reverseAlpha = 1.0f - animatedFraction
            val scale = MathUtils.linearScaleFloat(1.0f, info.scale, animatedFraction, info.scale)
            layout.d.reset()
            layout.d.postScale(scale, scale)
            layout.d.postTranslate(
                info.translateX - (info.translateX * animatedFraction),
                info.translateY - (info.translateY * animatedFraction)
            )

            // For rect.left 100 at fraction 0.25, left is 75. With width 1080 and rect.right 980,
            // right becomes 1080 - 100 * 0.75 = 1005, and toInt truncates any fraction.
            layout.e.left = (info.rect.left.toFloat() - (info.rect.left.toFloat() * animatedFraction)).toInt()
            layout.e.top = (info.rect.top.toFloat() - (info.rect.top.toFloat() * animatedFraction)).toInt()
            layout.e.right = (width - (width - info.rect.right.toFloat()) * reverseAlpha).toInt()
            layout.e.bottom = (height - (height - info.rect.bottom.toFloat()) * reverseAlpha).toInt()
            layout.invalidate()
        }
    }
}
