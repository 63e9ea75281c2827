/*
 * Wires event enrichment. The enricher, contextual, Watson and geo information interfaces are
 * bound to their Impl classes. The two network APIs created here both come from the "cached"
 * Retrofit, so they share its base URL and client setup. Every binding in this module is a
 * singleton, so each object is created once per component.
 */
package com.welredor.android.di

import com.welredor.android.event.ContextualInformationProvider
import com.welredor.android.event.ContextualInformationProviderImpl
import com.welredor.android.event.EventEnricher
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.GeoInformationProvider
import com.welredor.android.event.GeoInformationProviderImpl
import com.welredor.android.event.WatsonInformationProvider
import com.welredor.android.event.WatsonInformationProviderImpl
import com.welredor.android.event.api.ContextualInformationApi
import com.welredor.android.event.api.WatsonApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal object EventTrackerModule {

    @Module
    abstract class Bindings {

        @Binds
        @Singleton
        internal abstract fun provideEventEnricher(impl: EventEnricherImpl): EventEnricher

        @Binds
        @Singleton
        internal abstract fun provideContextualInformationProvider(impl: ContextualInformationProviderImpl): ContextualInformationProvider

        @Binds
        @Singleton
        internal abstract fun provideWatsonInformationProvider(impl: WatsonInformationProviderImpl): WatsonInformationProvider

        @Binds
        @Singleton
        internal abstract fun provideGeoInformationProvider(impl: GeoInformationProviderImpl): GeoInformationProvider
    }

    /**
     * Each Retrofit.create call builds a fresh proxy. The singleton scope keeps a single one per
     * component.
     */
    @Provides
    @Singleton
    internal fun provideContextualInformationApi(@Named("cached") apiRetrofit: Retrofit): ContextualInformationApi {
        return apiRetrofit.create(ContextualInformationApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideWatsonApi(@Named("cached") apiRetrofit: Retrofit): WatsonApi {
        return apiRetrofit.create(WatsonApi::class.java)
    }
}
