/*
 * Implements both the recorder and provider sides of debug actions with methods that do nothing,
 * so recorded identifications, events, ad requests and cohort updates are dropped and the action
 * stream is empty.
 */
package com.welredor.android.debug

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * With Singleton scope, one instance serves both interfaces within its component.
 */
@Singleton
internal class NoOpDebugAction @Inject constructor() : DebugActionRecorder, DebugActionProvider {

    /**
     * Discards the outcome whatever the insertion result, including AlreadyExpired.
     */
    override suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
        // noop
    }

    override suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    ) {
        // noop
    }

    override suspend fun onEventsPublished(events: List<EventPublished>) {
        // noop
    }

    override suspend fun onEventsTracked(events: List<EventTracked>) {
        // noop
    }

    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) {
        // noop
    }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        // noop
    }

    /**
     * emptyFlow completes at once without emitting, so collectors never receive a list, not even
     * an empty one.
     */
    override val debugActions: Flow<List<DebugAction>> = emptyFlow<List<DebugAction>>()
}
