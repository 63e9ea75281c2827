/*
 * Supplies what configuration loading needs. ConfigApi is built from the "cdn" Retrofit, and a
 * repository is built with a fixed organisation id, the Context and Moshi.
 * RepositoryAdapterFactory then wraps that repository, together with the ErrorReporter, into a
 * typed adapter for SdkConfiguration. ConfigProviderImpl is bound to ConfigProvider through the
 * nested Bindings module. The module also hands out a Moshi adapter for RequestError and the
 * shared logger.
 */
package com.welredor.android.di

import android.content.Context
import android.util.Log
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryImpl
import com.welredor.android.common.model.RequestError
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.ConfigProviderImpl
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.logging.LoggerImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object ConfigurationProviderModule {

    @Module
    abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun provideConfigProvider(impl: ConfigProviderImpl): ConfigProvider
    }

    /**
     * The repository below is built with this organisation id. The name qualifier keeps it apart
     * from other String bindings.
     */
    @Provides
    @Singleton
    @Named("defaultOrganisationId")
    internal fun provideOrganisationId(): String = "configs"

    @Provides
    @Singleton
    internal fun provideConfigApi(@Named("cdn") cdnRetrofit: Retrofit): ConfigApi {
        return cdnRetrofit.create(ConfigApi::class.java)
    }

    /**
     * Qualified so that only the adapter provider, which asks for this name, receives this
     * RepositoryImpl.
     */
    @Provides
    @Singleton
    @Named("adapterRepository")
    internal fun provideRepository(
        @Named("defaultOrganisationId") organisationId: String,
        context: Context,
        moshi: Moshi
    ): Repository = RepositoryImpl(organisationId, context, moshi)

    /**
     * The factory is created on the spot and not kept. Only the SdkConfiguration adapter it
     * returns is held as the singleton.
     */
    @Provides
    @Singleton
    internal fun provideRepositoryAdapter(
        moshi: Moshi,
        errorReporter: ErrorReporter,
        @Named("adapterRepository") repositoryImpl: Repository
    ): RepositoryAdapter<SdkConfiguration> = RepositoryAdapterFactory(
        repository = repositoryImpl,
        moshi = moshi,
        errorReporter = errorReporter
    ).adapter<SdkConfiguration>(SdkConfiguration::class.java)

    @Provides
    @Singleton
    internal fun provideErrorAdapter(moshi: Moshi): JsonAdapter<RequestError> = moshi.adapter(RequestError::class.java)

    /**
     * Setting the level is a side effect on the shared LoggerImpl object, applied when the
     * component first resolves Logger. Because the same object is returned, every holder of
     * LoggerImpl sees the WARN level, not only this graph.
     */
    @Provides
    @Singleton
    internal fun provideLogger(): Logger {
        LoggerImpl.setLogLevel(Log.WARN)
        return LoggerImpl
    }
}
