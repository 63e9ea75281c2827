/*
 * Builds the SDK's HTTP stack for Dagger. One helper turns the flags of an EndpointType into an
 * OkHttp client and a Retrofit builder. The provider methods add a Moshi or scalars converter to
 * that builder to produce the "default", "cached", "cdn" and "scriptRetrofit" instances. API
 * interfaces are created from those Retrofits, so the interceptors and cache a call gets depend on
 * which Retrofit it is bound to. The shared Moshi, Cache and MetricTracker singletons are provided
 * here too.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.JitterDistributor
import com.welredor.android.addLoggingInterceptor
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryImpl
import com.welredor.android.common.UserAgentProvider
import com.welredor.android.common.UserAgentProviderImpl
import com.welredor.android.common.moshi.CRDTStateAdapter
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.common.moshi.EitherAdapterFactory
import com.welredor.android.common.moshi.ObjectAdapterFactory
import com.welredor.android.common.moshi.PairAdapterFactory
import com.welredor.android.common.moshi.PlatformAdapter
import com.welredor.android.common.moshi.QueryStateAdapter
import com.welredor.android.common.moshi.QueryStatesAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.PlatformProvider
import com.welredor.android.context.PlatformProviderImpl
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.api.EventApi
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.lookalike.api.LookalikeDataApi
import com.welredor.android.metrics.MetricInterceptor
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.metrics.db.MetricDao
import com.welredor.android.network.DefaultHeadersInterceptor
import com.welredor.android.network.DelayRequestInterceptor
import com.welredor.android.network.EndpointType
import com.welredor.android.network.OverrideCacheInterceptor
import com.welredor.android.state.api.QueryStateApi
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Dagger cannot create these values, so the component must be given an instance of this module.
 * baseUrl and cdnBaseUrl reach the Retrofit providers only through providesBaseUrl and
 * providesCdnBaseUrl.
 */
@Module
class NetworkModule(
    private val baseUrl: String,
    private val cdnBaseUrl: String,
    private val apiKey: String,
    private val workspaceId: String
) {

    /**
     * Each of these bindings is a singleton interface-to-implementation binding.
     * DelayRequestInterceptor is exposed here as a plain Interceptor, while createRetrofitBuilder
     * takes the concrete type directly.
     */
    @Module
    abstract class Bindings {
        @Binds
        @Singleton
        internal abstract fun provideDelayRequestInterceptor(impl: DelayRequestInterceptor): Interceptor

        @Binds
        @Singleton
        internal abstract fun providePlatformProvider(impl: PlatformProviderImpl): PlatformProvider

        @Binds
        @Singleton
        internal abstract fun provideUserAgentProvider(impl: UserAgentProviderImpl): UserAgentProvider
    }

    /**
     * The repository is scoped to workspaceId and uses the same Moshi instance as the network
     * layer.
     */
    @Provides
    @Named("configRepository")
    @Singleton
    internal fun provideRepository(context: Context, moshi: Moshi): Repository =
        RepositoryImpl(workspaceId, context, moshi)

    /**
     * The main API Retrofit passes the metric tracker, so createRetrofitBuilder adds a
     * MetricInterceptor whenever EndpointType.API has interceptMetrics set. Moshi then handles
     * JSON bodies.
     */
    @Provides
    @Named("default")
    @Singleton
    internal fun provideApi(
        moshi: Moshi,
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit {

        return createRetrofitBuilder(
            EndpointType.API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        ).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Takes the same inputs as provideApi; only EndpointType.CACHED_API differs. Any difference in
     * caching, cache-header override or URL therefore comes from that type's flags.
     */
    @Provides
    @Named("cached")
    @Singleton
    internal fun provideCachedApi(
        moshi: Moshi,
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit {

        return createRetrofitBuilder(
            EndpointType.CACHED_API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        ).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Passes null for the tracker, so no MetricInterceptor is added to this client even if CDN's
     * interceptMetrics flag is set.
     */
    @Provides
    @Named("cdn")
    @Singleton
    internal fun provideCdnRetrofit(
        moshi: Moshi,
        cache: Cache,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit {

        return createRetrofitBuilder(
            EndpointType.CDN,
            cache,
            null,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        ).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Returns the CDN builder unbuilt and without a converter. Unlike provideCdnRetrofit, it
     * passes the metric tracker, and the caller chooses the converter.
     */
    @Provides
    @Named("cdnRetrofitBuilder")
    @Singleton
    internal fun provideCdnRetrofitBuilder(
        cache: Cache,
        metricTracker: MetricTracker,
        @Named("default") baseUrl: String,
        @Named("cdn") cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit.Builder {

        return createRetrofitBuilder(
            EndpointType.CDN,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
    }

    /**
     * This provider is not scoped, so each injection builds a new interceptor. A null packageName
     * falls back to an empty string, and apiKey comes from the module constructor.
     */
    @Provides
    internal fun provideDefaultHeadersInterceptor(
        userAgentProvider: UserAgentProvider,
        platformProvider: PlatformProvider,
        context: Context
    ): DefaultHeadersInterceptor =
        DefaultHeadersInterceptor(
            userAgentProvider,
            platformProvider,
            apiKey,
            context.packageName ?: ""
        )

    /**
     * The HTTP disk cache lives in a welredor folder under the app's cache directory. Only clients
     * whose EndpointType has cached set attach it.
     */
    @Provides
    @Singleton
    internal fun provideCache(context: Context): Cache =
        Cache(File(context.cacheDir, "welredor"), MEGABYTE)

    /**
     * The identify, event, query-state and error APIs are all created from the "default" Retrofit,
     * so their calls share the API client's URL and interceptors.
     */
    @Provides
    @Singleton
    internal fun provideIdentityApi(@Named("default") apiRetrofit: Retrofit): IdentifyApi =
        apiRetrofit.create(IdentifyApi::class.java)

    @Provides
    @Singleton
    internal fun provideEventApi(@Named("default") apiRetrofit: Retrofit): EventApi =
        apiRetrofit.create(EventApi::class.java)

    /**
     * Lookalike data is the only API here built on the "cdn" Retrofit. It gets the URL and
     * interceptors chosen by EndpointType.CDN, with no metric interception.
     */
    @Provides
    @Singleton
    internal fun provideLookalikeDataApi(@Named("cdn") apiRetrofit: Retrofit): LookalikeDataApi =
        apiRetrofit.create(LookalikeDataApi::class.java)

    @Provides
    @Singleton
    internal fun provideQueryStateApi(@Named("default") apiRetrofit: Retrofit): QueryStateApi =
        apiRetrofit.create(QueryStateApi::class.java)

    @Provides
    @Singleton
    internal fun provideErrorApi(@Named("default") apiRetrofit: Retrofit): ErrorsApi {
        return apiRetrofit.create(ErrorsApi::class.java)
    }

    // Retrofit for scripts, read as plain strings
    @Provides
    @Named("scriptRetrofit")
    @Singleton
    internal fun provideRetrofit(
        @Named("cdnRetrofitBuilder") cdnRetrofitBuilder: Retrofit.Builder
    ): Retrofit {

        // The singleton CDN builder already carries the client, base URL, metric tracker and
        // RxJava2 call adapter; this step only adds the scalars converter and builds.
        return cdnRetrofitBuilder
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    internal fun provideScriptApi(
        @Named("scriptRetrofit") scriptRetrofit: Retrofit
    ): ScriptApi = scriptRetrofit.create(ScriptApi::class.java)

    @Provides
    @Singleton
    internal fun provideJitterDistributor(): JitterDistributor = JitterDistributor.Companion.Default

    @Provides
    @Named("default")
    @Singleton
    fun providesBaseUrl(): String = baseUrl

    @Provides
    @Named("cdn")
    @Singleton
    fun providesCdnBaseUrl(): String = cdnBaseUrl

    /**
     * Requests for MetricTracker resolve to the singleton MetricTrackerImpl, so both types share
     * one instance.
     */
    @Provides
    @Singleton
    internal fun provideMetricTracker(metricTrackerImpl: MetricTrackerImpl): MetricTracker =
        metricTrackerImpl

    /**
     * Forwards every dependency to MetricTrackerImpl in declaration order. The query-state stream,
     * the 1-to-100 generator and the metricRepository adapter come from MetricTrackerModule.
     */
    @Provides
    @Singleton
    internal fun provideMetricTrackerImpl(
        queryStatesObservable: Observable<QueryStates>,
        configProvider: ConfigProvider,
        userIdProvider: UserIdProvider,
        @Named("metricRepository") metricChanceRepository: NamedRepositoryAdapter<Pair<String, Int>>,
        eventDao: EventDao,
        metricDao: MetricDao,
        clientContext: ClientContextProvider,
        errorReporter: ErrorReporter,
        metricUpdater: MetricUpdater,
        @Named("random1To100") randomNumberFrom1To100GeneratorFunc: () -> Int,
        currentDateFunc: () -> Date,
        @Named("deviceArchitecture") architecture: DeviceArchitecture
    ): MetricTrackerImpl = MetricTrackerImpl (
        queryStatesObservable,
        configProvider,
        userIdProvider,
        metricChanceRepository,
        eventDao,
        metricDao,
        clientContext,
        errorReporter,
        metricUpdater,
        randomNumberFrom1To100GeneratorFunc,
        currentDateFunc,
        architecture
    )

    /**
     * Each EndpointType flag switches one client feature. cached attaches the disk cache,
     * overrideCacheHeader adds OverrideCacheInterceptor, and apiUrl adds the delay interceptor and
     * selects baseUrl. interceptMetrics adds MetricInterceptor only when a tracker is given; the
     * headers and logging interceptors are always added. For example, provideCdnRetrofit passes
     * null, so its metric check is false whatever the flag says.
     */
    internal fun createRetrofitBuilder(
        type: EndpointType,
        cache: Cache,
        metricTracker: MetricTracker?,
        baseUrl: String,
        cdnBaseUrl: String,
        delayRequestInterceptor: DelayRequestInterceptor,
        headersInterceptor: DefaultHeadersInterceptor
    ): Retrofit.Builder {

        // Application interceptors run in the order they are added. The delay step precedes the
        // default headers, metrics see requests after the headers are set, and logging comes last.
        // Each run block returns either the updated builder or this, which keeps the chain going.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .run { if (type.cached) cache(cache) else this }
            .run { if (type.overrideCacheHeader) addInterceptor(OverrideCacheInterceptor) else this }
            .run { if (type.apiUrl) addInterceptor(delayRequestInterceptor) else this }
            .addInterceptor(headersInterceptor)
            .run { if (type.interceptMetrics && metricTracker != null) addInterceptor(
                MetricInterceptor(metricTracker)
            ) else this }
            .addLoggingInterceptor()
            .build()

        val url = if (type.apiUrl) baseUrl else cdnBaseUrl
        // The builder is left without a converter factory so each caller chooses Moshi or scalars
        // before calling build.
        return Retrofit.Builder()
            .client(okHttpClientBuilder)
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    companion object {
        /**
         * 1024 × 1024 = 1,048,576 bytes, the size limit passed to the HTTP Cache.
         */
        private const val MEGABYTE = 1024L * 1024
    }

    /**
     * Moshi tries adapters in the order they were added, so the custom factories and adapters take
     * precedence over KotlinJsonAdapterFactory. That factory is placed last as the reflective
     * fallback for other Kotlin classes.
     */
    @Provides
    @Singleton
    internal fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(EitherAdapterFactory)
            .add(PairAdapterFactory)
            .add(ObjectAdapterFactory)
            .add(DateAdapter)
            .add(PlatformAdapter)
            .add(CRDTStateAdapter)
            .add(QueryStateAdapter)
            .add(QueryStatesAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * The "default" Scheduler is RxJava's shared computation pool.
     */
    @Provides
    @Named("default")
    @Singleton
    internal fun provideScheduler(): Scheduler = Schedulers.computation()
}
