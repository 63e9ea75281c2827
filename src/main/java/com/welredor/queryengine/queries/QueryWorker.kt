/*
 * Advances a set of external queries against incoming events, environment changes and external
 * CRDT states, returning each query's new QueryState together with collected error strings. The
 * public entry points (bootstrap, processMany, updateEnvironment, updateExternalState) all end in
 * processEvent. processEvent picks query IDs by strategy, runs each through advanceQuery, and
 * overlays the results on the incoming state map. The QueryEffect passed in is shared and mutated
 * in place: bootstrap and updateEnvironment overwrite its session, view, segment and lookalike
 * fields, and segment events rewrite its "1p" entries before any query runs. A failure inside one
 * query's advance is recorded as an error rather than aborting the others.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger

/**
 * queriesByEvent is also looked up with the pseudo-names "!UpdateLookalikeModels",
 * "!UpdateSecondPartyData" and "!UpdateThirdPartyData" by the UpdateEnvironment strategy.
 */
class QueryWorker<P>(
    val rawQueries: Map<String, ExternalQuery<P>>,
    val queryMetadataMap: Map<String, String>, // Map<QueryID, QueryChecksum>
    val queriesByEvent: Map<String, List<String>>, // Index of QueryIDs triggered by event name
    val propertyType: PropertyType<P>,
    val munger: Munger
  ) {
  data class Result(val queries: Map<String, QueryState>, val errors: List<String>) {
    companion object {
      internal fun create(queries: Map<String, QueryState>, errors: List<String> = emptyList()) = Result(queries, errors)
    }
  }

  enum class QueryProcessStrategy {
    Event,
    Bootstrap,
    UpdateExternalState,
    UpdateEnvironment
  }

  /**
   * Placeholder event passed by updateEnvironment and updateExternalState; the ID selection for
   * their strategies never reads the event name.
   */
  private val emptyEvent = object : Event<Nothing> {
    override val name: String
      get() = ""
    override val time: Long
      get() = 0L

    override fun getProperty_(path: List<String>): Nothing? = null
    override fun getProperty(path: List<String>): Nothing? = null

    override val viewId: String?
      get() = null
    override val sessionId: String?
      get() = null
  }

  /**
   * For each outer key of b, the inner maps of a and b are combined with b's values winning, e.g.
   * a={1p:{3:true}}, b={1p:{3:false,4:true}} gives {1p:{3:false,4:true}}.
   */
  private val monoidSegmentMap = object : QueryMonoid<Map<String, Map<String, Boolean>>> {
    override val identity: Map<String, Map<String, Boolean>> = emptyMap()

    override fun append(
      a: Map<String, Map<String, Boolean>>,
      b: Map<String, Map<String, Boolean>>
    ): Map<String, Map<String, Boolean>> =
      buildMap<String, Map<String, Boolean>> {
        b.forEach { (k, v) ->
          put(k, a[k]?.merge(v) ?: v)
        }
      }
  }

  internal companion object {
    /**
     * Keeps only the inner keys whose flag is true, e.g. {"1p":{"3":true,"4":false}} becomes
     * {"1p":["3"]}.
     */
    fun Map<String, Map<String, Boolean>>.toSegmentsArray(): Map<String, List<String>> =
      buildMap<String, List<String>> {
        this@toSegmentsArray.forEach { (k, map) ->
          put(k, map.asSequence().filter { it.value }.map { it.key }.toList())
        }
      }

    /**
     * The lifted event is appended to the stored state, and that sum is what gets stored. External
     * state is appended only to the copy passed to interpret, so it is never folded into the
     * persisted CRDT.
     */
    private fun advanceQuery(
      worker: QueryWorker<*>,
      event: Event<*>,
      effect: QueryEffect,
      externalStates: Map<QueryID, CRDTState>,
      queryId: QueryID,
      queryState: QueryState
    ): QueryState {
      // An unknown ID throws here; processEvent catches it and keeps the query's previous state.
      @Suppress("UNCHECKED_CAST")
      val query = (worker.rawQueries as Map<QueryID, ExternalQuery<Any?>>)[queryId] ?: throw IllegalStateException("No query found with id: $queryId")
      @Suppress("UNCHECKED_CAST")
      val queryCRDT: CRDTState = query.lift(event as Event<Any?>, effect) ?: CRDTState.Null

      val state: CRDTState = worker.munger.append(queryState.state, queryCRDT)
      val stateWithExternalState = externalStates[queryId]?.let { worker.munger.append(state, it) } ?: state
      return QueryState(
        queryState.checksum,
        state,
        query.interpret(stateWithExternalState, effect),
        queryState.activations
      )
    }
  }

  /**
   * Throws if the ID has no checksum; this call sits outside processEvent's try block, so the
   * exception reaches the caller.
   */
  private fun queryIdToEmptyState(queryId: QueryID): QueryState =
    QueryState(
      queryMetadataMap[queryId] ?: throw IllegalStateException("No checksum found for id: $queryId"),
      CRDTState.Null,
      QueryResult(false),
      emptyMap()
    )

  private fun processEvent(
    internalStateMap: Map<QueryID, QueryState>,
    externalStateMap: Map<QueryID, CRDTState>,
    effects: QueryEffect,
    event: Event<*>,
    processStrategy: QueryProcessStrategy
  ): Result {
    val errors = mutableListOf<String>()
    val results = mutableMapOf<String, QueryState>()

    return queryIdsForProcessStrategy(event, processStrategy, internalStateMap, externalStateMap).let {
      // A segment number is read only for SegmentEntry and SegmentExit events, and any fractional
      // part is truncated by toInt.
      val segmentNumber = if (event.name == "SegmentEntry" || event.name == "SegmentExit") {
        event.getProperty_(listOf("segment_number"))?.let { propertyType.asNumber(it.unchecked()) }?.toInt()
      } else {
        null
      }

      if (segmentNumber != null) {
        val segments = effects.segments
        // E.g. segment_number 7 on SegmentEntry sets "1p"["7"]=true, and on SegmentExit sets it
        // false; other "1p" entries and other segment groups are kept.
        val oneParty = buildMap<String, Boolean> {
          putAll(segments["1p"] ?: emptyMap())
          put(segmentNumber.toString(), event.name == "SegmentEntry")
        }

        effects.segments =
          buildMap<String, Map<String, Boolean>> {
            putAll(segments)
            put("1p", oneParty)
          }

        // Recomputed so segmentsArray reflects the new "1p" entry before queries read it.
        effects.segmentsArray = effects.segments.toSegmentsArray()
      }

      // A query with no stored state starts from a fresh empty state carrying its metadata
      // checksum.
      it.fold(results) { acc, queryId ->
        val queryState = internalStateMap[queryId] ?: queryIdToEmptyState(queryId)

        val interpreted = try {
          advanceQuery(this, event, effects, externalStateMap, queryId, queryState)
        } catch (t: Throwable) {
          errors += "Failed to interpret query $queryId, Got $t"
          queryState
        }
        acc.apply { put(queryId, interpreted) }
      }
    }.let { updated ->
      Result.create(internalStateMap.merge(updated), errors)
    }
  }

  /**
   * Queries whose cached checksum differs from queryMetadataMap, or that have no cached entry,
   * restart from a Null CRDT. Only those restarted queries are replayed over eventsCache; all
   * other cached states are returned unchanged.
   */
  fun bootstrap(
    cachedStateMap: Map<QueryID, QueryState>,
    externalStateMap: Map<QueryID, CRDTState>,
    effects: QueryEffect,
    environment: PartialEnvironment,
    eventsCache: List<Event<P>>
  ): Result {
    effects.currentSession = environment.sessionId
    effects.currentView = environment.viewId
    effects.segments = environment.segments ?: emptyMap()
    effects.segmentsArray = effects.segments.toSegmentsArray()
    effects.lookalikeModels = environment.lookalikeModels ?: emptyMap()
    // Activation callbacks do nothing while bootstrapping.
    effects.setSegmentActivation = { _, _, _ -> }

    // Advance queries which have updated since last bootstrap.
    val interpretedState: Map<QueryID, QueryState> =
      queryMetadataMap
        .mapNotNull { (queryId, checksum) ->
          val existingCacheState = cachedStateMap[queryId]
          val query = rawQueries[queryId]

          // IDs in the metadata without a raw query are skipped entirely.
          if (existingCacheState?.checksum != checksum && query != null) {
            val state = CRDTState.Null
            val interpreted = query.interpret(state, effects)

            queryId to QueryState(checksum, state, interpreted, emptyMap())
          } else {
            null
          }
        }
        .toMap()

    // With no events to replay, the freshly interpreted states simply overwrite their cached
    // entries.
    return if (eventsCache.isEmpty()) {
      Result.create(cachedStateMap.merge(interpretedState))
    } else if (interpretedState.isEmpty()) {
      Result.create(cachedStateMap)
    } else {
      // Advance all the newly bootstrapped queries
      processMany(interpretedState, externalStateMap, effects, eventsCache, QueryProcessStrategy.Bootstrap)
        .let { Result.create(cachedStateMap.merge(it.queries), it.errors) }
    }
  }

  private fun queryIdsForProcessStrategy(
    event: Event<*>,
    processStrategy: QueryProcessStrategy,
    internalStateMap: Map<String, QueryState>,
    externalStateMap: Map<String, CRDTState>
  ): List<String> = when (processStrategy) {
    QueryProcessStrategy.Event -> queriesByEvent[event.name] ?: emptyList()
    // Because processMany is given interpretedState as the internal map, only the restarted
    // queries are advanced.
    QueryProcessStrategy.Bootstrap ->
      // Only advances queries present in the given internal state.
      queriesByEvent[event.name]
        ?.filter { internalStateMap.containsKey(it) }
        ?: emptyList()
    // Keeps only external-state IDs that also appear in queryMetadataMap.
    QueryProcessStrategy.UpdateExternalState -> externalStateMap.keys.filter { queryMetadataMap.containsKey(it) }.toList()
    QueryProcessStrategy.UpdateEnvironment ->
      buildList<String> {
        addAll(queriesByEvent["!UpdateLookalikeModels"].orEmpty())
        addAll(queriesByEvent["!UpdateSecondPartyData"].orEmpty())
        addAll(queriesByEvent["!UpdateThirdPartyData"].orEmpty())
      }
  }

  /**
   * Each event sees the states produced by the previous events, because the accumulator is
   * overlaid on internalStateMap. With an empty event list, the returned map is empty rather than
   * the input map.
   */
  fun processMany(
    internalStateMap: Map<QueryID, QueryState>,
    externalStateMap: Map<QueryID, CRDTState>,
    effects: QueryEffect,
    events: List<Event<P>>,
    processStrategy: QueryProcessStrategy = QueryProcessStrategy.Event
  ): Result {
    val errors = mutableListOf<String>()
    val states = events.fold(mutableMapOf<QueryID, QueryState>()) { acc, event ->
      val updatedResult = processEvent(
        internalStateMap.merge(acc),
        externalStateMap,
        effects,
        event,
        processStrategy
      )
      acc.putAll(updatedResult.queries)
      errors.addAll(updatedResult.errors)
      acc
    }
    return Result.create(states, errors)
  }

  fun updateEnvironment(
    internalStateMap: Map<QueryID, QueryState>,
    externalStateMap: Map<QueryID, CRDTState>,
    effects: QueryEffect,
    partialEnvironment: PartialEnvironment,
    setSegmentActivationFunction: (segmentName: String, secondPartyLookalikeName: String, userId: String) -> Unit
  ): Result {
    // Incoming segments are merged into the current ones, and the current ones are kept when the
    // partial environment has none.
    val segments = partialEnvironment.segments?.let {
      monoidSegmentMap.append(effects.segments, it)
    } ?: effects.segments

    return processEvent(
      internalStateMap,
      externalStateMap,
      effects.apply {
        // Only the fields present in the partial environment overwrite the effect's values.
        partialEnvironment.viewId?.let { currentView = it }
        partialEnvironment.sessionId?.let { currentSession = it }
        partialEnvironment.lookalikeModels?.let { lookalikeModels = it }

        this.segments = segments

        // The array is recomputed only when new segments arrived.
        segmentsArray = partialEnvironment.segments
          ?.let { segments.toSegmentsArray() } ?: segmentsArray

        setSegmentActivation = setSegmentActivationFunction
      },
      emptyEvent,
      QueryProcessStrategy.UpdateEnvironment
    )
  }

  /**
   * Re-runs every query that has external state, with no new event data, so each can reinterpret
   * against its external CRDT.
   */
  fun updateExternalState(
    internalStateMap: Map<QueryID, QueryState>,
    externalStateMap: Map<QueryID, CRDTState>,
    effects: QueryEffect
  ): Result =
    processEvent(
      internalStateMap,
      externalStateMap,
      effects,
      emptyEvent,
      QueryProcessStrategy.UpdateExternalState
    )
}

/**
 * Entries of with win on duplicate keys, e.g. {a:1,b:2}.merge({b:3}) gives {a:1,b:3}.
 */
internal fun <T, U> Map<T, U>.merge(with: Map<T, U>): Map<T, U> = buildMap<T, U> { putAll(this@merge); putAll(with) }
