/*
 * Stores each location delivered by receiveLocationUpdates into the caller's reference, replacing
 * the previous one, so the caller can read the latest fix.
 */
package com.elnefen.android.hub.googleapiutils

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlin.jvm.internal.Ref

suspend fun FusedLocationProviderClient.receiveFreshLocation(
    locationRequest: LocationRequest,
    storedLocationRef: Ref.ObjectRef<Location?>) {

    this.receiveLocationUpdates(locationRequest) { location ->
        storedLocationRef.element = location
    }
}
