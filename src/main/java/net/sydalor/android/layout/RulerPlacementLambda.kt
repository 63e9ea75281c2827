/*
 * Places one child in a layout of maxWidth by maxHeight using four rulers, and mode decides
 * whether it fills the area inside them or covers one strip outside them. When a ruler has no
 * value, current falls back to the matching layout edge, 0 or the maximum, and
 * FloatRounder.roundToInt turns the result into a whole pixel. The child is then measured with
 * fixed constraints of the computed size and placed at the computed offset inside the given
 * PlacementScope.
 */
package net.sydalor.android.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints
import net.sydalor.android.math.FloatRounder

class RulerPlacementLambda(
    val rulers: RectRulers,
    val maxWidth: Int,
    val maxHeight: Int,
    val measurable: Measurable,
    val mode: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                // Fits the content to the area inside the rulers, clamped to the layout bounds.
                0 -> {
                    // With no rulers provided the edges come out as 0, 0, maxWidth and maxHeight,
                    // so the child fills the whole layout.
                    val left = FloatRounder.roundToInt(rulers.left.current(0f))
                    val top = FloatRounder.roundToInt(rulers.top.current(0f))
                    val right = FloatRounder.roundToInt(rulers.right.current(maxWidth.toFloat()))
                    val bottom = FloatRounder.roundToInt(rulers.bottom.current(maxHeight.toFloat()))
                    // Clamping keeps each edge within 0 to max; for example, with maxWidth 100, a
                    // left of -5 and a right of 120 give x 0 and a width of 100.
                    val l = if (left < 0) 0 else if (left > maxWidth) maxWidth else left
                    val t = if (top < 0) 0 else if (top > maxHeight) maxHeight else top
                    val r = if (right < 0) 0 else if (right > maxWidth) maxWidth else right
                    val b = if (bottom < 0) 0 else if (bottom > maxHeight) maxHeight else bottom
                    // The size is the clamped span, so l 10 and r 90 give a fixed width of 80.
                    val constraints = Constraints.fixed(r - l, b - t)
                    measurable.measure(constraints).place(l, t)
                }
                // Covers the area outside the rulers along the first edge that is inset.
                else -> {
                    // Unlike mode 0, these values are not clamped before use.
                    val left = FloatRounder.roundToInt(rulers.left.current(0f))
                    val top = FloatRounder.roundToInt(rulers.top.current(0f))
                    val right = FloatRounder.roundToInt(rulers.right.current(maxWidth.toFloat()))
                    val bottom = FloatRounder.roundToInt(rulers.bottom.current(maxHeight.toFloat()))
                    val width: Int
                    val height: Int
                    val x: Int
                    val y: Int
                    // Edges are checked in the order left, top, right, bottom, and only the first
                    // inset edge is covered, so on a 100 by 200 layout with left 20 and top 30 the
                    // child is 20 by 200 at the origin.
                    when {
                        left > 0 -> {
                            width = left
                            height = maxHeight
                            x = 0
                            y = 0
                        }
                        top > 0 -> {
                            width = maxWidth
                            height = top
                            x = 0
                            y = 0
                        }
                        // The strip starts at the right ruler, so right 80 with maxWidth 100 gives
                        // a strip 20 wide at x 80.
                        right < maxWidth -> {
                            width = maxWidth - right
                            height = maxHeight
                            x = right
                            y = 0
                        }
                        // With bottom 150 and maxHeight 200, the strip is 50 high at y 150.
                        bottom < maxHeight -> {
                            width = maxWidth
                            height = maxHeight - bottom
                            x = 0
                            y = bottom
                        }
                        else -> {
                            width = 0
                            height = 0
                            x = 0
                            y = 0
                        }
                    }
                    val constraints = Constraints.fixed(width, height)
                    measurable.measure(constraints).place(x, y)
                }
            }
        }
    }
}
