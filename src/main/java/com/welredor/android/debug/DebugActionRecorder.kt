/*
 * Suspending hooks that record debug actions: tracked and published events, identifications with
 * their insertion result, published identities with the server response, targeted ad requests and
 * cohort updates.
 */
package com.welredor.android.debug

import java.util.Date

interface DebugActionRecorder {
    suspend fun onEventsTracked(events: List<EventTracked>)

    suspend fun onEventsPublished(events: List<EventPublished>)

    suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    )

    suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    )

    suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>)

    suspend fun onCohortsUpdated(currentCohorts: List<String>)
}
