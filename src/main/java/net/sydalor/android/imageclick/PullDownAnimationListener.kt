/*
 * Applies each frame of a float ValueAnimator to a PullDownGestureHelper. The frame's value
 * becomes a fraction of the way from startValue to endValue, and MathUtils.linearScaleFloat
 * derives a second value from that fraction and the two bounds. Both values go to the helper's a
 * together with imageView. type only changes the order of the arguments.
 */
package net.sydalor.android.imageclick

import android.animation.ValueAnimator
import android.view.View
import me.relex.largeimage.PullDownGestureHelper
import net.sydalor.android.util.MathUtils

class PullDownAnimationListener(
    val startValue: Float,
    val endValue: Float,
    val minBound: Float,
    val maxBound: Float,
    val pullDownGestureHelper: PullDownGestureHelper,
    val imageView: View,
    val type: Int // selects the argument order passed to the helper
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type != 0) {
            val currentValue = animation.animatedValue as Float
            // With startValue 0, endValue 200 and a frame value of 50, fraction is 0.25.
            val fraction = (currentValue - startValue) / (endValue - startValue)
            val scale = MathUtils.linearScaleFloat(minBound, maxBound, fraction, maxBound)
            pullDownGestureHelper.a(imageView, currentValue, scale, startValue, maxBound)

            // Reset the helper once the start value is reached
            if (PullDownGestureHelper.isEqual(currentValue, startValue)) {
                // These fields are zeroed only after a has handled the frame, so the final frame
                // still reaches the helper.
                pullDownGestureHelper.h = 0.0f
                pullDownGestureHelper.g = 0.0f
                pullDownGestureHelper.i = 0
            }
        } else {
            val currentValue = animation.animatedValue as Float
            val fraction = (currentValue - startValue) / (endValue - startValue)
            val scale = MathUtils.linearScaleFloat(minBound, maxBound, fraction, maxBound)
            pullDownGestureHelper.a(imageView, scale, currentValue, maxBound, startValue)

            // Reset the helper once the start value is reached
            if (PullDownGestureHelper.isEqual(currentValue, startValue)) {
                pullDownGestureHelper.h = 0.0f
                pullDownGestureHelper.g = 0.0f
                pullDownGestureHelper.i = 0
            }
        }
    }
}
