/*
 * Computes the hash once in the constructor by halving the longitude and latitude ranges toward
 * the location, packing every five bits into one base-32 character; toString, equals and hashCode
 * all use that stored string.
 */
package com.torneren.android.geohash

import android.location.Location

/**
 * Geohash of a location: the base-32 string of interleaved longitude/latitude bisection bits,
 * longitude first. [toString] gives the hash, e.g. 57.64911, 10.40744 at 11 chars "u4pruydqqvj".
 */
class GeoHash @JvmOverloads constructor(location: Location, numberOfChars: Int = MAX_CHARACTER_PRECISION) {

    private val hash: String

    init {
        // Fewer than 1 or more than 12 characters throws IllegalArgumentException before any work.
        require(numberOfChars in 1..MAX_CHARACTER_PRECISION) { "numberOfChars must be 1..$MAX_CHARACTER_PRECISION" }
        var minLat = -90.0
        var maxLat = 90.0
        var minLon = -180.0
        var maxLon = 180.0
        var evenBit = true
        val out = StringBuilder(numberOfChars)
        var bits = 0
        var bitCount = 0
        // Each pass adds one bit and every fifth bit emits a character; for 57.64911, 10.40744:
        // lon ≥ 0 gives 1, lat ≥ 0 gives 1, lon < 90 gives 0, lat ≥ 45 gives 1, lon < 45 gives 0,
        // so 11010 = 26 and BASE32[26] = 'u'.
        while (out.length < numberOfChars) {
            if (evenBit) {
                val mid = (minLon + maxLon) / 2
                // A coordinate exactly on the midpoint goes to the upper half.
                if (location.longitude >= mid) {
                    bits = bits * 2 + 1
                    minLon = mid
                } else {
                    bits *= 2
                    maxLon = mid
                }
            } else {
                val mid = (minLat + maxLat) / 2
                if (location.latitude >= mid) {
                    bits = bits * 2 + 1
                    minLat = mid
                } else {
                    bits *= 2
                    maxLat = mid
                }
            }
            evenBit = !evenBit
            if (++bitCount == 5) {
                out.append(BASE32[bits])
                bits = 0
                bitCount = 0
            }
        }
        hash = out.toString()
    }

    override fun toString(): String = hash

    override fun equals(other: Any?): Boolean = other is GeoHash && other.hash == hash

    override fun hashCode(): Int = hash.hashCode()

    companion object {
        const val MAX_CHARACTER_PRECISION = 12
        private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"
    }
}
