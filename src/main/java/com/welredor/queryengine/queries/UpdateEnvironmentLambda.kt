/*
 * Deferred worker call for an environment change, choosing between an external-state refresh and a
 * full environment update.
 */
package com.welredor.queryengine.queries

internal class UpdateEnvironmentLambda(
    private val environment: PartialEnvironment,
    private val manager: QueryManagerImpl,
    private val userState: UserState
) : () -> QueryWorker.Result {
    override fun invoke(): QueryWorker.Result {
        // An empty environment only refreshes the external state
        return if (environment == PartialEnvironment()) {
            manager.worker.updateExternalState(
                userState.internalQueryStates,
                userState.externalStateMap,
                userState.effects
            )
        } else {
            // setSegmentActivation is passed as a callback, so activations reported by the worker
            // land in this UserState's mutable activation map.
            manager.worker.updateEnvironment(
                userState.internalQueryStates,
                userState.externalStateMap,
                userState.effects,
                environment,
                userState::setSegmentActivation
            )
        }
    }
}
