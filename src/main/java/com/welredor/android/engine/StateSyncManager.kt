/*
 * Connects the engine to the SDK's streams. start merges alias publishing with one run per script.
 * switchMap disposes the previous run before the next one subscribes, so only one run is live at a
 * time. A run seeds the engine, then merges four streams: events into the engine, states out to
 * storage and the shared subject, segment transitions, and debounced syncs. lastSent outlives the
 * runs and is read and written only on the engine scheduler.
 */
package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.state.LegacyStateSynchroniser
import com.welredor.android.state.StateSynchroniser
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import net.sydalor.android.sync.StateSyncStartAction

/**
 * Publishes the user's aliases as they change, and runs the state sync engine: for each script (the workspace's query definitions) it starts the
 * engine for the current user and session with the stored events and states, feeds it the processed events,
 * publishes the resulting query states (and keeps them), tracks segment entries and exits, and
 * after each debounce period sends the change since the last sync to the server, applying the
 * merged external state the server answers with.
 */
@Singleton
internal class StateSyncManager @Inject constructor(
    private val stateSubject: BehaviorSubject<Pair<String, QueryStates>>,
    private val sessionIdProvider: SessionIdProvider,
    @Named("default") private val scriptProvider: ScriptProvider,
    private val configProvider: ConfigProvider,
    private val stateSynchroniser: StateSynchroniser,
    private val legacyStateSynchroniser: LegacyStateSynchroniser,
    private val eventProcessor: EventProcessor,
    private val segmentEventProcessor: SegmentEventProcessor,
    private val lookalikeDataProvider: LookalikeDataProvider,
    private val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    private val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    private val eventDao: EventDao,
    private val aliasPublisher: AliasPublisher,
    @Named("internalQueryStatesRepository") private val queryStatesAdapterProvider: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    @Named("externalStateRepository") private val stringPairAdapterProvider: NamedRepositoryAdapter<Pair<String, String>>,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val metricTracker: MetricTracker,
    private val logger: Logger,
    @Named("engineScheduler") internal val scheduler: Scheduler,
    private val stateSyncEngine: StateSyncEngine,
) : EngineManager {

    /**
     * Starts empty, so the first sync compares against no states; run does not reset it, so a new
     * script keeps the last accepted states.
     */
    private var lastSent: QueryStates = QueryStates.create(emptyMap())

    /**
     * mergeArray fails as soon as either source fails. doOnError only logs, and the error still
     * reaches the subscriber of start.
     */
    override fun start(): Completable = Completable.mergeArray(
        aliasPublisher.run(),
        scriptProvider.getScript()
            .observeOn(scheduler)
            .switchMap { script -> Observable.defer { run(script) } }
            .ignoreElements(),
    ).doOnError { logger.e(it) { "State sync stopped" } }

    /**
     * Called inside defer, so the user, session and stored states are read when the run
     * subscribes, not when the script arrives.
     */
    private fun run(script: String): Observable<Any> {
        val userId = aliasPublisher.userIdStorage.userId()
        val sessionId = sessionIdProvider.sessionId()
        // Stored internal states are reused only when their user id matches the current user.
        // Another user's states, or none, start the engine from empty states.
        val internal = queryStatesAdapterProvider.get()?.takeIf { it.first == userId }?.second
        // Runs synchronously before any stream below is subscribed, so every event fed in
        // afterwards reaches an engine that has already started.
        StateSyncStartAction(
            stateSyncEngine,
            script,
            eventDao.allEvents(),
            internal ?: QueryStates.create(emptyMap()),
            UserIdAndSessionId(userId, sessionId),
            thirdPartyDataProcessor.thirdPartyData().mapValues { it.value.toSet() },
            userId to emptySet(),
            lookalikeDataProvider.lookalikeData(),
            this,
        ).invoke()
        logger.d { "State sync started for $userId" }

        // Each processed batch is mapped to engine events and fed to the engine on the engine
        // scheduler.
        val events = eventProcessor.getProcessedEvents()
            .observeOn(scheduler)
            .doOnNext { batch -> stateSyncEngine.processEvents(batch.map { it.mapToEvent() }) }

        // replay(1).refCount() gives the merge below and the sync stream one shared subscription
        // to the engine. Storing and publishing therefore happen once per state, and the sync
        // stream, which subscribes after the configuration arrives, still gets the latest state.
        val states = stateSyncEngine.getQueryStatesObservable()
            .doOnNext { state ->
                queryStatesAdapterProvider.store(state)
                stateSubject.onNext(state)
            }
            .replay(1)
            .refCount()

        // scan pairs each distinct segment set with the one before it, starting from an empty
        // pair, and skip(1) drops that seed. For example, the sets {a} and then {a,b} give (∅,{a})
        // and then ({a},{a,b}). concatMap hands these transitions to the processor one at a time,
        // in order.
        val segments = stateSyncEngine.querySegmentsObservable()
            .map { it.second.toSet() }
            .distinctUntilChanged()
            .scan(emptySet<String>() to emptySet<String>()) { (_, previous), current -> previous to current }
            .skip(1)
            .concatMap { (previous, current) -> segmentEventProcessor.process(previous, current).andThen(Observable.just(current)) }

        // Only the first configuration sets the debounce, so a changed stateSyncDebounceInSeconds
        // applies from the next run. States must stay quiet that long (5 seconds by default), and
        // only the last state of a burst is synced. A failed sync becomes empty, so it does not
        // end the run.
        val sync = configProvider.configuration.take(1)
            .switchMap { config -> states.debounce(config.stateSyncDebounceInSeconds.toLong(), TimeUnit.SECONDS) }
            .observeOn(scheduler)
            .concatMap { (user, state) -> sync(user, state).toObservable<Any>().onErrorResumeNext(Observable.empty()) }

        // Merged so that disposing the run disposes all four streams together. An error in the
        // events, states or segments stream ends the run and reaches start.
        return Observable.merge(events, states, segments, sync)
    }

    /** The external state stored for [userId], else the state migrated from the earlier storage. */
    internal fun externalState(userId: String?): String =
        stringPairAdapterProvider.get()?.takeIf { it.first == userId }?.second
            ?: legacyStateSynchroniser.migratedState() ?: "{}"

    /**
     * defer reads lastSent at subscription, and concatMap subscribes only after the previous sync
     * has finished, so each comparison sees the outcome of the sync before it.
     */
    private fun sync(userId: String, states: QueryStates): Completable = Completable.defer {
        // Nothing changed since the last sync (applying the server's answer emits the states again).
        if (states == lastSent) return@defer Completable.complete()
        val delta = stateSyncEngine.calculateDelta(states, lastSent)
        // Sends the user's full states together with the delta; the success value is the merged
        // external state from the server.
        stateSynchroniser.synchronise(userId, states, delta)
            .observeOn(scheduler)
            .doOnSuccess { merged ->
                lastSent = states
                // lastSent changes only on success, so after a failure the next sync computes its
                // delta against the last accepted states.
                stateSyncEngine.updateExternalState(merged, true, userId, "")
            }
            .doOnError { logger.w(it) { "State sync failed" } }
            .ignoreElement()
    }
}
