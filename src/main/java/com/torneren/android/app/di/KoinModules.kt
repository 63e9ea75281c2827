/*
 * Registers the app's types with Koin, choosing for each whether it is a single or a factory. Most
 * registrations pass a numbered instance of a lambda class to body, which casts it to a Koin
 * Definition for the stated type. A few use inline lambdas that call get() once per constructor
 * argument, and each get() resolves by that parameter's type. No body runs while a module is
 * built: a single's body runs on the first lookup of its type and its result is reused, while a
 * factory's body runs on every lookup. getAllModules collects these modules, and preferencesModule
 * reaches it only through sharedPreferencesModule's includes.
 */
package com.torneren.android.app.di

import android.content.SharedPreferences
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.ads_analytics.AmazonSlotProvider
import com.torneren.android.app.customview.appbar.AnimationSettingsChecker
import com.torneren.android.app.data.network.Api
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigRepo
import android.appwidget.AppWidgetManager
import com.torneren.android.app.customview.appbar.AppbarViewModel
import com.torneren.android.app.application.Application
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.app.utils.BackgroundJobsController
import com.braze.Braze
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.ccpa.CCPAHandler
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.cream_api.CreamRemoteDataSource
import com.torneren.android.cream_api.CreamService
import com.torneren.android.app.deeplink.translation.data.DeeplinkApi
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource
import com.torneren.android.app.deeplink.translation.DeeplinkRepository
import com.torneren.android.app.deeplink.translation.data.DeeplinkService
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.app.utils.DeviceInfoProvider
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManager
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_gallery.ui.GalleryViewModel
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.OnboardingPendingLaunchManager
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.ads_analytics.IAdService
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.app.customview.appbar.nowcast.INowcastViewsManager
import com.torneren.android.app.customview.appbar.nowcast.NowcastViewsManager
import okhttp3.OkHttpClient
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.app.application.permissions.PermissionRequestInterceptor
import com.torneren.android.app.domain.PrivacyConfigProvider
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.feature_gallery.presentation.IRecommendedGalleryChooser
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedContentAnalytics
import com.torneren.android.app.utils.ResourceProvider
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsViewModel
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator
import com.torneren.android.feature_splash.SplashViewModel
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.TwcAlertManager
import com.elnefen.android.hub.twcapi.TwcService
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.push.velsarix.VelsarixNotificationOpenHandler
import com.torneren.android.app.feature_cream.VideoRecommendationMapper
import com.torneren.android.app.domain.WeatherAlertsEnabler
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import com.torneren.android.feature_widget.ui.WidgetViewPendingIntentCreator
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.consent.ZennonexToggleConfig
import com.torneren.android.app.utils.ZipCodeRetrieverInterface
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.utils.preferences.MiscPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.SharedPreferencesManager
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_widget.data.WidgetDataStore
import net.sydalor.android.koin.DefinitionDispatcher
import net.sydalor.android.koin.KoinDefinitionFactory
import net.sydalor.android.koin.KoinDefinitionFactory2
import net.sydalor.android.koin.KoinDefinitionFunction
import net.sydalor.android.koin.ModuleDefinitions
import net.sydalor.android.utilitymap2.KoinDefinitions
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's Koin modules. Their definition bodies are the decompiled definition lambdas in
 * net.sydalor.android.koin (one class per group, the index picks the body; the last index of each
 * group is the class's else branch, reached here with -1); this file only says under which type
 * each body is registered and whether it is a single or a factory.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> body(lambda: Function2<*, *, *>): Definition<T> = lambda as Definition<T>

/** Application-wide services, analytics, push, ads, location, deep links and consent. */
val appModule = module {
    // The four deep-link types here are singles, so each body runs once on its first lookup and
    // that object is shared by every later one. The number passed selects the body, and it must
    // select one that returns the registered type. The cast in body is unchecked, so a wrong index
    // still compiles and only fails with a ClassCastException where the resolved object is used as
    // that type.
    single<DeeplinkService>(definition = body(KoinDefinitionFunction(0)))
    single<DeeplinkApi>(definition = body(KoinDefinitionFunction(1)))
    single<DeeplinkRemoteDataSource>(definition = body(KoinDefinitionFunction(2)))
    // Registration order inside a module does not decide creation order. Bodies run lazily, so a
    // dependency registered after its consumer still resolves, as long as it is in some loaded
    // module.
    single<DeeplinkRepository>(definition = body(KoinDefinitionFunction(3)))
    // View models are registered as factories here, so every lookup runs the body again and
    // returns a new object. Koin keeps no reference to it, and two lookups never yield the same
    // instance.
    factory<SevereWeatherAlertsViewModel>(definition = body(KoinDefinitionFunction(4)))
    factory<GetCREamUrl>(definition = body(KoinDefinitionFunction(5)))
    // CreamService is a single among factories: however many factory objects are built around it,
    // every lookup of CreamService returns one shared instance.
    single<CreamService>(definition = body(KoinDefinitionFunction(6)))
    factory<CreamRemoteDataSource>(definition = body(KoinDefinitionFunction(7)))
    factory<VideoRecommendationMapper>(definition = body(KoinDefinitionFunction(8)))
    factory<ProcessVideoRecommendations>(definition = body(KoinDefinitionFunction(9)))
    factory<CreamRecommendationsRepository>(definition = body(KoinDefinitionFunction(10)))
    factory<IRecommendedGalleryChooser>(definition = body(KoinDefinitionFunction(11)))
    factory<ISlideShowCreator>(definition = body(KoinDefinitionFunction(12)))
    factory<GalleryViewModel>(definition = body(KoinDefinitionFunction(13)))
    // Each lookup of GetCCPASettingsForStation builds a new object, while CCPARepository keeps one
    // instance for the life of the Koin context.
    single<CCPARepository>(definition = body(KoinDefinitionFunction(14)))
    factory<GetCCPASettingsForStation>(definition = body(KoinDefinitionFunction(15)))
    single<ComscoreConsent>(definition = body(KoinDefinitionFunction(16)))
    single<PrivacyConfigProvider>(definition = body(KoinDefinitionFunction(17)))
    single<ConsentUtils>(definition = body(KoinDefinitionFunction(18)))
    // SearchRepository is the only single among the search types. The mapper, use cases and
    // SearchViewModel that follow are factories, so each lookup builds them anew while the
    // repository object is created once.
    single<SearchRepository>(definition = body(KoinDefinitionFunction(19)))
    factory<SearchResultsMapper>(definition = body(KoinDefinitionFunction(20)))
    factory<GetSearchResults>(definition = body(KoinDefinitionFunction(21)))
    factory<GetUrlForLinkContent>(definition = body(KoinDefinitionFunction(22)))
    factory<SearchViewModel>(definition = body(KoinDefinitionFunction(23)))
    factory<AppbarViewModel>(definition = body(KoinDefinitionFunction(24)))
    factory<SplashViewModel>(definition = body(KoinDefinitionFunction(25)))
    single<ConsentEventManager>(definition = body(KoinDefinitionFunction(26)))
    factory<GetNowcastPlaybackData>(definition = body(KoinDefinitionFunction(27)))
    factory<NowcastViewModel>(definition = body(KoinDefinitionFunction(28)))
    // Index -1 closes the KoinDefinitionFunction group: bodies 0 to 28 above plus this one make 30
    // registrations, and a body added to that class needs a fresh number rather than -1.
    single<Application>(definition = body(KoinDefinitionFunction(-1)))
    // DefinitionDispatcher numbers its bodies from 0 again. Its indices are independent of
    // KoinDefinitionFunction's, so DefinitionDispatcher(0) and KoinDefinitionFunction(0) are
    // different bodies that merely share a number.
    single<IForeground>(definition = body(DefinitionDispatcher(0)))
    single<ShareContent>(definition = body(DefinitionDispatcher(1)))
    single<BrazeAnalytics>(definition = body(DefinitionDispatcher(2)))
    single<ClosingsRepository>(definition = body(DefinitionDispatcher(3)))
    single<ComscoreWrapper>(definition = body(DefinitionDispatcher(4)))
    single<BackgroundJobsController>(definition = body(DefinitionDispatcher(5)))
    single<GetAppInformation>(definition = body(DefinitionDispatcher(6)))
    // In the DefinitionDispatcher group, SetApiMode, SetAutoplayVideos,
    // ResyncBrazePushSubscriptions, GetOpenWrapConfig and CheckAndUpdateSharedEmail are factories
    // that run their bodies on every lookup; the rest are singles.
    factory<SetApiMode>(definition = body(DefinitionDispatcher(7)))
    factory<SetAutoplayVideos>(definition = body(DefinitionDispatcher(8)))
    single<StormAlertManagerInterface>(definition = body(DefinitionDispatcher(9)))
    single<LightningAlertManagerInterface>(definition = body(DefinitionDispatcher(10)))
    single<ResourceProvider>(definition = body(DefinitionDispatcher(11)))
    single<TwcAlertManager>(definition = body(DefinitionDispatcher(12)))
    single<TwcService>(definition = body(DefinitionDispatcher(13)))
    single<ZipCodeRetrieverInterface>(definition = body(DefinitionDispatcher(14)))
    single<BrazeFollowMeManager>(definition = body(DefinitionDispatcher(15)))
    single<SharedPreferences>(definition = body(DefinitionDispatcher(16)))
    // UserPushSubscriptions.LocalStore is a nested type. Koin keys the definition by that exact
    // class, so a lookup by UserPushSubscriptions itself does not reach this body.
    single<UserPushSubscriptions.LocalStore>(definition = body(DefinitionDispatcher(17)))
    single<UserPushSubscriptionsManager>(definition = body(DefinitionDispatcher(18)))
    factory<ResyncBrazePushSubscriptions>(definition = body(DefinitionDispatcher(19)))
    single<FirebaseUserPropertiesCoordinator>(definition = body(DefinitionDispatcher(20)))
    factory<GetOpenWrapConfig>(definition = body(DefinitionDispatcher(21)))
    single<IHeaderLoader>(definition = body(DefinitionDispatcher(22)))
    factory<CheckAndUpdateSharedEmail>(definition = body(DefinitionDispatcher(23)))
    single<Braze>(definition = body(DefinitionDispatcher(24)))
    single<HTVMapsInitializer>(definition = body(DefinitionDispatcher(25)))
    single<MapMarkerBitmapStore>(definition = body(DefinitionDispatcher(26)))
    single<AnimationSettingsChecker>(definition = body(DefinitionDispatcher(27)))
    single<ZennonexManager>(definition = body(DefinitionDispatcher(28)))
    // Index -1 closes the DefinitionDispatcher group after bodies 0 to 28, again 30 registrations
    // in all.
    single<ILocationDisclaimerManager>(definition = body(DefinitionDispatcher(-1)))
    // IWelredorManager and WelredorManager are two singles with their own bodies, 0 and 1. A
    // lookup by the interface and a lookup by the class return the same object only if body 0
    // takes its result from the WelredorManager registration. Contrast the bind on
    // NowcastViewsManager, where two types share one definition.
    single<IWelredorManager>(definition = body(KoinDefinitionFactory2(0)))
    single<WelredorManager>(definition = body(KoinDefinitionFactory2(1)))
    single<RelatedContentAnalytics>(definition = body(KoinDefinitionFactory2(2)))
    single<IActiveZipTracker>(definition = body(KoinDefinitionFactory2(3)))
    single<IZipGetter>(definition = body(KoinDefinitionFactory2(4)))
    factory<CheckLocationPermissions>(definition = body(KoinDefinitionFactory2(5)))
    factory<GetLocationDisclaimerInfo>(definition = body(KoinDefinitionFactory2(6)))
    // IAnalyticsService and IAdService are registered by interface only, so a lookup by an
    // implementing class finds no definition from these lines.
    single<IAnalyticsService>(definition = body(KoinDefinitionFactory2(7)))
    single<PermissionRequestInterceptor>(definition = body(KoinDefinitionFactory2(8)))
    single<FusedLocationApiHelper>(definition = body(KoinDefinitionFactory2(9)))
    // Koin matches the registered type exactly. A lookup by HTVApplication reaches this body and
    // never the Application single from KoinDefinitionFunction(-1), and a lookup by Application
    // never reaches this one.
    single<HTVApplication>(definition = body(KoinDefinitionFactory2(10)))
    factory<GetLocationHelper>(definition = body(KoinDefinitionFactory2(11)))
    single<IAdService>(definition = body(KoinDefinitionFactory2(12)))
    single<BrazeGeoHashSetter>(definition = body(KoinDefinitionFactory2(13)))
    factory<CheckAppVersionSupported>(definition = body(KoinDefinitionFactory2(14)))
    single<AddressResolver>(definition = body(KoinDefinitionFactory2(15)))
    factory<AmazonPrerollParamsFetcher>(definition = body(KoinDefinitionFactory2(16)))
    factory<OpenWrapPrerollParamsFetcher>(definition = body(KoinDefinitionFactory2(17)))
    // DeeplinkSolver and the two handlers after it are singles, so any state they keep lives as
    // long as the Koin context.
    single<DeeplinkSolver>(definition = body(KoinDefinitionFactory2(18)))
    single<HTVBrazeDeeplinkHandler>(definition = body(KoinDefinitionFactory2(19)))
    single<VelsarixNotificationOpenHandler>(definition = body(KoinDefinitionFactory2(20)))
    single<CoroutineDispatcherProvider>(definition = body(KoinDefinitionFactory2(21)))
    single<AmazonSlotProvider>(definition = body(KoinDefinitionFactory2(22)))
    // bind adds INowcastViewsManager as a second type for this same definition. Because it is a
    // factory, lookups by either NowcastViewsManager or INowcastViewsManager still each run the
    // body and get a new object.
    factory<NowcastViewsManager>(definition = body(KoinDefinitionFactory2(23))) bind INowcastViewsManager::class
    single<StationResourceResolver>(definition = body(KoinDefinitionFactory2(24)))
    single<WeatherDrawableResolver>(definition = body(KoinDefinitionFactory2(25)))
    single<ContentRepository>(definition = body(KoinDefinitionFactory2(26)))
    single<AuthorRepository>(definition = body(KoinDefinitionFactory2(27)))
    factory<GetContentMeta>(definition = body(KoinDefinitionFactory2(28)))
    // Index -1 closes the KoinDefinitionFactory2 group after bodies 0 to 28.
    factory<GetMagnumContent>(definition = body(KoinDefinitionFactory2(-1)))
    // Started from Application.onCreate; no definition body for it exists in the project.
    single { OnboardingPendingLaunchManager(get(), get(), get(), get(), androidApplication()) }
    // Play in-app updates: no definition body for these exists in the project.
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    // With no type argument, the definition is keyed by AppUpdateHelper's own class.
    // androidContext() here, like androidApplication() in the inline definition above, throws if
    // Koin was started without an Android context.
    single { AppUpdateHelper(androidContext(), get()) }
    // The video player's definition bodies (KoinDefinitions 28 and its else branch).
    factory<VideoPlayerFragmentProvider>(definition = body(KoinDefinitions(28)))
    // Each VideoPlayerFragmentProvider lookup builds a new object, whereas
    // CaptionPreferenceManager is created once. KoinDefinitions is imported from the utility-map
    // package, unlike the other lambda classes used here.
    single<CaptionPreferenceManager>(definition = body(KoinDefinitions(-1)))
}

/** App config sources, repository and manager, the API client and the network stack. */
val appConfigModule = module {
    // KoinDefinitionFactory is split across two modules: bodies 0 to 21 are registered here, and
    // 22 to 28 plus -1 in widgetModule. Both modules must be loaded for every body of that class
    // to be reachable, and a new index must not collide with one used in either module.
    single<FirebaseAnalyticsManager>(definition = body(KoinDefinitionFactory(0)))
    single<FirebaseUserPropertiesManager>(definition = body(KoinDefinitionFactory(1)))
    // bind makes this one single reachable as both DewyApi and WeatherDataGetter. Both lookups
    // return the very same object, created by whichever lookup comes first.
    single<DewyApi>(definition = body(KoinDefinitionFactory(2))) bind WeatherDataGetter::class
    single<Api>(definition = body(KoinDefinitionFactory(3)))
    single<ApiService>(definition = body(KoinDefinitionFactory(4)))
    single<GetApiState>(definition = body(KoinDefinitionFactory(5)))
    // OkHttpClient is registered once in this file, so every by-type lookup shares this one
    // client. DeeplinkServiceImpl.createDefaultClient builds its own separate client with
    // redirects turned off rather than resolving this one.
    single<OkHttpClient>(definition = body(KoinDefinitionFactory(6)))
    single<GenericService>(definition = body(KoinDefinitionFactory(7)))
    single<INavigator>(definition = body(KoinDefinitionFactory(8)))
    single<WeatherAlertsEnabler>(definition = body(KoinDefinitionFactory(9)))
    // The two app-config sources, AppConfigRepo and AppConfigManager are all singles, so whatever
    // each holds in memory is shared by every consumer for the life of the Koin context.
    single<AppConfigBakedJsonSource>(definition = body(KoinDefinitionFactory(10)))
    single<AppConfigDeviceStorageSource>(definition = body(KoinDefinitionFactory(11)))
    single<AppConfigRepo>(definition = body(KoinDefinitionFactory(12)))
    single<AppConfigManager>(definition = body(KoinDefinitionFactory(13)))
    single<DeviceInfoProvider>(definition = body(KoinDefinitionFactory(14)))
    single<PushTokenProvider>(definition = body(KoinDefinitionFactory(15)))
    single<DeviceIdProvider>(definition = body(KoinDefinitionFactory(16)))
    // The settings use cases and the two view models closing this module are factories. Each
    // lookup runs the body again, so nothing they hold carries over between lookups through Koin.
    factory<GetSettingsScreenConfig>(definition = body(KoinDefinitionFactory(17)))
    factory<GetBugReportEmailInfo>(definition = body(KoinDefinitionFactory(18)))
    factory<GetSendTipsEmailInfo>(definition = body(KoinDefinitionFactory(19)))
    factory<SettingsViewModel>(definition = body(KoinDefinitionFactory(20)))
    factory<LocationDisclaimerViewModel>(definition = body(KoinDefinitionFactory(21)))
}

/** The preference stores and the interfaces they back (registration order of the decompiled body). */
val preferencesModule = module {
    // Indices 0 to 27 of ModuleDefinitions each appear exactly once in this module, in the order
    // 10, 2, 12 to 27, 0, 1, 3 to 9, 11, and -1 is not registered. The order of these lines does
    // not affect which body serves which type; only the index on each line does.
    single<AppPreferencesStorage>(definition = body(ModuleDefinitions(10)))
    // BasePreferencesStorage and AppPreferencesStorage are separate singles from bodies 2 and 10.
    // Koin treats them as unrelated keys even if one type extends the other.
    single<BasePreferencesStorage>(definition = body(ModuleDefinitions(2)))
    single<SharedPreferencesManager>(definition = body(ModuleDefinitions(12)))
    // Every registration in this module is a single, so each preferences object is built on its
    // first lookup and then reused by all consumers.
    single<OnboardingPreferences>(definition = body(ModuleDefinitions(13)))
    single<WeatherIconPreferences>(definition = body(ModuleDefinitions(14)))
    single<WeatherPreferences>(definition = body(ModuleDefinitions(15)))
    single<SevereWeatherPreferences>(definition = body(ModuleDefinitions(16)))
    single<ZipPreferences>(definition = body(ModuleDefinitions(17)))
    single<CCPAPreferences>(definition = body(ModuleDefinitions(18)))
    single<PushPreferences>(definition = body(ModuleDefinitions(19)))
    single<ArticlePreferences>(definition = body(ModuleDefinitions(20)))
    single<WidgetPreferences>(definition = body(ModuleDefinitions(21)))
    single<ApiModePreferences>(definition = body(ModuleDefinitions(22)))
    single<PermissionsPreferences>(definition = body(ModuleDefinitions(23)))
    single<MiscPreferences>(definition = body(ModuleDefinitions(24)))
    single<FirebaseUserPropertiesPreferences>(definition = body(ModuleDefinitions(25)))
    // A lookup by a store type reaches only that store's own definition, never a preferences class
    // registered above, since Koin matches the requested type exactly.
    single<OnboardingStore>(definition = body(ModuleDefinitions(26)))
    single<WeatherIconResourceStore>(definition = body(ModuleDefinitions(27)))
    single<SevereWeatherStore>(definition = body(ModuleDefinitions(0)))
    single<IZipStore>(definition = body(ModuleDefinitions(1)))
    single<CCPALocalDataSource>(definition = body(ModuleDefinitions(3)))
    single<QuietModePushSettings>(definition = body(ModuleDefinitions(4)))
    single<ArticleDetailSettings>(definition = body(ModuleDefinitions(5)))
    single<WidgetDataStore>(definition = body(ModuleDefinitions(6)))
    single<ApiModeStore>(definition = body(ModuleDefinitions(7)))
    single<PermissionInfoDataStore>(definition = body(ModuleDefinitions(8)))
    single<GalleryStore>(definition = body(ModuleDefinitions(9)))
    single<SharedPreferences>(definition = body(ModuleDefinitions(11)))
}

/** The "Do Not Sell or Share My Info" button's handler and the toggle it reads: no definition body for them exists in the project. */
val ccpaModule: Module = module {
    // Both definitions are factories built by inline lambdas. Each get() resolves the matching
    // constructor parameter by its type from any loaded module, and fails at lookup time with a
    // Koin error if no definition for that type is loaded.
    factory { ZennonexToggleConfig(get()) }
    // CCPAHandler's three dependencies are resolved by get() on every factory call. Singles among
    // them are shared, while factories among them are built anew each time a handler is created.
    factory { CCPAHandler(get(), get(), get()) }
}

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val navigationModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val viewmodelModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val networkModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val deeplinkModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val settingsModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val locationDisclaimerModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val severeWeatherModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val searchModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val weatherAlertsModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val creamModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val nowcastModule: Module = module { }

/** Its definitions are registered in [appModule] / [appConfigModule] with the others of their lambda class. */
val galleryModule: Module = module { }

/** The home-screen widget: its manager, data source, repository, updaters and scheduler. */
val widgetModule: Module = module {
    // AppWidgetManager, the pending-intent creator, data source, repository and scheduler are
    // singles. WidgetDataUpdater, WidgetUIUpdater and WidgetRemoteViewFactory are factories, built
    // anew on every lookup.
    single<AppWidgetManager>(definition = body(KoinDefinitionFactory(22)))
    single<WidgetViewPendingIntentCreator>(definition = body(KoinDefinitionFactory(23)))
    single<WidgetRemoteDataSource>(definition = body(KoinDefinitionFactory(24)))
    single<WidgetRepository>(definition = body(KoinDefinitionFactory(25)))
    factory<WidgetDataUpdater>(definition = body(KoinDefinitionFactory(26)))
    factory<WidgetUIUpdater>(definition = body(KoinDefinitionFactory(27)))
    single<WidgetScheduler>(definition = body(KoinDefinitionFactory(28)))
    // -1 closes KoinDefinitionFactory after index 28 above; a body added to that class needs an
    // index not used here or in appConfigModule.
    factory<WidgetRemoteViewFactory>(definition = body(KoinDefinitionFactory(-1)))
}
