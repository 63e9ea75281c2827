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
import net.sydalor.android.koin.DefinitionDispatcher2
import org.koin.dsl.module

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
}
