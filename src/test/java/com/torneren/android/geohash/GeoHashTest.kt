/*
 * Checks GeoHash encoding against published reference points, and checks that BoundingBox hashes
 * its centre.
 */
package com.torneren.android.geohash

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeoHashTest {

    /**
     * Builds a Location with only latitude and longitude set; the provider name is arbitrary.
     */
    private fun location(lat: Double, lon: Double) =
        Location("test").apply { latitude = lat; longitude = lon }

    @Test
    fun encodesKnownPoints() {
        // Reference values of the geohash algorithm (geohash.org).
        assertEquals("u4pruydqqvj", GeoHash(location(57.64911, 10.40744), 11).toString())
        // The second argument is the precision, and it equals the number of characters in the
        // result.
        assertEquals("ezs42", GeoHash(location(42.6, -5.6), 5).toString())
        assertEquals("dr5regw3p", GeoHash(location(40.7128, -74.0060), 9).toString())
    }

    @Test
    fun boundingBoxHashesItsCentreAtFullPrecision() {
        // Sydney: a box given in any corner order, centred on -33.85, 151.21.
        val box = BoundingBox(-33.9, -33.8, 151.22, 151.2)
        // Comparing with GeoHash built without a precision requires the box's hash to use that
        // same default, which the next line pins at 12 characters.
        assertEquals(GeoHash(location(-33.85, 151.21)), box.geoHash)
        assertEquals(12, box.geoHash.toString().length)
        // Only the prefix is compared, so small floating-point differences in the centre cannot
        // change the result.
        assertEquals("r3gx", box.geoHash.toString().take(4))
    }
}
