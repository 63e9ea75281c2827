/*
 * Implements the query manager around one QueryWorker and one Munger, both built once from the
 * constructor arguments. Environment updates, init and event processing each wrap their worker
 * call in a lambda and pass it to applyOperation, which runs it, turns a thrown error into an
 * error message and merges the returned query states into a copied UserState. External state
 * arrives as JSON, is cut down to the current checksums and is joined with the stored state
 * through the Munger. calculateDelta encodes per-query differences between two QueryStates as
 * JSON.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Serialize
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class QueryManagerImpl(
    rawQueries: Map<String, ExternalQuery<Any>>,
    queryMetadata: Map<String, List<String>>,
    propertyType: PropertyType<Any>,
    val checksums: Map<String, String>
) : QueryManager<Any> {
    private val munger: Munger = Munger()
    val worker = QueryWorker(
        rawQueries,
        checksums,
        queryMetadata,
        propertyType,
        munger
    )

    /**
     * Known query ids are exactly the checksum map's keys, so a query without a checksum is
     * outside this manager.
     */
    override val queryIds: Set<String>
        get() = checksums.keys

    /**
     * Builds queryId -> {checksum -> state} from the queries of from: a query sends its full state
     * unless to holds it under the same checksum, in which case only munger.delta of the two
     * states is sent.
     */
    override fun calculateDelta(from: QueryStates, to: QueryStates): String {
        // Per query: checksum -> state, reduced to a delta when the other side has the same checksum
        val deltas = buildMap<String, Map<String, CRDTState>> {
            for ((queryId, queryState) in from.queries) {
                // Queries with no checksum in this manager are skipped.
                val checksum = checksums[queryId] ?: continue
                val other = to.queries[queryId]
                var delta = queryState.state
                if (other != null && other.checksum == checksum) {
                    delta = munger.delta(delta, other.state)
                }
                // A query whose delta comes out as CRDTState.Null produces no entry at all.
                if (delta != CRDTState.Null) {
                    put(queryId, mapOf(checksum to delta))
                }
            }
        }

        // Encoded with the same nullable map shape that updateExternalState decodes.
        return Json.encodeToString<Map<String, Map<String, CRDTState>?>>(deltas)
    }

    override fun updateEnvironment(
        state: UserState,
        environment: PartialEnvironment,
    ): QueryManager.Result {
        return applyOperation(state, UpdateEnvironmentLambda(environment, this, state))
    }

    override fun init(
        state: UserState,
        sessionId: String,
        events: List<Event<Any>>
    ): QueryManager.Result {
        // Drops stored states of queries that have no checksum here, so bootstrap sees only
        // queries this manager runs.
        val reverted = state.internalQueryStates.filter {
            checksums.containsKey(it.key)
        }

        val expectedState = state.copy(
            internalQueryStates = reverted
        )

        return applyOperation(
            expectedState,
            BootstrapQueryLambda(
                this,
                expectedState,
                sessionId,
                events
            )
        )
    }

    override fun process(state: UserState, events: List<Event<Any>>): QueryManager.Result {
        return applyOperation(
            state,
            ProcessManyLambda(
                this,
                state,
                events
            )
        )
    }

    override fun updateExternalState(
        state: UserState,
        externalState: String,
    ): Pair<QueryManager.Result, String> {
        // The literal JSON text null means no external state; anything else must parse as
        // queryName -> {checksum -> state}, or decodeFromString throws out of this method.
        val deserialized = when (externalState) {
            "null" -> mapOf()
            else -> Json.decodeFromString<Map<String, Map<String, CRDTState>?>>(externalState)
        }

        // Keeps per query only the state stored under the current checksum: {"q": {"old": s}} is
        // dropped when q's checksum is "new", as are unknown queries and null entries.
        val filteredToRelevant = deserialized.mapNotNull { (queryName, states) ->
            checksums[queryName]
                ?.let { states?.get(it) }
                ?.let { queryName to it }
        }.toMap()

        val externalStateMap = state.externalStateMap
        val errors = mutableListOf<String>()
        val newState = buildMap<String, CRDTState> {
            // Every entry of the merged map is joined with the state held before for that query,
            // if there was one.
            for ((queryName, received) in externalStateMap.merge(filteredToRelevant)) {
                val before = externalStateMap[queryName]
                var joined = received
                if (before != null) {
                    // Keep the previous state if the join fails
                    joined = try {
                        munger.join(received, before)
                    } catch (e: Throwable) {
                        errors.add("Failed to join external state. Had ${before}, received $received. $e")
                        before
                    }
                }
                put(queryName, joined)
            }
        }

        // Returns the updated state with any join errors, plus the new external map as JSON with
        // each value passed through Serialize.toJson.
        return Pair(
            QueryManager.Result(
                state.copy(
                    externalStateMap = newState
                ),
                errors
            ),
            newState.mapValues { Serialize.toJson(it.value) }.let { Json.encodeToString(it) }
        )
    }

    companion object {
        /**
         * A thrown error becomes a result with no queries and one error message, so callers get a
         * result instead of an exception.
         */
        private fun applyOperation(
            state: UserState,
            function: () -> QueryWorker.Result
        ): QueryManager.Result {
            val result = try {
                function()
            } catch (exception: Throwable) {
                QueryWorker.Result.create(
                    emptyMap(),
                    listOf("Error executing operation: $exception")
                )
            }

            // Returned query states are merged into the existing ones; externalStateMap, effects
            // and activations carry over through copy.
            return QueryManager.Result(
                state.copy(
                    internalQueryStates = state.internalQueryStates.merge(result.queries)
                ),
                result.errors
            )
        }
    }
}
