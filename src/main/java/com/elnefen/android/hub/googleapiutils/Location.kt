/*
 * Coroutine wrappers over Play services location. They cover an update stream tied to the caller's
 * cancellation, a fresh fix raced against a timeout, a bounded last-known lookup and a settings
 * check. The fresh-fix path launches a child coroutine that writes into a shared reference. It
 * then waits on that reference with a timeout and cancels the child so the updates end.
 */
package com.elnefen.android.hub.googleapiutils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.elnefen.android.hub.waitUntilNotNull
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands every location update for [locationRequest] to [onLocation] until the calling coroutine
 * is cancelled; the updates are removed then.
 */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.receiveLocationUpdates(
    locationRequest: LocationRequest,
    onLocation: (Location) -> Unit
) {
    // A result without a lastLocation is dropped, so onLocation only ever receives non-null fixes.
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let(onLocation)
        }
    }
    // Requesting on the main Looper inside the Main dispatcher means onLocation runs on the main
    // thread, and the request and its removal happen on the same thread.
    withContext(Dispatchers.Main) {
        requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        try {
            awaitCancellation()
        } finally {
            removeLocationUpdates(callback)
        }
    }
}

/** The first fresh location within [timeoutMs], or null. */
suspend fun FusedLocationProviderClient.getFreshLocationWithTimeout(timeoutMs: Long): Location? =
    coroutineScope {
        val storedLocation = Ref.ObjectRef<Location?>()
        // High accuracy with a 1000 ms update interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1_000L).build()
        val updates = launch { receiveFreshLocation(request, storedLocation) }
        val location = waitUntilNotNull(timeoutMs) { storedLocation.element }
        // coroutineScope does not return until its children finish, so the launched job must be
        // cancelled before the location, or null after the timeout, can be handed back.
        updates.cancel()
        location
    }

/** The device's last known location, or null if none comes within [timeoutMs]. */
@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.getLastKnownLocationOrNull(timeoutMs: Long): Location? =
    withContext(Dispatchers.IO) {
        // A Failure becomes null, so callers can't tell an error from no location arriving in
        // time.
        when (val result = lastLocation.getTaskResult(timeoutMs)) {
            is TaskResult.Success -> result.result
            is TaskResult.Failure -> null
        }
    }

/** Whether the device's location settings allow [locationRequest]. */
suspend fun Context.checkLocationSettingsForRequest(
    locationRequest: LocationRequest
): TaskResult<LocationSettingsResponse> =
    withContext(Dispatchers.IO) {
        // The labelled this names the Context receiver, since inside withContext a bare this is
        // the CoroutineScope.
        LocationServices.getSettingsClient(this@checkLocationSettingsForRequest)
            .checkLocationSettings(
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            )
            .getTaskResult()
    }
