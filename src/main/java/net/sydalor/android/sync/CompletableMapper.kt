/*
 * Acts as an Rx function whose branch is chosen by variant, and nests new instances of itself
 * inside the pipelines it builds. Variant 0 assembles the sync stream: published aliases and two
 * one-second delayed steps are merged, logged around StateSyncTransformer, and each item becomes a
 * deferred sync through variant 1. Variant 3 gathers a script's inputs, with variant 7 supplying
 * the user's events. Results are typed Any, so each variant must sit where its operator expects
 * that type.
 */
package net.sydalor.android.sync

import arrow.core.Tuple4
import com.welredor.android.engine.`StateSyncManager$handleScriptChanges$lambda$66$$inlined$zip$1`
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.config.DelegatingFunction
import net.sydalor.android.logging.LogMessage
import net.sydalor.android.rxconsumers.FunctionConsumer
import net.sydalor.android.segments.SegmentStateMapper
import net.sydalor.android.state.Mapper

class CompletableMapper(val manager: StateSyncManager, val variant: Int) : (kotlin.Any?) -> Any {
    /**
     * Each branch casts its argument to the type it needs, and a wrong type throws
     * ClassCastException; generic arguments are not checked.
     */
    override fun invoke(it: kotlin.Any?): Any {
        return when(variant) {
            0 -> {
                // merge subscribes to all three at once, so both timers fire one second after
                // subscription; variant 8's completable emits nothing, so only aliases and t reach
                // the logging steps.
                Observable.merge(
                    manager.m
                        .publishAliases()
                        .toObservable(),
                    Single.timer(1, TimeUnit.SECONDS)
                        .flatMap(DelegatingFunction(CompletableMapper(manager, 6), 19))
                        .toObservable(),
                    Single.timer(1, TimeUnit.SECONDS)
                        .flatMapCompletable(DelegatingFunction(CompletableMapper(manager, 8), 25))
                        .toObservable()
                )
                    .doOnNext(FunctionConsumer(CompletableMapper(manager, 10), 13))
                    .compose(StateSyncTransformer(manager))
                    .doOnNext(FunctionConsumer(CompletableMapper(manager, 11), 14))
                    .flatMapCompletable(DelegatingFunction(CompletableMapper(manager, 1), 10))
            }
            1 -> {
                // StateSyncTransformer must emit Tuple4 items here, and any other type fails the
                // cast.
                val (engine, identity, events, schemas) = it as Tuple4<StateSyncEngine, Map<*, *>, LookalikeData, Pair<*, *>>
                // defer starts StateSyncCallable per subscription, so no sync runs until something
                // subscribes; disposal triggers StateSyncCompleteAction and is carried out on s.
                Completable
                    .defer(StateSyncCallable(manager, engine, identity, events, schemas, 0))
                    .doOnDispose(StateSyncCompleteAction(0, engine, manager))
                    .unsubscribeOn(manager.s)
            }
            2 -> {
                val script = (it as Pair<String, String>)
                manager.a.onNext(script)
            }
            3 -> {
                val script = it as String
                // firstOrError turns a source that completes empty into an error, which fails the
                // whole zip; otherwise one value from each source is combined with the script.
                Single.zip(
                    manager.b
                        .sessionIdObservable()
                        .firstOrError()
                        .flatMap(DelegatingFunction(CompletableMapper(manager, 7), 18)),
                    manager.j.thirdPartyDataObservable().firstOrError(),
                    manager.i.lookalikeData().firstOrError(),
                    manager.p.observable
                        .map(DelegatingFunction(Mapper(6), 20))
                        .firstOrError(),
                    `StateSyncManager$handleScriptChanges$lambda$66$$inlined$zip$1`(script)
                )
            }
            4 -> {
                val engine = it as StateSyncEngine
                manager.b
                    .sessionIdObservable()
                    .firstOrError()
                    .flatMap(DelegatingFunction(StateCallback(manager, engine, 0), 16))
                    .observeOn(Schedulers.io())
                    .map(DelegatingFunction(CallbackDispatcher(engine, 3), 17))
            }
            5 -> {
                val state = it as Pair<*, *>
                // Storing first means the metric measures the state just stored; a null raw
                // reports 0 bytes.
                manager.n.store(state)
                manager.q.trackMetric(
                    Metric.queryStateSizeTotalInBytes(manager.n.raw?.length ?: 0)
                )
            }
            6 -> {
                // just reads t when invoke runs, which in variant 0 is when the timer fires, not
                // when the pipeline is built.
                Single.just(manager.t)
            }
            7 -> {
                val userIdAndSessionId = it as UserIdAndSessionId
                manager.l
                    .processedEventsForUser(userIdAndSessionId.userId)
                    .map(DelegatingFunction(Mapper(13), 26))
                    .map(DelegatingFunction(UserIdMatcher(userIdAndSessionId, 0), 27))
            }
            8 -> {
                // Variant 0 uses this in flatMapCompletable, so the result must be a Completable.
                manager.j.process()
            }
            9 -> {
                val (queryStates, results, events) = it as Triple<QueryStates, List<*>, List<*>>
                manager.h
                    .segmentStateObservable()
                    .firstOrError()
                    .map(DelegatingFunction(SegmentStateMapper(queryStates, results, 21, events), 29))
            }
            10 -> {
                manager.r.v(null, LogMessage(19))
            }
            else -> {
                // Covers variant 11 and every unlisted value, so an unknown variant logs instead
                // of failing.
                manager.r.v(null, LogMessage(18))
            }
        }
    }
}
