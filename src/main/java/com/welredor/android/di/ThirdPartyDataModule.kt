/*
 * Supplies Dagger with the singleton pieces of third-party data handling: Retrofit clients for two
 * HTTP APIs, a named repository adapter for persisted data, and bindings from four interfaces to
 * implementations. Both API clients come from the same Retrofit instance qualified as default, so
 * they share its base URL, converters and HTTP client. The repository comes from passing the
 * shared repositoryAdapterFactory to the ThirdPartyData RepositoryKey entry.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProvider
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.android.thirdparty.ThirdPartyDataTracker
import com.welredor.android.thirdparty.api.AudienceMatchingApi
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlin.Pair
import retrofit2.Retrofit

@Module
internal object ThirdPartyDataModule {

    /**
     * Retrofit.create builds a proxy implementation of the interface from its annotated methods,
     * and the singleton scope means that proxy is built only once.
     */
    @Provides
    @Singleton
    internal fun provideAudienceMatchingApi(@Named("default") apiRetrofit: Retrofit): AudienceMatchingApi =
        apiRetrofit.create(AudienceMatchingApi::class.java)

    @Provides
    @Singleton
    internal fun provideThirdPartyDataApi(@Named("default") apiRetrofit: Retrofit): ThirdPartyDataApi =
        apiRetrofit.create(ThirdPartyDataApi::class.java)

    /**
     * The stored value is a pair of two String-keyed maps, where the second map holds a list of
     * strings for each key.
     */
    @Provides
    @Named("thirdPartyDataThirdPartyDataRepository")
    @Singleton
    internal fun provideThirdPartyDataRepository(
        @Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory
    ): NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>> =
        RepositoryKey.ThirdPartyData.repository(factory)

    @Module
    internal abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun bindThirdPartyDataProvider(impl: ThirdPartyDataProviderImpl): ThirdPartyDataProvider

        @Binds
        @Singleton
        internal abstract fun bindThirdPartyDataEventProcessor(impl: ThirdPartyDataEventProcessorImpl): ThirdPartyDataEventProcessor

        @Binds
        @Singleton
        internal abstract fun bindThirdPartyDataProcessor(impl: ThirdPartyDataProcessorImpl): ThirdPartyDataProcessor

        // ThirdPartyDataEventProcessorImpl satisfies both ThirdPartyDataEventProcessor and
        // ThirdPartyDataTracker, so code that injects either interface reaches that same class.
        @Binds
        @Singleton
        internal abstract fun bindThirdPartyDataTracker(impl: ThirdPartyDataEventProcessorImpl): ThirdPartyDataTracker
    }
}
