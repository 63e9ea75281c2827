/*
 * Deferred call that hands a batch of events to the worker's processMany, together with the user
 * state's query states, external states and effects.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event

internal class ProcessManyLambda(
    private val manager: QueryManagerImpl,
    private val userState: UserState,
    private val events: List<Event<Any>>
) : () -> QueryWorker.Result {
    override fun invoke(): QueryWorker.Result {
        return manager.worker.processMany(
            userState.internalQueryStates,
            userState.externalStateMap,
            userState.effects,
            events
        )
    }
}
