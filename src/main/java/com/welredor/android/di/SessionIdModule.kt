/*
 * Provides singleton repositories for the last-activity timestamp and the session id, both built
 * from the shared repositoryAdapterFactory. It also binds SessionIdProviderImpl as both
 * SessionIdProvider and SessionActivityTracker.
 */
package com.welredor.android.di

import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.event.SessionActivityTracker
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.SessionIdProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal object SessionIdModule {

    @Named("lastActivityTimestampRepository")
    @Singleton
    @Provides
    internal fun provideLastActivityTimestampRepositoryRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.LastActivityTimestamp.repository(factory)

    @Named("sessionIdRepository")
    @Singleton
    @Provides
    internal fun provideSessionIdRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.SessionId.repository(factory)

    @Module
    internal abstract class Bindings {
        @Binds
        internal abstract fun provideSessionIdProvider(impl: SessionIdProviderImpl): SessionIdProvider

        // Neither binding is scoped, so both interfaces resolve to one SessionIdProviderImpl only
        // if that class is scoped itself; otherwise each injection gets its own instance.
        @Binds
        internal abstract fun provideSessionActivityTracker(impl: SessionIdProviderImpl): SessionActivityTracker
    }
}
