/*
 * Builds and then consumes the state snapshot that updates the engine for one user session.
 * Selector 0 takes a UserIdAndSessionId and zips six single-value sources into one ten-element
 * tuple: script, query states with segments, third-party data, lookalike data, bridge data and
 * features. It then switches to the engine's scheduler and, on success, passes that tuple to a new
 * StateCallback with selector 1. Any other selector times an EngineUpdateTask built from the
 * tuple. It then records memory, the initialisation metric and total query-state size.
 */
package net.sydalor.android.sync

import arrow.core.Tuple10
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import net.sydalor.android.config.DelegatingFunction
import net.sydalor.android.rxconsumers.FunctionConsumer
import net.sydalor.android.rxconsumers.TaskCallable
import net.sydalor.android.state.Mapper
import net.sydalor.android.userstate.UserStateFunction

class StateCallback(val manager: StateSyncManager, val engine: StateSyncEngine,
                    val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> (input as UserIdAndSessionId).let { userIdAndSessionId ->
                val logger = manager.r
                // Every source uses firstOrError, so the zipped Single fails if any stream
                // completes without emitting. The script also logs its error or its success
                // through the same logger.
                val script = manager.c.script.firstOrError()
                        .printDeveloperMessageOnError(logger, "fetching script")
                        .printDeveloperMessageOnSuccess(logger, Mapper(9))
                val userId = userIdAndSessionId.userId
                // Query states are built in steps. A callable loads data for the user id, and two
                // flatMap steps turn it into the triple destructured in the zip. A side effect in
                // between receives the full user and session ids.
                val queryStatesAndSegments = Single.fromCallable(TaskCallable(1, manager, userId))
                        .flatMap(DelegatingFunction(UserStateFunction(12, manager, userId), 28))
                        .doOnSuccess(FunctionConsumer(UserStateFunction(11, manager, userIdAndSessionId), 12))
                        .flatMap(DelegatingFunction(StateSyncFunction(manager, 9), 22))
                val thirdPartyData = manager.j.thirdPartyDataObservable().firstOrError()
                val lookalikeData = manager.i.lookalikeData().firstOrError()
                val bridgeData = manager.p.observable.firstOrError()
                        .map(DelegatingFunction(Mapper(10), 23))
                val features = manager.d.configuration.firstOrError()
                        .map(DelegatingFunction(Mapper(11), 24))
                // Zip waits for all six results. The destructured triple and pair are flattened,
                // so the tuple holds ten positions in the order the other branch reads them.
                Singles.zip(script, queryStatesAndSegments, thirdPartyData, lookalikeData, bridgeData, features
                ) { scriptText: String,
                    (queryStates, segments, externalSegments): Triple<QueryStates, List<String>, List<String>>,
                    thirdParty: Map<String, List<String>>,
                    lookalike: LookalikeData,
                    bridge: Pair<String, List<String>>,
                    (initialised, limit): Pair<Boolean, Int?> ->
                    Tuple10(scriptText, userIdAndSessionId, queryStates, segments, externalSegments,
                            thirdParty, lookalike, bridge, initialised, limit)
                }
                        .observeOn(engine.engineScheduler())
                        .doOnSuccess(FunctionConsumer(StateCallback(manager, engine, 1), 11))
            }

            else -> with(input as Tuple10<String, UserIdAndSessionId, QueryStates, List<String>, List<String>, Map<String, List<String>>, LookalikeData, Pair<String, List<String>>, Boolean?, Int?>) {
                // The task takes tuple elements in the order 1, 4, 3, 2, 6, 8, 7, which differs
                // from the tuple's own order.
                manager.q.trackTime(
                        EngineUpdateTask(engine, component1(), component4(), component3(), component2(),
                                component6(), component8(), component7(), manager),
                        Mapper(14))

                manager.q.trackMemory()
                manager.q.trackMetric(Metric.initialisation(component9()!!))
                val raw = manager.n.raw
                // A null raw value is reported as a size of 0.
                manager.q.trackMetric(Metric.queryStateSizeTotalInBytes(raw?.length ?: 0))
                Unit
            }
        }
    }
}
