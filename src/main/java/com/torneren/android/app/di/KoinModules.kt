package com.torneren.android.app.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import org.koin.dsl.module

val appModule = module {
    single<RemoteStorageService> {
        // Fallback used when the build config value is empty.
        val SYNCHROTRON_URL = ""
        RemoteStorageServiceImpl.createRemoteStorageService(
                baseUrl = BuildConfig.SYNCHROTRON_URL.ifEmpty { SYNCHROTRON_URL }
        )
    }
    single<SynchrotronReader> {
        SynchrotronReaderImpl(remoteStorageService = get())
    }
    single { get<Context>() as Application }
    single {
        // The pager stays enabled unless the remote config value is exactly "false"; null or any
        // other value keeps it on.
        var enableImagePagerV2 = true
        val configFromNativo = getConfigValue("device_feat_enable_image_pager_v2")
        if (configFromNativo != null && configFromNativo == "false") {
            enableImagePagerV2 = false
        }
        FlipboardComponentProvider(
                componentOptions = ComponentOptions(
                        coil = ComponentOptions.Coil(
                                initializer = {
                                    configureCoil()
                                }
                        ),
                        exoplayer = provideExoCache(context = get())
                ),
                clientOptions = FlipboardClientOptions(
                        googleMobileAdsApplicationId = when (BuildConfig.FLAVOR) {
                            "stage" -> "STAGE_ADMOB_APP_ID"
                            "amazon" -> "AMAZON_ADMOB_APP_ID"
                            else -> "ADMOB_APP_ID"
                        },
                        persistInteractionId = false,
                        enableImageZoom = true,
                        openViewR40CountThreshold = 2,
                        enableModuleNativeAdHeader = false,
                        performanceAnalyticsClient = analyticsClients.performance.client,
                        enableImagePagerV2 = enableImagePagerV2
                )
        )
    }
    single<AdSupplier> {
        DataAdSupplier(AppStateServiceAds.Default(get()))
    }
    single<AdSupplier.MenuItem> {
        AdSupplier.MenuItem(
            id = "--main--",
            adItemId = MENU_AD_ITEM_ID,
            adOptions = mapOf(
                AdSupplier.AdOptionsKeys.HEADER to "Factbox"
            )
        )
    }
    single<AdSupplier.HeaderAdMenuItem> {
        AdSupplier.HeaderAdMenuItem(
            id = "--sponsored-main--",
            adItemId = "SponsouredMenuItemAd",
            adOptions = mapOf(
                AdSupplier.AdOptionsKeys.HEADER to "Factbox"
            )
        )
    }
    // Every callback is empty, so registering this object has no effect on activity events.
    single {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        }
    }
}

val appConfigModule = module {
    // The preferences file, the store built over it and the repository all resolve as singletons,
    // so every consumer shares one instance.
    single {
        get<Application>().getSharedPreferences(
            StoreItem.AppConfig.STORE_NAME,
            Context.MODE_PRIVATE
        )
    }
    single {
        createStore(StoreItem.AppConfig, get())
    }

    single<AppConfigRepository> {
        AppConfigRepositoryImpl(store = get())
    }

}

val ccpaModule = module {
    single {
        // Consent state is kept in its own private preferences file, apart from the app and user
        // stores.
        val sharedPrefs = get<Application>().getSharedPreferences(
                "cached_ucp",
                Context.MODE_PRIVATE
        )
        SharedPreferenceCcpaRepository(sharedPrefs)
    }
    single<CcpaStatusRepository> {
        var analyticsHandler: CcpaAnalyticsHandler? = null

        // Debug builds pass null, so consent changes are not sent to analytics there.
        if(!BuildConfig.DEBUG) {
            analyticsHandler = CcpaAnalyticsHandler(analyticsClients)
        }

        CompositeCcpaRepository(
                get(),
                analyticsHandler
        )
    }
}

val navigationModule = module {
    // Cast so Koin registers the binding under the Navigator interface rather than the Default
    // class.
    single { Navigator.Default() as Navigator }
    single { PermissionsHandler(get()) }
}

val viewmodelModule = module {
    // A factory, so each request gets a fresh, empty SavedStateHandle that is not shared.
    factory { androidx.lifecycle.SavedStateHandle() }
}

val networkModule = module {
    factory { NetworkMonitor(get()) }
}

val deeplinkModule = module {
    // A factory, so each injection builds a new manager.
    factory { feedLocationTranslationManagerFactory(get()) }

}

val settingsModule = module {
    // The settings and app config modules each declare an unqualified SharedPreferences single, as
    // sharedPreferencesModule does; with several definitions of one type, Koin keeps whichever
    // loads last.
    single {
        get<Application>().getSharedPreferences(
                StoreItem.User.STORE_NAME,
                Context.MODE_PRIVATE
        )
    }
    single {
        createStore(StoreItem.User, get())
    }
    single<UserPreferencesRepository> {
        UserPreferencesRepositoryImpl(get())
    }
}

val locationDisclaimerModule = module {
    single {
        // Reuses the SharedPreferences resolved from the graph, not a dedicated disclaimer file.
        createStore(StoreItem.Disclaimer, get())
    }
    single<LocationDisclaimerRepository> {
        LocationDisclaimerRepositoryImpl(get())
    }
}

val severeWeatherModule = module {
    // Wraps a feature module so the app list references only app-level names.
    includes(com.torneren.android.feature_severe_weather.di.severeWeatherModule)
}

val searchModule = module {
    includes(com.torneren.android.feature_search.di.searchModule)
}

val weatherAlertsModule = module {
    includes(com.torneren.android.feature_weather_alerts.di.utilsModule)
}

val creamModule = module {
    includes(com.torneren.android.feature_cream.di.utilsModule)
}

val nowcastModule = module {
    includes(com.torneren.android.feature_nowcast.di.utilsModule)
}

val galleryModule = module {
    includes(com.torneren.android.feature_photo_gallery.di.utilsModule)
}

val widgetModule = module {
    includes(com.torneren.android.weatherwidget.di.widgetModule)
}
