/*
 * Supplies the SDK's process-wide values: the host app context and identifiers read from it and
 * from android.os.Build, the constructor arguments workspaceId, enableMetricDateTime and
 * engineTracker, keyed repositories built from one shared RepositoryAdapterFactory, clock and
 * random-id functions, shared RxJava subjects and the Retrofit-backed MetricApi. The constructor
 * takes state, so a component builder must be handed an instance of this module. The nested
 * Bindings module maps implementation classes to their interfaces and takes effect only if a
 * component includes it. @Named qualifiers separate the many String and repository bindings, so
 * injection sites must use the same names.
 */
package com.welredor.android.di

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextProviderImpl
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.engine.DeviceIdProviderImpl
import com.welredor.android.engine.EngineTracker
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.ShouldPublishTransitionEventsProvider
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.metrics.DefaultMetricUpdater
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.metrics.api.MetricApi
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal class SdkModule(
    private val context: Context,
    private val engineTracker: EngineTracker?,
    private val enableMetricDateTime: Boolean,
    private val workspaceId: String
) {
    @Provides
    @Singleton
    fun providesContext(): Context = context

    /**
     * Also feeds provideAppVersionName, which looks up package info for this name.
     */
    @Named("packageName")
    @Singleton
    @Provides
    fun providePackageName(): String = context.packageName

    /**
     * Yields Build.VERSION.RELEASE, the Android OS release string of the device.
     */
    @Named("buildType")
    @Singleton
    @Provides
    fun provideBuildType(): String = Build.VERSION.RELEASE

    /**
     * Reads the host app's versionName through PackageManager, passing flags 0 so no extra package
     * data is requested. A NameNotFoundException yields null. As a singleton, the first result,
     * null included, is kept for the component's lifetime.
     */
    @Named("appVersionName")
    @Singleton
    @Provides
    internal fun provideAppVersionName(
        @Named("packageName") appId: String
    ): String? {
        return try {
            context.packageManager.getPackageInfo(appId, 0)
                .versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @Named("sdkVersion")
    @Singleton
    @Provides
    fun provideSdkVersion(): String = "1.10.0"

    /**
     * A single factory wraps the configRepository binding with Moshi and the ErrorReporter, and
     * every keyed repository provider in these modules takes this same instance.
     */
    @Named("repositoryAdapterFactory")
    @Singleton
    @Provides
    internal fun provideRepositoryFactory(
        @Named("configRepository") repository: Repository,
        moshi: Moshi,
        errorReporter: ErrorReporter
    ) = RepositoryAdapterFactory(repository, moshi, errorReporter)

    /**
     * Each keyed repository is built by passing the shared factory to its RepositoryKey entry and
     * is cached as a singleton under its own name.
     */
    @Named("deviceIdRepository")
    @Singleton
    @Provides
    internal fun provideDeviceIdRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.DeviceId.repository(factory)

    @Named("externalStateRepository")
    @Singleton
    @Provides
    internal fun provideExternalStateRepositoryRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.ExternalQueryStates.repository(factory)

    @Named("userIdRepository")
    @Singleton
    @Provides
    internal fun provideUserIdRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ) = RepositoryKey.UserId.repository(factory)

    /**
     * Unscoped, and the lambda creates a new Date on each call, so consumers get the time when
     * they call it rather than when they were injected.
     */
    @Provides
    internal fun provideDate(): () -> Date = { Date() }

    /**
     * Each call returns a fresh random UUID in its hyphenated string form.
     */
    @Named("uuid")
    @Provides
    fun provideUuid(): () -> String = { UUID.randomUUID().toString() }

    /**
     * One subject is shared by every injector. BehaviorSubject.create() starts empty, so
     * subscribers get nothing until the first onNext; after that, each new subscriber receives the
     * latest pair at once.
     */
    @Singleton
    @Provides
    fun provideQueryStatesSubject(): BehaviorSubject<Pair<String, QueryStates>> = BehaviorSubject.create()

    @Singleton
    @Provides
    internal fun provideMetricApi(
        @Named("default") apiRetrofit: Retrofit,
    ): MetricApi = apiRetrofit.create(MetricApi::class.java)

    @Singleton
    @Named("workspaceId")
    @Provides
    internal fun provideWorkspaceId(): String = workspaceId

    @Singleton
    @Named("manufacturer")
    @Provides
    fun provideManufacturer(): String = Build.MANUFACTURER

    @Provides
    internal fun provideCurrentTimeFunc(): () -> Long = System::currentTimeMillis

    // Falls back to the deprecated CPU_ABI when SUPPORTED_ABIS cannot be read.
    @Suppress("DEPRECATION")
    @Named("deviceArchitecture")
    @Singleton
    @Provides
    fun provideDeviceArchitecture(): DeviceArchitecture {
        val abiList =
            try {
                // SUPPORTED_ABIS lists the device's ABIs with the preferred one first, and only
                // that first entry is used below.
                Build.SUPPORTED_ABIS
            } catch (exception: Exception) {
                arrayOf(Build.CPU_ABI ?: "unknown")
            }

        val abi = abiList.firstOrNull() ?: "unknown"
        // Order matters here: "arm64-v8a" also starts with "arm" and "x86_64" also starts with
        // "x86", so the 64-bit checks come first. For example, "armeabi-v7a" gives ARM32, "mips"
        // gives UNKNOWN("mips") and an empty list gives UNKNOWN("unknown").
        return when {
            abi.startsWith("arm64") -> DeviceArchitecture.ARM64
            abi.startsWith("arm") -> DeviceArchitecture.ARM32
            abi.startsWith("x86_64") -> DeviceArchitecture.X86_64
            abi.startsWith("x86") -> DeviceArchitecture.X86_32
            else -> DeviceArchitecture.UNKNOWN(abi)
        }
    }

    /**
     * A shared subject that holds 1000L until something emits a new value; each subscriber
     * immediately receives the current value.
     */
    @Named("jitterTimeEnd")
    @Singleton
    @Provides
    internal fun provideJitterSubject(): BehaviorSubject<Long> = BehaviorSubject.createDefault(1000L)

    /**
     * Bindings without a scope here give a new implementation instance per injection unless the
     * implementation class is itself scoped.
     */
    @Module
    abstract class Bindings {
        @Binds
        @Singleton
        internal abstract fun provideEventAggregator(impl: EventAggregatorImpl): EventAggregator

        @Binds
        internal abstract fun provideClientContextProvider(impl: ClientContextProviderImpl): ClientContextProvider

        // ClientContextProviderImpl backs both ClientContextProvider and ClientContextRecorder.
        // Since neither binding is scoped, the two share one instance only if that class carries a
        // scope.
        @Binds
        internal abstract fun provideClientContextRecorder(impl: ClientContextProviderImpl): ClientContextRecorder

        @Binds
        @Singleton
        internal abstract fun provideNetworkConnectivityProvider(impl: NetworkConnectivityProviderImpl): NetworkConnectivityProvider

        // Consumers must request @Named("default") NetworkErrorHandler, because the unqualified
        // type has no binding in this module.
        @Binds
        @Singleton
        @Named("default")
        internal abstract fun provideNetworkErrorHandler(impl: NetworkErrorHandlerImpl): NetworkErrorHandler

        @Binds
        internal abstract fun provideShouldPublishTransitionEventsProviderImpl(
            impl: ShouldPublishTransitionEventsProviderImpl
        ): ShouldPublishTransitionEventsProvider

        @Binds
        internal abstract fun bindDeviceIdProvider(impl: DeviceIdProviderImpl): DeviceIdProvider

        @Binds
        internal abstract fun provideMetricUpdater(impl: DefaultMetricUpdater): MetricUpdater
    }

    @Named("enableMetricDateTime")
    @Singleton
    @Provides
    fun providesEnableMetricDateTime(): Boolean = enableMetricDateTime

    /**
     * May be null and is passed through unchanged, so injection sites must accept a nullable
     * EngineTracker.
     */
    @Singleton
    @Provides
    fun providesEngineTracker(): EngineTracker? = engineTracker
}
