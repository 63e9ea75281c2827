/*
 * Builds one of the SDK's running dependencies from a shared RunningDependencies holder, and kind
 * chooses which one. Kinds 0 and 1 read a boolean flag from the configuration stream and return
 * either the ClmProvider held in L or the field l. The other kinds wire providers, cached
 * repositories and alias objects from fields of the holder. Several branches first read other held
 * values (L, N, Q, aliasStorage), so building one dependency depends on those being available.
 */
package net.sydalor.android.functions

import com.welredor.android.TriggersProviderImpl
import com.welredor.android.activations.ActivationsProviderImpl
import com.welredor.android.classificationmodels.ClmActivationsProvider
import com.welredor.android.classificationmodels.ClmProvider
import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.identify.AliasProviderService
import com.welredor.android.identify.AliasStorage
import com.welredor.android.internal.RunningDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import net.sydalor.android.callbacks2.DispatchFunction
import net.sydalor.android.mappers.IntValueHolder

// Builds one of the running dependencies, chosen by kind.
class DependencyProviderFactory(
    val dependencies: RunningDependencies,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // blockingMostRecent(false) gives the latest mapped configuration value without
            // waiting, or false if none has arrived yet. So before the first configuration this
            // branch returns l.
            0 ->
                if (dependencies.c.configuration.map(DispatchFunction(IntValueHolder(22), 15))
                        .blockingMostRecent(false)
                        .iterator()
                        .next() as Boolean
                ) {
                    dependencies.L.value as ClmProvider
                } else {
                    dependencies.l
                }

            // Same choice as kind 0, but driven by a different mapped configuration value.
            1 ->
                if (dependencies.c.configuration.map(DispatchFunction(IntValueHolder(23), 16))
                        .blockingMostRecent(false)
                        .iterator()
                        .next() as Boolean
                ) {
                    dependencies.L.value as ClmProvider
                } else {
                    dependencies.l
                }

            2 -> {
                val value = dependencies.N.value as ClmActivationsProvider
                val observable =
                    dependencies.q.queryStatesObservable.map(DispatchFunction(IntValueHolder(25), 18))
                ActivationsProviderImpl(
                    dependencies.c,
                    dependencies.clmCohortProvider,
                    value,
                    observable,
                    dependencies.C,
                    dependencies.D,
                )
            }

            // Kinds 3, 6, 7 and 8 differ only in the RepositoryKey. All four go through the same
            // RepositoryAdapterFactory taken from Q.
            3 ->
                RepositoryKey.CachedSegments.repository(dependencies.Q.value as RepositoryAdapterFactory)

            4 ->
                AliasStorage.Companion.invoke(
                    dependencies.e.aliasDao(),
                    dependencies.r,
                    dependencies.f,
                    dependencies.j,
                    CoroutineScope(SupervisorJob(dependencies.k.coroutineContext.job)),
                    CurrentTimeFunction.instance,
                )

            // Builds a fresh RepositoryAdapterFactory from d, b and r. The repository kinds
            // instead read one from Q.
            5 ->
                RepositoryAdapterFactory(
                    dependencies.d,
                    dependencies.b,
                    dependencies.r,
                )

            6 ->
                RepositoryKey.CachedReactions.repository(dependencies.Q.value as RepositoryAdapterFactory)

            7 ->
                RepositoryKey.CachedCohorts.repository(dependencies.Q.value as RepositoryAdapterFactory)

            8 ->
                RepositoryKey.CachedActivations.repository(dependencies.Q.value as RepositoryAdapterFactory)

            // The triggers provider gets the query states through its own mapping, separate from
            // the ones used for activations and ClmProvider.
            9 -> {
                val observable =
                    dependencies.q.queryStatesObservable.map(DispatchFunction(IntValueHolder(24), 17))
                TriggersProviderImpl(
                    observable,
                    dependencies.c,
                    dependencies.r,
                    dependencies.f,
                )
            }

            10 ->
                AliasProviderService(
                    dependencies.aliasStorage,
                    dependencies.r,
                )

            else -> {
                // Every kind outside 0 to 10 lands here, so an unexpected kind builds a
                // ClmProvider rather than failing.
                val sessionIds =
                    dependencies.o.sessionIdObservable().map(DispatchFunction(IntValueHolder(20), 13))
                val api = dependencies.a.create(ClmSegmentationApi::class.java)
                val queryStates =
                    dependencies.q.queryStatesObservable.map(DispatchFunction(IntValueHolder(21), 14))
                ClmProvider(
                    sessionIds,
                    dependencies.c,
                    api,
                    queryStates,
                    dependencies.g,
                    CoroutineScope(SupervisorJob(dependencies.K.coroutineContext.job)),
                )
            }
        }
    }
}
