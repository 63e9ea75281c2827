/*
 * Single-operation contract taking a Location that callers may pass as null.
 */
package com.torneren.android.app.application

import android.location.Location

interface BrazeGeoHashSetter {
    fun setBrazeUserGeoHash(location: Location?)
}
