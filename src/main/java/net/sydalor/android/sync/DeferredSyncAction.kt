/*
 * Holds the arguments of one of three deferred jobs in untyped slots and, when invoked, casts them
 * back according to `kind`. Each constructor fills `first` to `sixth` and `key` in its own order,
 * and the matching branch of `invoke` reads them in that same order. Kind 0 sets up a sync tracker
 * for `key` and starts it for the user in `ids`, using the manager's cached query states and
 * segments. Kinds 1 and 2 call their producers only at invoke time, build the view model store and
 * creation extras, and resolve the view model through Koin.
 */
package net.sydalor.android.sync

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.queryengine.queries.QueryStates
import net.sydalor.android.collections.MapUtils
import net.sydalor.android.collections.SetUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.toExtras
import kotlin.reflect.KClass

/**
 * Deferred work run on [invoke]: kind 0 starts the state sync engine for a user,
 * kinds 1 and 2 resolve a Koin view model.
 */
class DeferredSyncAction : () -> Any? {
    /**
     * Set only by the constructors, to 0, 1 or 2; `invoke` treats every value other than 0 and 1
     * as kind 2.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on the constructor that filled it. If a constructor and its
     * `invoke` branch disagree on the order, the error only appears as a ClassCastException when
     * the action runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val key: String?
    val fifth: Any?
    val sixth: Any?

    constructor(
        fragment: Fragment,
        viewModelClass: KClass<*>,
        qualifier: Qualifier?,
        ownerProducer: () -> ViewModelStoreOwner,
        stateProducer: (() -> Bundle?)?,
        key: String?,
        parameters: ParametersDefinition?,
    ) {
        // The fragment is kept rather than its scope, so `getKoinScope` is looked up only when the
        // action runs.
        kind = 2
        first = ownerProducer
        second = stateProducer
        third = fragment
        fourth = viewModelClass
        this.key = key
        fifth = qualifier
        sixth = parameters
    }

    /**
     * The user id goes into `key`, which kind 0 reads with `!!`; the non-null `userId` parameter
     * makes that read succeed.
     */
    constructor(
        tracker: StateSyncEngineStateTracker,
        userId: String,
        events: List<Event>,
        manager: StateSyncManager,
        ids: UserIdAndSessionId,
        thirdPartyData: Map<String, Set<String>>?,
        lookalike: LookalikeData?,
    ) {
        kind = 0
        first = tracker
        key = userId
        second = events
        third = manager
        fourth = ids
        fifth = thirdPartyData
        sixth = lookalike
    }

    /**
     * Unlike kind 2, the Koin scope is fixed here at construction.
     */
    constructor(
        viewModelClass: KClass<*>,
        storeProducer: () -> ViewModelStore,
        key: String?,
        extrasProducer: () -> CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: ParametersDefinition?,
    ) {
        kind = 1
        first = viewModelClass
        second = storeProducer
        this.key = key
        third = extrasProducer
        fourth = qualifier
        fifth = scope
        sixth = parameters
    }

    /**
     * Generic arguments are erased, so only the outer class is checked. For example, `second as
     * List<Event>` succeeds for any List, and a wrong element type fails later, where an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // The tracker is created for `key`, then given its events cache and internal state,
            // and only then started.
            0 -> {
                val tracker = first as StateSyncEngineStateTracker
                val events = second as List<Event>
                val manager = third as StateSyncManager
                val ids = fourth as UserIdAndSessionId
                val thirdPartyData = fifth as Map<String, Set<String>>?
                val lookalike = sixth as LookalikeData?
                tracker.create(key!!)
                // If `manager.n` holds null, `toOption` gives None and empty query states are
                // used. If it holds Pair("u1", states) while `ids.userId` is "u2", the filter
                // drops it with the same result.
                tracker.setEventsCache(events)
                // Cached query states are reused only when they belong to the same user.
                tracker.updateInternalState(
                    manager.n.get().toOption()
                        .filter { ids.userId == (it as Pair<*, *>).first }
                        .map { (it as Pair<*, *>).second as QueryStates }
                        .getOrElse { QueryStates.create(MapUtils.emptyMap()) },
                )
                // `blockingFirst` blocks the calling thread until the segment observable emits.
                // Pair("u1", setOf(3)) with user "u1" yields {3}; any other user yields the empty
                // set.
                tracker.start(
                    ids.userId,
                    ids.sessionId,
                    thirdPartyData!!,
                    // Segments are reused only when they belong to the same user.
                    manager.h.segmentStateObservable().blockingFirst().toOption()
                        .filter { ids.userId == (it as Pair<*, *>).first }
                        .map { (it as Pair<*, *>).second as Set<Int> }
                        .getOrElse { SetUtils.emptySet() },
                    lookalike!!,
                    manager.a(ids.userId),
                )
                // Kind 0 returns Unit, while kinds 1 and 2 return the resolved view model.
                Unit
            }
            1 -> {
                val viewModelClass = first as KClass<ViewModel>
                val storeProducer = second as () -> ViewModelStore
                val extrasProducer = third as () -> CreationExtras
                val qualifier = fourth as Qualifier?
                val scope = fifth as Scope
                val parameters = sixth as ParametersDefinition?
                val store = storeProducer()
                val extras = extrasProducer()
                resolveViewModel(viewModelClass, store, key, extras, qualifier, scope, parameters)
            }
            else -> {
                val ownerProducer = first as () -> ViewModelStoreOwner
                val stateProducer = second as (() -> Bundle?)?
                val fragment = third as Fragment
                val viewModelClass = fourth as KClass<ViewModel>
                val qualifier = fifth as Qualifier?
                val parameters = sixth as ParametersDefinition?
                val owner = ownerProducer()
                val viewModelStore = owner.viewModelStore
                // With no `stateProducer`, or one that returns null, the extras are
                // `CreationExtras.Empty`.
                val extras = stateProducer?.invoke()?.toExtras(owner) ?: CreationExtras.Empty
                resolveViewModel(
                    viewModelClass,
                    viewModelStore,
                    key,
                    extras,
                    qualifier,
                    fragment.getKoinScope(),
                    parameters,
                )
            }
        }
}
