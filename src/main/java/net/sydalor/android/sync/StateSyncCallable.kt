/*
 * Runs one of three setup jobs chosen by `selector`, reading its inputs from five untyped
 * constructor slots. Selector 0 merges ten completables that keep the engine's query states,
 * script changes, session ids and combined third-party, lookalike and segment data flowing into
 * their handlers. Selector 1 returns an InstanceIdProvider backed by a shared, weakly cached
 * InstanceIdStore. Any other selector inserts one AliasEntity through the holder's dao.
 */
package net.sydalor.android.sync

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.welredor.android.common.Completables
import com.welredor.android.common.pairWithPrevious
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import net.sydalor.android.alias.KeyAliasHolder
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.config.DelegatingFunction
import net.sydalor.android.engineupdates.EngineUpdater
import net.sydalor.android.instanceid.InstanceIdConfig
import net.sydalor.android.instanceid.InstanceIdOptions
import net.sydalor.android.instanceid.InstanceIdProvider
import net.sydalor.android.instanceid.InstanceIdStore
import net.sydalor.android.preferences.PreferencesFactory
import net.sydalor.android.rxconsumers.FunctionConsumer
import net.sydalor.android.state.Mapper
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledThreadPoolExecutor

class StateSyncCallable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val selector: Int) :
        Callable<Any?> {
    override fun call(): Any? = when (selector) {
        // Every Rx chain is reduced to a Completable with ignoreElements before the ten are
        // merged. The script chain skips its first emission, so only later script values reach
        // ConfigCallback. The session-id chain pairs each id with the previous one before
        // dispatching.
        0 -> (first as StateSyncManager).run {
            val engine = second as StateSyncEngine
            // These three casts are nullable because they only seed the combineLatest chain
            // through startWith. The chain's skip(1) after distinctUntilChanged drops that seed.
            // The engine updater therefore runs only once the combined data differs from these
            // starting values. For example, a first combined emission equal to the seed is
            // filtered out and never reaches it.
            val thirdPartyData = third as Map<String, Any>?
            val lookalikeData = fourth as LookalikeData?
            val segments = fifth as Pair<QueryStates, List<String>>?
            Completables.safeMergeArray(
                    engine.queryStatesObservable
                            .observeOn(Schedulers.io())
                            .doOnNext(FunctionConsumer(StateSyncFunction(this, 2), 6))
                            .ignoreElements(),

                    c.script
                            .skip(1)
                            .switchMapSingle(DelegatingFunction(StateSyncFunction(this, 3), 12))
                            .observeOn(engine.engineScheduler())
                            .doOnNext(FunctionConsumer(ConfigCallback(this, engine, 0), 7))
                            .ignoreElements(),

                    b.sessionIdObservable()
                            .pairWithPrevious()
                            .map(DelegatingFunction(Mapper(5), 13))
                            .switchMap(DelegatingFunction(CallbackDispatcher(this, engine, 20, engine), 14))
                            .ignoreElements(),

                    engine.queryStatesObservable
                            .observeOn(Schedulers.io())
                            .doOnNext(FunctionConsumer(StateSyncFunction(this, 5), 8))
                            .ignoreElements(),

                    e.synchronise(engine, engine, engine),

                    f.synchronise(),

                    g.process(engine, engine, engine),

                    h.process { engine.segmentWhitelist() },

                    // Last stored query states reduced to the user id and its cohorts, or empty when none are stored
                    k.process(n.get().toOption().let {
                        when (it) {
                            is None -> Pair("", listOf<String>())
                            is Some -> it.value.let { (userId, states) -> userId to states.cohorts() }
                        }
                    }, engine),

                    Observables
                            .combineLatest(
                                    j.thirdPartyDataObservable(),
                                    i.lookalikeData(),
                                    h.segmentStateObservable()
                            )
                            .startWith(Triple(thirdPartyData, lookalikeData, segments))
                            .distinctUntilChanged()
                            .skip(1)
                            .observeOn(engine.engineScheduler())
                            .doOnNext(FunctionConsumer(EngineUpdater(engine, 2), 9))
                            .ignoreElements()
            )
        }

        // Each slot is cast to a fixed type, so arguments passed in the wrong order fail here with
        // a ClassCastException.
        1 -> {
            val context = first as Context
            val executor = second as ScheduledThreadPoolExecutor
            val firebaseMessaging = third as FirebaseMessaging
            val instanceIdConfig = fourth as InstanceIdConfig
            val instanceIdOptions = fifth as InstanceIdOptions
            // Reuses the cached store while it is still referenced, otherwise creates and caches a new one
            val instanceIdStore = synchronized(InstanceIdStore::class.java) {
                // The lock on the InstanceIdStore class makes the check and the creation one step,
                // so concurrent callers end up with the same store. A store that has been
                // garbage-collected is rebuilt and recached on the next call.
                var store = InstanceIdStore.instanceRef?.get() as InstanceIdStore?
                if (store == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                    val created = InstanceIdStore(sharedPreferences, executor)
                    // The queue is assigned under the new store's own monitor before the store is
                    // published to the cache.
                    synchronized(created) {
                        created.queue = PreferencesFactory.create(sharedPreferences, executor)
                    }
                    InstanceIdStore.instanceRef = WeakReference(created)
                    store = created
                }
                store
            }
            InstanceIdProvider(firebaseMessaging, instanceIdConfig, instanceIdStore, instanceIdOptions, context, executor)
        }
        else -> (first as KeyAliasHolder).run {
            // The four remaining slots map positionally onto AliasEntity's constructor: two
            // Strings, a nullable Int and a Date.
            dao.insertAliases(
                    AliasEntity(
                            second as String,
                            third as String,
                            fourth as Int?,
                            fifth as Date
                    )
            )
        }
    }
}
