/*
 * Declares the query engine operations that StateSyncManager drives. They cover setting up from a
 * script, starting and updating for a user and session, and feeding events. They also cover
 * streaming query states and segments, computing a delta between two states, applying external
 * state, and migrating earlier state.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Evaluates the workspace's segment queries over the user's events and synced state.
 */
interface StateSyncEngine {
    fun create(script: String)

    fun updateInternalState(internal: QueryStates)

    fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String,
    )

    fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    )

    fun updateSession(userId: String, sessionId: String)

    fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>,
    )

    /**
     * StateSyncManager calls this with evaluate true, the user id and an empty device id.
     */
    fun updateExternalState(externalState: String, evaluate: Boolean = true, userId: String = "", deviceId: String = ""): String

    fun close()

    fun processEvents(events: List<Event>)

    /**
     * Each item pairs a user id with that user's query states; StateSyncManager stores each pair
     * and republishes it.
     */
    fun getQueryStatesObservable(): Observable<Pair<String, QueryStates>>

    /**
     * StateSyncManager uses only the second element, the segment names.
     */
    fun querySegmentsObservable(): Observable<Pair<String, List<String>>>

    fun setEventsCache(cachedEvents: List<Event>)

    /**
     * StateSyncManager passes the current states first and the last sent states second, and sends
     * the result to the server as the delta.
     */
    fun calculateDelta(queryState: QueryStates, lastSentState: QueryStates): String

    fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    )

    fun mergeMigratedStates(): Pair<QueryStates, String>

    fun migrateDirect(legacyState: QueryStates)

    fun engineScheduler(): Scheduler
}
