/*
 * Computes, for a parameter t on a cubic curve, how far the angle of that curve point around the
 * measurer's center lies from targetAngle. The angle is taken relative to startAngle. As a
 * FindMinimumFunction, its result can be minimized over t to find where the curve reaches that
 * angular offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.r7

import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.FindMinimumFunction
import androidx.graphics.shapes.TwoPi
import androidx.graphics.shapes.angle
import androidx.graphics.shapes.positiveModulo
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.abs

public class CubicAngleDistance(
    private val curve: Cubic,
    private val measurer: AngleMeasurer,
    private val startAngle: Float,
    private val targetAngle: Float,
) : FindMinimumFunction {
  override fun invoke(t: Float): Float {
    val point = curve.pointOnCurve(t)
    val x = point.x - measurer.centerX
    val y = point.y - measurer.centerY
    // Wraps the relative angle into [0, TwoPi), e.g. angle 0.1 with startAngle 6.2 gives -6.1,
    // which becomes about 0.18.
    val offset = positiveModulo(angle(x, y) - startAngle, TwoPi)
    // The difference itself is not wrapped, so an offset just below TwoPi is far from a target
    // near 0.
    return abs(offset - targetAngle)
  }
}
