/*
 * Keeps a bounded, newest-first history of debug events (ad requests, cohort updates, published
 * and tracked events, identifications, identity publications) and emits a full copy of that
 * history after each change. Each recorder override builds an entry stamped with the injected
 * clock and passes it to recordEvent. recordEvent changes the deque under its lock, trims it,
 * takes a snapshot and sends that snapshot on a channel that is exposed as debugActions. Because
 * the flow comes from receiveAsFlow, each snapshot is delivered to only one collector.
 */
package com.welredor.android.debug

import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
internal class QueueingDebugAction @Inject constructor(
    @Named("isOverlayBuild") isOverlay: Boolean,
    private val currentTimeFunc: () -> Long
) : DebugActionRecorder,
    DebugActionProvider {

    /**
     * Only touched while synchronized on itself. Entries beyond CAPACITY are dropped oldest first
     * after every change.
     */
    private val recentEvents = ArrayDeque<DebugAction>(CAPACITY)

    /**
     * Overlay builds buffer up to 500 unread snapshots. Otherwise the channel is a default
     * rendezvous channel with DROP_OLDEST, which keeps only the latest snapshot. In both cases
     * send does not suspend, and older unread snapshots are discarded.
     */
    private val eventChannel = if (isOverlay) {
        Channel<List<DebugAction>>(CAPACITY, BufferOverflow.DROP_OLDEST)
    } else {
        Channel<List<DebugAction>>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    private val debugActionFlow = eventChannel.receiveAsFlow()

    override val debugActions: Flow<List<DebugAction>>
        get() = debugActionFlow

    /*
     * Implementations that write to the eventChannel MUST record all writes as part of this lambda.
     * The snapshot is taken under the lock and sent afterwards.
     */
    private suspend inline fun recordEvent(action: ArrayDeque<DebugAction>.() -> Unit) {
        val recentEventsSnapshot = synchronized(recentEvents) {
            recentEvents.action()
            // New entries go to the front, so removeLast drops the oldest. For example, 500
            // entries plus one addFirst gives 501 entries, and one is removed.
            while (recentEvents.size > CAPACITY) recentEvents.removeLast()
            // A copy is taken so the list that is sent does not change with later mutations.
            recentEvents.toList()
        }
        // The send happens after the lock is released, because a suspension point is not allowed
        // inside synchronized.
        eventChannel.send(recentEventsSnapshot)
    }

    companion object {
        private const val CAPACITY = 500
    }


    // region overrides
    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) {
        recordEvent {
            addFirst(
                AdRequest(
                    provider = provider,
                    cohortsAttached = cohortsAttached,
                    time = Date(currentTimeFunc())
                )
            )
        }
    }


    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        recordEvent {
            addFirst(
                CohortUpdate(
                    currentCohorts = currentCohorts,
                    time = Date(currentTimeFunc())
                )
            )
        }
    }


    override suspend fun onEventsPublished(events: List<EventPublished>) {
        // Each event is recorded separately, so n events yield n snapshots, and the last element
        // of the list ends up first.
        events.forEach { recordEvent { addFirst(it) } }
    }


    override suspend fun onEventsTracked(events: List<EventTracked>) {
        events.forEach { recordEvent { addFirst(it) } }
    }


    override suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
        recordEvent {
            addFirst(
                Identification(
                    tag = tag,
                    alias = alias,
                    expiry = expiry,
                    priority = priority,
                    time = Date(currentTimeFunc()),
                    insertionResult = insertionResult
                )
            )
        }
    }


    override suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    ) {
        recordEvent {
            addFirst(
                IdentityPublished(
                    tag = tag,
                    alias = alias,
                    priority = priority,
                    time = Date(currentTimeFunc()),
                    serverResponse = serverResponse
                )
            )
        }
    }

    // endregion
}
