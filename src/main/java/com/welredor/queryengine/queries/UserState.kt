/*
 * Holds one user's query states, external states and effects, plus a separate mutable copy of
 * activations keyed query -> dpid -> segment ids. create builds that copy, setSegmentActivation
 * adds to it, and internalStateMap writes it back into the query states.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

data class UserState(
    internal val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: QueryEffect,
    private val tpdActivations: MutableMap<String, MutableMap<String, MutableSet<String>>>,
) {
    companion object {
        @JvmStatic
        fun create(
            internalStateMap: QueryStates,
            externalStateMap: Map<String, CRDTState>,
            effects: QueryEffect,
        ): UserState {
            return UserState(
                internalStateMap.queries,
                externalStateMap,
                effects,
                // Mutable copy of each query's activations so they can be updated in place
                internalStateMap.queries
                    .mapValues { it.value.activations.mapValues { x -> x.value.toMutableSet() }.toMutableMap() }
                    .toMutableMap()
            )
        }
    }

    /**
     * Rebuilds QueryStates with each query's activations read from the mutable map, so ones
     * recorded through setSegmentActivation appear; queries with no entry get an empty map.
     */
    val internalStateMap: QueryStates
        get() = QueryStates.create(
            internalQueryStates.entries
                .associate { (key, value) ->
                    key to value.copy(
                        activations = tpdActivations[key]
                            ?.mapValues { it.value }
                            ?: emptyMap()
                    )
                }
        )

    internal fun setSegmentActivation(dpid: String, tpdSegmentId: String, queryCode: String) {
        // Activations for queries absent from internalQueryStates are ignored, and a repeated
        // segment id is stored once in the set.
        if (internalQueryStates[queryCode] != null) {
            tpdActivations
                .getOrPut(queryCode) { mutableMapOf() }
                .getOrPut(dpid) { mutableSetOf() }
                .add(tpdSegmentId)
        }
    }
}
