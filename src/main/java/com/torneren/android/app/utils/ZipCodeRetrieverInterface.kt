/*
 * Declares a suspending zip code lookup for a Location, returning null when none is found.
 */
package com.torneren.android.app.utils

import android.location.Location

interface ZipCodeRetrieverInterface {
    suspend fun getZipForLocation(location: Location): String?
}
