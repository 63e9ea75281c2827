/*
 * Builds the flow that computes a state delta, sends it to the API and then post-processes the
 * responses. The delta comes from the query states and the persisted state. It is paired with the
 * unseen-fetch wait from each configuration, and each pair goes through sendStateDeltaToApi in
 * order. A mapping step then takes the API flow together with the same lastFetchedUnseenEventsTime
 * reference, and errors are caught and logged through the network error handler.
 */
package net.sydalor.android.thirdparty

import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.metrics.Metric
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.state.PersistedState
import com.welredor.android.state.StateSynchroniserImpl
import com.welredor.android.state.`StateSynchroniserImpl$synchronise$1$1$invokeSuspend$$inlined$map$1`
import com.welredor.queryengine.queries.QueryStates
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import net.sydalor.android.tc.CalculateDeltaLambda
import net.sydalor.android.yd.ErrorLogMessageProvider

class SynchroniseFlowBuilder(
    private val networkErrorHandler: NetworkErrorHandler,
    private val engineScheduler: EngineScheduler,
    private val synchroniser: StateSynchroniserImpl,
    private val stateSyncEngine: StateSyncEngineStateTracker,
    private val lastFetchedUnseenEventsTime: Ref.LongRef
) {
    /**
     * The triple holds the query states, the persisted state and whether the user id is new. The
     * flow and combine steps are cold, so the delta is only calculated once the returned flow is
     * collected.
     */
    suspend operator fun invoke(triple: Triple<QueryStates, PersistedState, Boolean>): Flow<*> {
        val (states, state, isNewUserId) = triple
        // The delta is calculated once, on the engine scheduler's dispatcher because of flowOn.
        // combine pairs it with each configuration emitted, so every configuration change sends
        // the same delta again. flatMapConcat runs those sends one at a time.
        val stateDeltas =
            flow {
                // CalculateDeltaLambda does the calculation, and trackTime records its duration
                // under the calculateDelta metric; the delta it returns is the single value this
                // inner flow emits.
                emit(
                    with(synchroniser.g) {
                        trackTime(
                            CalculateDeltaLambda(stateSyncEngine, states, 14, state),
                            Metric.Companion::calculateDelta
                        )
                    }
                )
            }.flowOn(engineScheduler.engineScheduler().asCoroutineDispatcher())
            .combine(
                synchroniser.d.configurationFlow
            ) { stateDelta, configuration ->
                // combine() takes the latest event
                stateDelta to configuration.stateSyncFetchUnseenWaitInSeconds
            }.flatMapConcat { (stateDelta, fetchUnseen) ->
                // On every emission, call into the API
                synchroniser.sendStateDeltaToApi(
                    stateDelta,
                    state,
                    fetchUnseen,
                    lastFetchedUnseenEventsTime.element,
                    isNewUserId
                )
            }
        return with(networkErrorHandler) {
            // The mapping step gets the send flow along with the shared Ref; the send step reads
            // that Ref's element afresh on each configuration emission, not when the flow is
            // built.
            `StateSynchroniserImpl$synchronise$1$1$invokeSuspend$$inlined$map$1`(
                stateDeltas,
                lastFetchedUnseenEventsTime,
                synchroniser,
                state,
                states,
                stateSyncEngine,
                engineScheduler
            ).flowOn(synchroniser.h)
             .catchAndLogError(shouldLogError = true, errorMessageFunction = ErrorLogMessageProvider(19))
        }
    }
}
