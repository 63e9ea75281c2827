/*
 * Declares suspending zip lookups, for the current position or a given Location, both returning
 * ZipResult.
 */
package com.torneren.android.app.utils.location

import android.location.Location

interface IZipGetter {
    suspend fun getCurrentZip(): ZipResult
    suspend fun getZipForLocation(location: Location): ZipResult
    fun setZipResultListener(listener: ZipResultListener)
}
