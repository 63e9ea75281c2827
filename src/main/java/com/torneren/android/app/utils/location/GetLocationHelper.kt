/*
 * Obtains a device Location through the fused location client, running the work on the bg
 * dispatcher from CoroutineDispatcherProvider. getLocation chooses the source. When
 * needFreshLocation is set, it only requests a fresh fix bounded by maxTimeToWait. Otherwise it
 * tries the last known location first and requests a fresh fix only if that comes back null. Both
 * helpers log what they got and pass through the client extension's result, which may be null.
 */
package com.torneren.android.app.utils.location

import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.android.hub.googleapiutils.getFreshLocationWithTimeout
import com.elnefen.android.hub.googleapiutils.getLastKnownLocationOrNull
import com.torneren.android.app.utils.CoroutineDispatcherProvider

import kotlinx.coroutines.withContext

import timber.log.Timber

class GetLocationHelper(
    private val dispatchers: CoroutineDispatcherProvider,
    internal val appContext: Context
) {
    suspend fun getLocation(
        needFreshLocation: Boolean,
        maxTimeToWait: Long = 5_000
    ): Location? {
        return withContext(dispatchers.bg) {
            // A new client is obtained from appContext on every call; nothing is cached between
            // calls.
            val client = LocationServices.getFusedLocationProviderClient(appContext)
            // Use the last known location unless a fresh one is required
            if (needFreshLocation) {
                getFreshLocation(client, maxTimeToWait)
            } else {
                // If the cached lookup yields null, the fresh request still uses the full
                // maxTimeToWait, so a caller can wait for both steps in turn.
                getLastKnownLocation(client) ?: getFreshLocation(client, maxTimeToWait)
            }
        }
    }

    internal suspend fun getFreshLocation(client: FusedLocationProviderClient, timeout: Long): Location? {
        val location = client.getFreshLocationWithTimeout(timeout)
        // Timber.tag applies only to the next log call on this thread, so it has to come right
        // before the d call.
        Timber.tag(LOG_TAG)
        Timber.d("Fetched fresh location: $location")
        return location
    }

    internal suspend fun getLastKnownLocation(client: FusedLocationProviderClient): Location? {
        // The 500L argument is fixed here and does not follow maxTimeToWait.
        val location = client.getLastKnownLocationOrNull(500L)
        Timber.tag(LOG_TAG)
        Timber.d("Fetched last known location: $location")
        return location
    }
}
