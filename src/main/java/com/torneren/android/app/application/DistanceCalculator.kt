/*
 * Great-circle distance in meters via the spherical law of cosines on a sphere of radius 6,366,000
 * m.
 */
package com.torneren.android.app.application

object DistanceCalculator {
    fun meterDistanceBetweenPoints(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double
    ): Double {
        val pi: Double = 180 / Math.PI
        val a = latitudeA / pi
        val b = longitudeA / pi
        val c = latitudeB / pi
        val d = longitudeB / pi
        val t1 = Math.cos(a) * Math.cos(b) * Math.cos(c) * Math.cos(d)
        val t2 = Math.cos(a) * Math.sin(b) * Math.cos(c) * Math.sin(d)
        val t3 = Math.sin(a) * Math.sin(c)
        // Clamp keeps rounding error from pushing acos outside [-1, 1], where it returns NaN.
        val tt = Math.acos((t1 + t2 + t3).coerceIn(-1.0, 1.0))
        val constants = 6366000
        return constants * tt
    }
}
