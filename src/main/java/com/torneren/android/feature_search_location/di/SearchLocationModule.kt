package com.torneren.android.feature_search_location.di

import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.domain.LocationServiceImpl
import com.torneren.android.feature_search_location.domain.RecentLocationsProvider
import com.torneren.android.feature_search_location.domain.RecentLocationsProviderImpl
import com.torneren.android.feature_search_location.domain.ZippyUrlProvider
import com.torneren.android.feature_search_location.domain.ZippyUrlProviderImpl
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.feature_search_location.data.SearchLocationApi
import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import net.sydalor.android.koin.DefinitionDispatcher2
import org.koin.dsl.module
import net.sydalor.android.factories.DefinitionDispatcher as LocationDefinitions
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every binding is a single, so each use case is one shared instance for the app's lifetime.
 */
val searchLocationModule = module {
    // the decompiled module body (net.sydalor.android.koin.DefinitionDispatcher2 11: API, data source,
    // repository, LocationMapper, service, view model...); the lines below stand where both define a type
    DefinitionDispatcher2(11)(this)
    single<GetRecentLocations> {
        // Each use case gets its own LocationMapper rather than a shared binding.
        GetRecentLocations(get(), LocationMapper())
    }

    single<RecentLocationsProvider> {
        // Reads through IZipQueryRepository, so recent locations reflect whatever that repository
        // holds when asked.
        RecentLocationsProviderImpl(get<IZipQueryRepository>())
    }

    single<GetCurrentLocation> {
        // The explicit type arguments pick the binding when more than one could match the
        // constructor parameter.
        GetCurrentLocation(get(), get<LocationService>(), LocationMapper())
    }

    single<LocationService> {
        LocationServiceImpl(get(), get())
    }

    single<GetSearchLocationList> {
        // Needs a ZippyUrlProvider binding, which is declared below; Koin resolves lazily, so
        // declaration order does not matter.
        GetSearchLocationList(get(), get<SearchLocationRepository>(), get(), LocationMapper()) }

    single<ZippyUrlProvider> {
        ZippyUrlProviderImpl(get<AppConfigManager>())
    }

    // The recent-locations provider reads the zip-query repository: the body of
    // net.sydalor.android.factories.DefinitionDispatcher kind 9 (the shared instance).
    @Suppress("UNCHECKED_CAST")
    factory<IZipQueryRepository>(definition = LocationDefinitions(9) as Definition<IZipQueryRepository>)

    // The bodies of net.sydalor.android.factories.DefinitionDispatcher kinds 1, 3, 4 and 5 (that
    // dispatcher is not in the build yet): the search calls carry the full Zippy URL, so the base
    // URL is only a placeholder.
    single<SearchLocationApi> {
        Retrofit.Builder()
            .baseUrl("https://www.google.com")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(LogInterceptor()).build())
            .build()
            .create(SearchLocationApi::class.java)
    }

    single { SearchLocationRemoteDataSource(get()) }

    single { SearchLocationRepository(get()) }

    viewModel { SearchLocationViewModel(get(), get(), get(), get(), get()) }
}
