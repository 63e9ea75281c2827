/*
 * Wires the state sync engine. It exposes the aggregator's event stream and the processed events
 * as singletons, supplies named schedulers and keyed repositories, and binds the script provider,
 * native engine, lookalike provider, event handlers and StateSyncManager as EngineManager. Two
 * providers wrap the script repository and the default network error handler in forwarding objects
 * under separate names, and the script endpoint is handed out as a plain function. As a Kotlin
 * object, this module needs no instance, but its nested Bindings module takes effect only if a
 * component includes it.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.engine.EngineManager
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.engine.ScriptProviderImpl
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.ProcessedEventHandler
import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.SegmentEventProcessor
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Named
import javax.inject.Singleton

@Suppress("TooManyFunctions")
@Module
internal object StateSyncManagerModule {

    /**
     * As a singleton, events is read once from the aggregator, and that same stream is handed to
     * every consumer.
     */
    @Singleton
    @Provides
    @Named("eventSource")
    internal fun provideEventSource(eventAggregator: EventAggregator) = eventAggregator.events

    /**
     * Schedulers.io() is RxJava's shared, growable IO pool, so segment event work has no dedicated
     * thread.
     */
    @Singleton
    @Provides
    @Named("segmentEventScheduler")
    internal fun provideSegmentEventScheduler(): Scheduler = Schedulers.io()

    @Singleton
    @Provides
    @Named("stateSyncScriptRepository")
    internal fun provideStateSyncScriptRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.StateSyncScript.repository(factory)

    @Singleton
    @Provides
    @Named("lookalikeDataRepository")
    internal fun provideLookalikeDataRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.LookalikeData.repository(factory)

    // Forwards every call to the state sync script repository.
    @Singleton
    @Provides
    @Named("lazySyncScriptRepository")
    internal fun provideLazyRepository(
        @Named("stateSyncScriptRepository") repository: NamedRepositoryAdapter<String>
    ) = object : NamedRepositoryAdapter<String> {
        // Reads and writes go straight to the underlying singleton, so a value stored under either
        // name is visible through the other.
        override fun get(): String? = repository.get()

        override fun store(value: String?) = repository.store(value)

        override fun getRaw(): String? = repository.getRaw()
    }

    // Forwards every call to the default network error handler.
    @Singleton
    @Provides
    @Named("lazyNetworkErrorHandler")
    internal fun provideLazyNetworkErrorHandler(
        @Named("default") networkErrorHandler: NetworkErrorHandler
    ) = object : NetworkErrorHandler by networkErrorHandler {}

    /**
     * Each call of the injected (String) -> Single<String> goes to getNativeStateSyncJson on the
     * captured ScriptApi. Consumers must request exactly this unqualified function type.
     */
    @Provides
    @Singleton
    internal fun provideEndpoint(
        api: ScriptApi
    ): (String) -> Single<String> = api::getNativeStateSyncJson

    @Module
    internal abstract class Bindings {
        @Binds
        @Named("default")
        @Singleton
        internal abstract fun bindScriptProvider(impl: ScriptProviderImpl): ScriptProvider

        @Binds
        @Singleton
        internal abstract fun bindStateSyncEngine(impl: NativeStateSyncEngine): StateSyncEngine

        @Binds
        @Singleton
        internal abstract fun bindLookalikeDataProvider(impl: LookalikeDataProviderImpl): LookalikeDataProvider

        @Binds
        @Singleton
        internal abstract fun bindProcessedEventHandler(impl: ProcessedEventHandlerImpl): ProcessedEventHandler

        @Binds
        @Singleton
        internal abstract fun bindSegmentEventProcessor(impl: SegmentEventProcessorImpl): SegmentEventProcessor

        @Binds
        @Singleton
        internal abstract fun bindStateSyncManager(impl: StateSyncManager): EngineManager
    }

    /**
     * A single-thread executor runs the tasks on this scheduler one at a time, in submission
     * order. As a singleton, all engine work shares that one thread.
     */
    @Singleton
    @Provides
    @Named("engineScheduler")
    internal fun provideEngineScheduler(): Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor { runnable -> Thread(runnable) })

    /**
     * getProcessedEvents() runs once per component and the resulting Observable is shared. Whether
     * subscribers also share emissions depends on how that Observable is built.
     */
    @Singleton
    @Provides
    @Named("processedEvents")
    internal fun provideProcessedEvents(eventProcessor: EventProcessor): Observable<List<EventEntity>> =
        eventProcessor.getProcessedEvents()

    @Singleton
    @Provides
    @Named("internalQueryStatesRepository")
    internal fun provideInternalQueryStatesRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.InternalQueryStates.repository(factory)
}
