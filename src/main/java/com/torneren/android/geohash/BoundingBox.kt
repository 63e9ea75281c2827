/*
 * Holds a latitude/longitude rectangle that is normalised on construction, so each min is at most
 * its max whatever order the corners arrive in, unless the public fields are reassigned later.
 * Corner and centre accessors build new Location objects from the four bounds, and geoHash derives
 * from the centre. The box travels through a Parcel as four doubles and compares by value.
 */
package com.torneren.android.geohash

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import kotlin.math.max
import kotlin.math.min

open class BoundingBox : Parcelable {
    var minLon: Double = 0.0
    var maxLon: Double = 0.0
    var minLat: Double = 0.0
    var maxLat: Double = 0.0

    /**
     * Points (50, 8) and (40, 12) give lat 40..50 and lon 8..12.
     */
    constructor(p1: Location, p2: Location) : this(
        p1.latitude, p2.latitude, p1.longitude, p2.longitude
    )

    constructor(lat1: Double, lat2: Double, lon1: Double, lon2: Double) {
        minLon = min(lon1.toDouble(), lon2.toDouble())
        maxLon = max(lon1.toDouble(), lon2.toDouble())
        minLat = min(lat1.toDouble(), lat2.toDouble())
        maxLat = max(lat1.toDouble(), lat2.toDouble())
    }

    // computed BoundingBox properties
    fun getCenter(): Location {
        val center = Location("javaClass")
        // The centre is a plain average of the bounds: lat 10..20 and lon 4..6 give centre (15,
        // 5).
        center.latitude = (minLat + maxLat) / 2.0
        center.longitude = (minLon + maxLon) / 2.0
        return center
    }

    val geoHash: GeoHash
        get() {
            val center = getCenter()
            return GeoHash(center)
        }

    // computed 'corner' properties
    fun getTopLeft(): Location {
        val topLeft = Location("javaClass")
        topLeft.latitude = maxLat
        topLeft.longitude = minLon
        return topLeft
    }

    fun getTopRight(): Location {
        val topRight = Location("javaClass")
        topRight.latitude = maxLat
        topRight.longitude = maxLon
        return topRight
    }

    fun getBottomLeft(): Location {
        val bottomLeft = Location("javaClass")
        bottomLeft.latitude = minLat
        bottomLeft.longitude = minLon
        return bottomLeft
    }

    fun getBottomRight(): Location {
        val bottomRight = Location("javaClass")
        bottomRight.latitude = minLat
        bottomRight.longitude = maxLon
        return bottomRight
    }

    // relation functions
    fun intersects(other: BoundingBox): Boolean {
        // Tests for any intersection, not containment
        return !(other.minLon > maxLon) && !(other.maxLon < minLon) && !(other.minLat > maxLat) && !(other.maxLat < minLat)
    }

    operator fun contains(point: Location): Boolean {
        // Bounds are inclusive, and as an operator this enables the expression location in box.
        return (point.latitude >= minLat && point.longitude >= minLon
                && point.latitude <= maxLat && point.longitude <= maxLon)
    }

    override fun toString(): String {
        return ("{" + "topLeft: " + getTopLeft()
                + ", topRight: " + getTopRight()
                + ", bottomLeft: " + getBottomLeft()
                + ", bottomRight: " + getBottomRight()
                + "}")
    }

    override fun describeContents(): Int {
        return 0
    }

    // Written in the order the (lat1, lat2, lon1, lon2) constructor reads it back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minLat)
        parcel.writeDouble(maxLat)
        parcel.writeDouble(minLon)
        parcel.writeDouble(maxLon)
    }

    /**
     * The read order must match writeToParcel; the values pass through the main constructor, which
     * sorts min and max again.
     */
    constructor(p: Parcel) : this(p.readDouble(), p.readDouble(), p.readDouble(), p.readDouble())

    /**
     * Uses the same four fields as equals, so equal boxes hash alike.
     */
    override fun hashCode(): Int {
        var result = minLat.hashCode()
        result = 31 * result + maxLat.hashCode()
        result = 31 * result + minLon.hashCode()
        result = 31 * result + maxLon.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance never equals a plain BoundingBox, even
        // with identical bounds.
        if (javaClass != other?.javaClass) return false

        other as BoundingBox
        return minLat == other.minLat && maxLat == other.maxLat && minLon == other.minLon && maxLon == other.maxLon
    }

    /**
     * It is named CREATOR because the Parcelable framework looks up a static field by that name.
     */
    companion object CREATOR : Parcelable.Creator<BoundingBox> {
        override fun createFromParcel(parcel: Parcel): BoundingBox {
            return BoundingBox(parcel)
        }

        override fun newArray(size: Int): Array<BoundingBox?> {
            return arrayOfNulls(size)
        }
    }
}
