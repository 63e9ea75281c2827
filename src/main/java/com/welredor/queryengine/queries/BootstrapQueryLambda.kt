/*
 * Deferred call that bootstraps the worker from the user state's internal query states, external
 * state map and effects, using the cached events and an environment holding only the session id.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event

internal class BootstrapQueryLambda(
    private val manager: QueryManagerImpl,
    private val updatedUserState: UserState,
    private val sessionId: String,
    private val eventsCache: List<Event<Any>>,
) : () -> QueryWorker.Result {
    override fun invoke(): QueryWorker.Result {
        return manager.worker.bootstrap(
            updatedUserState.internalQueryStates,
            updatedUserState.externalStateMap,
            updatedUserState.effects,
            PartialEnvironment(sessionId = sessionId),
            eventsCache
        )
    }
}
