/*
 * Registers in Dagger the singleton dependencies for state synchronisation: two named repository
 * adapters and the bindings from the two synchroniser interfaces to their implementations. Each
 * adapter is built by passing the shared repositoryAdapterFactory to a RepositoryKey entry.
 * Consumers pick an adapter by its @Named qualifier, so the string must match exactly at the
 * injection site.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.state.LegacyStateSynchroniser
import com.welredor.android.state.LegacyStateSynchroniserImpl
import com.welredor.android.state.PersistedState
import com.welredor.android.state.StateSynchroniser
import com.welredor.android.state.StateSynchroniserImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlin.Pair

@Module
internal object StateSynchroniserModule {

    @Provides
    @Singleton
    @Named("lastSentStateRepository")
    internal fun provideLastSentStateRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<PersistedState> =
        RepositoryKey.LastSentState.repository(factory)

    /**
     * Stores pairs of a String and a nullable String under the migratedLegacyStateRepository
     * qualifier.
     */
    @Provides
    @Singleton
    @Named("migratedLegacyStateRepository")
    internal fun provideMigratedStateRepositoryRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<String, String?>> =
        RepositoryKey.MigratedLegacyQueryStates.repository(factory)

    @Module
    internal abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun bindStateSynchroniser(impl: StateSynchroniserImpl): StateSynchroniser

        @Binds
        @Singleton
        internal abstract fun bindLegacyStateSynchroniser(impl: LegacyStateSynchroniserImpl): LegacyStateSynchroniser
    }
}
