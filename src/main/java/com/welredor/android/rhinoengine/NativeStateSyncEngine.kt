/*
 * Runs a QueryManager over one user's state and publishes the resulting query states. create
 * parses a script into the QueryManager, and updateInternalState supplies the seed state; both
 * must come before start, which builds the UserState and calls initialise. Session, event,
 * environment and external-state updates go through runQuery or applyResult. These replace
 * userState, report engine errors and push the internal state map to queryStatesSubject.
 * Subscribers see states only paired with a set user id. The public mutators are synchronized so
 * they cannot interleave.
 */
package com.welredor.android.rhinoengine

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.InitSession
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class NativeStateSyncEngine @Inject constructor(
    moshi: Moshi,
    @Named("engineScheduler") private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker? = null
) : StateSyncEngine {

    /**
     * Set by create and cleared by close; most operations throw while it is null.
     */
    private var queryManager: QueryManager<Any>? = null

    /**
     * The last environment inputs, kept so that updateData can skip pushing an unchanged
     * environment.
     */
    private var thirdPartyData: Map<String, List<String>>? = null

    private var lookalikeData: LookalikeData? = null

    /**
     * Holds only the ids that are also query ids of the current QueryManager.
     */
    private var segments: Set<String>? = null

    /**
     * Seed state for start, supplied by updateInternalState; start throws if it is missing.
     */
    private var internalState: QueryStates? = null

    /**
     * Current user state; every applyResult replaces it, and runQuery requires it to be set.
     */
    private var userState: UserState? = null

    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))

    /**
     * Serialises the external state map that mergeMigratedStates returns.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    init {
        moshi.adapter(Any::class.java)
    }

    private val environmentAdapter: JsonAdapter<Environment> = moshi.adapter(Environment::class.java)

    // Holds the current user id, or none while the engine is (re)initialising
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(none())

    /**
     * As a BehaviorSubject it replays the latest state to each new subscriber.
     */
    private val queryStatesSubject: BehaviorSubject<QueryStates> =
        BehaviorSubject.createDefault(QueryStates.create(emptyMap()))

    /**
     * Handed to QueryManager.create; a new MessageDigest is obtained on every call, so no digest
     * state is shared between calls.
     */
    private val sha1: (ByteArray) -> ByteArray = { java.security.MessageDigest.getInstance("SHA-1").digest(it) }

    private val base64: (ByteArray) -> String = { java.util.Base64.getEncoder().encodeToString(it) }

    /**
     * switchMap drops the inner subscription whenever the id changes. While the id is none nothing
     * is emitted. When an id is set, the latest state is replayed paired with that id, followed by
     * each later state.
     */
    private val queryStatesStream: Observable<Pair<String, QueryStates>> =
        userIdSubject.switchMap { userIdOption ->
            userIdOption.fold(
                { Observable.empty<Pair<String, QueryStates>>() },
                { userId -> queryStatesSubject.map { userId to it } }
            )
        }

    private val propertyType = NativeStateSyncEnginePropertyTypeClosure()

    /**
     * Events replayed by mergeMigratedStates; set only through setEventsCache.
     */
    private var cachedEvents: List<Event> = emptyList()

    /**
     * Refreshed after each updateExternalState and read by mergeMigratedStates.
     */
    private var cachedExternalStates: Map<String, CRDTState> = emptyMap()

    /**
     * Preconditions are that create and updateInternalState have run, or error() throws
     * IllegalStateException. The decoded external states feed only the new UserState and are not
     * written to cachedExternalStates.
     */
    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String
    ) {
        logger.d { "Starting engine for $userId $sessionId" }

        // Malformed JSON throws here, before any engine state is changed.
        var externStates: Map<String, CRDTState> = Json.decodeFromString(externalStateMap)
        val queryManager = queryManager ?: error("Engine not initialized")

        userState = UserState.create(
            internalState ?: error("Internal state is null"),
            externStates,
            QueryEffect.createDefault { System.currentTimeMillis() }
        )

        initialise(queryManager, userId, sessionId, thirdParty, segments, lookalike)

        logger.d { "Started engine with session $sessionId" }
    }

    /**
     * Resets everything for a new user. The event cache, internal state and user state are emptied
     * first, so no earlier user's data carries over.
     */
    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "Update user $userId $sessionId $segments" }
        val queryManager = queryManager ?: error("Engine not initialized")
        setEventsCache(emptyList())
        updateInternalState(QueryStates.create(emptyMap()))
        userState = UserState.create(
            QueryStates.create(emptyMap()),
            emptyMap(),
            QueryEffect.createDefault { System.currentTimeMillis() }
        )
        // userState was just rebuilt, so this applies the external state instead of taking the
        // uninitialised path that returns "{}". No environment evaluation runs here because
        // initialise pushes the environment next.
        updateExternalState(externalQueryState, false)

        initialise(queryManager, userId, sessionId, thirdParty, segments, lookalike)
        logger.d { "Started engine with session $sessionId" }
    }

    /**
     * The lambdas below receive this.queryManager from runQuery rather than the parameter; both
     * callers pass that same field.
     */
    private fun initialise(
        queryManager: QueryManager<Any>,
        userId: String,
        sessionId: String,
        thirdPartyData: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Hiding the id first stops subscribers from seeing the states produced by the
        // intermediate init steps.
        userIdSubject.onNext(none())
        queryStatesSubject.onNext(QueryStates.create(emptyMap()))
        runQuery("init") { queryManager, internalState ->
            queryManager.process(
                internalState,
                listOf(InitSession(sessionId = sessionId))
            )
        }

        this.thirdPartyData = thirdPartyData
        this.lookalikeData = lookalike

        // If queryManager is null this is an empty set, and every segment is dropped.
        val queryIds = this.queryManager?.queryIds ?: emptySet()

        // Example: segments {a, b, x} with query ids {a, b} gives {a, b}.
        val segmentSet = segments.intersect(queryIds)
        this.segments = segmentSet

        runQuery("updateEnvironment (init)") { queryManager, state ->
            queryManager.updateEnvironment(
                state,
                PartialEnvironment(
                    segments = withFirstPartySegments(thirdPartyData, segmentSet),
                    lookalikeModels = buildLookalikeMap(lookalike),
                ),
            )
        }

        // Publishing the id makes the stream replay the final initialised state.
        userIdSubject.onNext(userId.some())
    }

    /**
     * Calls for a different user, or made while no user id is set, are ignored.
     */
    @Synchronized
    override fun updateSession(
        userId: String,
        sessionId: String
    ) {
        if (userIdSubject.value?.getOrNull() != userId) {
            return
        }

        logger.d { "Update session" }
        runQuery("updateSession") { queryManager, internalState ->
            queryManager.process(
                internalState,
                listOf(InitSession(sessionId = sessionId))
            )
        }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        if (userIdSubject.value?.getOrNull() != userId) {
            return
        }

        // Example: if only the lookalike models differ, the check below fails and the environment
        // is pushed again; if all three inputs match, nothing happens.
        val segmentSet = segments.intersect(this.queryManager?.queryIds ?: emptySet())
        val thirdPartyDataUnchanged = thirdParty == this.thirdPartyData
        val lookalikeDataUnchanged = lookalike == this.lookalikeData
        val segmentsUnchanged = segmentSet == this.segments
        if (thirdPartyDataUnchanged && lookalikeDataUnchanged && segmentsUnchanged) {
            return
        }

        this.thirdPartyData = thirdParty
        this.lookalikeData = lookalike
        this.segments = segmentSet

        logger.d { "Update environment for $userId $segments" }
        runQuery("updateData") { queryManager, state ->
            queryManager.updateEnvironment(
                state,
                PartialEnvironment(
                    segments = withFirstPartySegments(thirdParty, segmentSet),
                    lookalikeModels = buildLookalikeMap(lookalike),
                ),
            )
        }
    }

    @Synchronized
    override fun updateExternalState(
        externalState: String,
        evaluate: Boolean,
        userId: String,
        deviceId: String
    ): String {
        logger.d { "updating external states" }
        val queryManager = queryManager ?: error("Engine not initialised.")
        // Without a user state, the error is reported and an empty JSON object is returned rather
        // than throwing.
        val localUserState = userState ?: return handleUninitialisedUpdateExternalState()
        val (newUserState, resultState) = queryManager.updateExternalState(
            localUserState,
            externalState
        )

        engineTracker?.trackCall(
            "updateExternalState",
            mapOf("externalState" to externalState)
        )

        // The new user state is published before the optional evaluation below, so subscribers may
        // receive two emissions.
        applyResult("updateExternalState", newUserState)

        if (evaluate) {
            // An empty PartialEnvironment sends no new environment values; it only runs
            // updateEnvironment against the state that now holds the new external states.
            runQuery("updateEnvironment (externalState)") { queryManager, internalState ->
                queryManager.updateEnvironment(
                    internalState,
                    PartialEnvironment()
                )
            }
        }
        // Cached so that a later mergeMigratedStates starts from these external states.
        val newStates = Json.decodeFromString<Map<String, CRDTState>>(resultState!!)
        cachedExternalStates = newStates

        return resultState
    }

    private fun handleUninitialisedUpdateExternalState(): String {
        val error = IllegalStateException("QueryManager is not initialised")
        errorReporter.report("QueryManager is null when attempting to updateExternalState", error)

        return "{}"
    }

    /**
     * Only the QueryManager is cleared; the user state, caches and subjects are kept, and most
     * calls throw until create runs again.
     */
    @Synchronized
    override fun close() {
        queryManager = null
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "process events, count ${events.size}" }

        // Throws if create or the user state setup has not happened.
        runQuery("processEvents") { queryManager, internalState ->
            queryManager.process(internalState, events)
        }
    }

    override fun getQueryStatesObservable(): Observable<Pair<String, QueryStates>> = queryStatesStream

    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> {
        fun getSegments(state: QueryStates): List<String> {
            return state.segments().toList()
        }

        // Each emission keeps its user id and replaces the states with that state's segments.
        return getQueryStatesObservable().map { (id, state) -> Pair(id, getSegments(state)) }
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        this.cachedEvents = cachedEvents
    }

    /**
     * Replaces any previous QueryManager; userState is left as it was.
     */
    @Synchronized
    override fun create(script: String) {
        val definition = ProjectDefinition.parse(script)
        queryManager = QueryManager.create(definition, propertyType, sha1, base64)

        engineTracker?.trackCall("script", mapOf("js" to script))
    }

    @Synchronized
    override fun updateInternalState(internal: QueryStates) {
        internalState = internal
    }

    /**
     * Tracking runs before the null check, so both states are serialised even when the engine is
     * uninitialised. OutOfMemoryError is rethrown as WelredorOutOfMemoryException; other
     * exceptions propagate unchanged.
     */
    @Synchronized
    override fun calculateDelta(
        queryState: QueryStates,
        lastSentState: QueryStates,
    ): String {
        logger.d { "calculate delta" }
        return try {
            val diff = queryManager?.calculateDelta(queryState, lastSentState)
            engineTracker?.trackCall(
                "calculateDelta",
                mapOf("stateMap" to queryState.serialize(), "lastSent" to lastSentState.serialize())
            )
            diff ?: error("Engine not initialised.")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) = Unit

    /**
     * Replays cachedEvents from an empty internal state over cachedExternalStates, applies the
     * result as the current state, and returns two values. The first is the internal queries with
     * their CRDT states cleared. The second is a JSON map from each query id to its checksum
     * mapped to its state.
     */
    @Synchronized
    override fun mergeMigratedStates(): Pair<QueryStates, String> {
        val queryManager = queryManager ?: error("Engine not initialized")
        val newUserState = UserState.create(
            QueryStates.create(emptyMap()),
            cachedExternalStates,
            QueryEffect.createDefault { System.currentTimeMillis() }
        )
        val newState = queryManager.process(newUserState, cachedEvents)

        val transformedInternalStates = newState.userState.internalStateMap.queries.mapValues { (_, queryState) ->
            // Keep the queries, but drop the states.
            queryState.copy(state = CRDTState.Null)
        }.let(QueryStates::create)

        // Example: query "q1" with checksum "c" and state S becomes the entry "q1" to {"c": S}.
        val externalState = newState.userState.internalStateMap.queries.map { (id, state) ->
            id to mapOf(state.checksum to state.state)
        }.toMap()

        val externalMapString = mapAdapter.toJson(
            externalState
        )

        applyResult(
            "process",
            newState
        )

        return transformedInternalStates to externalMapString
    }

    @Synchronized
    override fun migrateDirect(legacyState: QueryStates) = Unit

    /**
     * Both preconditions are checked before function runs, so a failure leaves every field
     * untouched.
     */
    private fun runQuery(
        updateCallSite: String,
        function: (QueryManager<Any>, UserState) -> QueryManager.Result
    ) {
        val queryManager = queryManager ?: error("Query manager is null")
        val localUserState = userState ?: error("User state is null")

        val result = function(queryManager, localUserState)

        logger.d { "Update call site $updateCallSite" }
        logger.d { result::userState.toString() }

        applyResult(updateCallSite, result)
    }

    /**
     * userState is replaced before errors are handled, so a result that carries errors is still
     * adopted. Each error is logged separately and all of them are reported once, joined by
     * newlines.
     */
    private fun applyResult(updateCallSite: String, result: QueryManager.Result) {
        userState = result.userState
        result.errors.forEach { logger.e { "[$updateCallSite] error from engine: $it" } }
        if (result.errors.isNotEmpty()) {
            errorReporter.report(
                (result.errors).joinToString(
                    separator = "\n",
                )
            )
        }

        val states = result.userState.internalStateMap
        // This emission reaches subscribers only while a user id is set.
        queryStatesSubject.onNext(states)

        engineTracker?.trackCall(
            "state_change",
            mapOf("delta" to result.userState.internalStateMap.serialize())
        )
    }

    override fun engineScheduler(): Scheduler {
        return engineScheduler
    }

    companion object {

        /**
         * Wraps each model's weights under the "1p" key as doubles. Example: model "m" with
         * weights {w: 2} gives {"m": {"1p": {w: 2.0}}}. A weight that is not a Number throws
         * ClassCastException, and for duplicate model ids toMap keeps the last one.
         */
        private fun buildLookalikeMap(lookalikeData: LookalikeData): Map<String, Map<String, Map<String, Double>>> {
            return lookalikeData.models.map {
                it.id to mapOf("1p" to it.weights.mapValues { (_, weight) -> (weight as Number).toDouble() })
            }.toMap()
        }

        /**
         * Turns each source's identity list into a map of identity to true, then adds the
         * first-party set under "1p". Example: {"x": ["s1"]} with {a} gives {"x": {"s1": true},
         * "1p": {"a": true}}.
         */
        private fun withFirstPartySegments(
            segmentsData: Map<String, List<String>>,
            firstPartySegments: Set<String>
        ): Map<String, Map<String, Boolean>> {
            return segmentsData.mapValues { segmentMap ->
                segmentMap.value.map { identity ->
                    identity to true
                }.toMap()
            }.toMutableMap().apply {
                // put overwrites any "1p" entry that came from segmentsData.
                put(
                    "1p",
                    firstPartySegments.map {
                        it to true
                    }.toMap()
                )
            }
        }
    }
}
