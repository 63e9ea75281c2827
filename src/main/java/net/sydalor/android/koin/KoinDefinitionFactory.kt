/*
 * Builds dependency instances for Koin. Each factory holds an index, and invoking it with a scope
 * constructs or returns the object that index stands for. Most branches fetch their collaborators
 * from the same scope through scope.get, so resolving one definition can cascade into others. For
 * example, the widget repository reaches the Api through the remote data source. Branches that
 * call androidContext or androidApplication need the Koin container to have the Android context
 * registered before they run.
 */
package net.sydalor.android.koin

import android.appwidget.AppWidgetManager
import android.os.Build

import com.google.firebase.analytics.FirebaseAnalytics
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesManagerImpl
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepo
import com.torneren.android.app.application.appconfig.AppConfigRepoImpl
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.application.widget.WidgetViewPendingIntentCreatorImpl
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.data.network.GetApiStateImpl
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.utils.AndroidDeviceInfoProvider
import com.torneren.android.app.utils.BrazeDeviceIdProvider
import com.torneren.android.app.utils.BrazePushTokenProvider
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.app.utils.DeviceInfoProvider
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.PushTokenProvider
import com.torneren.android.app.utils.ResourceProvider
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.WeatherAlertsEnablerImpl
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.ui.WidgetUIUpdater

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.sydalor.android.di.ScopedKoinLambda

/**
 * The index is fixed at construction, so a given instance always produces the same kind of object
 * on every invocation.
 */
public class KoinDefinitionFactory(
  public val index: Int
) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Indexes 0 through 28 each have their own branch. Any other value, negative ones included,
   * falls to the else branch and yields a fresh WidgetRemoteViewFactory. Branches 2 and 8 hand
   * back a named object rather than constructing a new one.
   */
  public override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when(index) {
    // The StationResourceResolver must already be resolvable in this scope. The context comes from
    // androidContext rather than through get.
    0 -> FirebaseAnalyticsManager(stationResourceResolver = scope.get<StationResourceResolver>(), appContext =
          scope.androidContext())

    // FirebaseAnalytics.getInstance is tied to the application, so repeated calls wrap the same
    // app-wide analytics instance.
    1 -> FirebaseUserPropertiesManagerImpl(firebaseAnalytics = FirebaseAnalytics.getInstance(scope.androidApplication()))

    2 -> {
      // The mode held by ApiModeStore at this moment is what DewyApi.init receives, together with
      // the app's cache directory.
      val store = scope.get<ApiModeStore>()
      DewyApi.init(cacheFile = scope.androidContext().cacheDir, apiMode = store.apiMode)

      // init runs before the object is returned, so callers get DewyApi already set up. Invoking
      // this definition again calls init again.
      DewyApi
    }

    3 -> Api.getInstance()

    // The active ZIP provider is a lazy lambda over this scope (index 1 of that lambda), so it is
    // evaluated per request rather than captured once here. The platform code header reads as
    // "android/<release>/<sdk>/5.8.20", for example "android/14/34/5.8.20".
    4 -> ApiServiceImpl(activeZipProvider = ScopedKoinLambda(scope, 1), platformCodeHeader =
          "android/${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}/5.8.20", weatherDataGetter =
          scope.get<WeatherDataGetter>())

    // Shares the ApiModeStore with branches 2 and 20, so all three see the same store the scope
    // provides.
    5 -> GetApiStateImpl(ctx = scope.androidContext(), apiModeStore = scope.get<ApiModeStore>())

    // Connections give up after 10 seconds and reads after 15. Every request made through the
    // built client passes through LogInterceptor.
    6 -> OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15,
          TimeUnit.SECONDS).addInterceptor(LogInterceptor()).build()

    7 -> GenericService()

    8 -> Navigator

    9 -> WeatherAlertsEnablerImpl(context = scope.androidContext(), twcAlertManager = scope.get<TwcAlertManager>(),
          brazeAnalytics = scope.get<BrazeAnalytics>(), severeWeatherStore = scope.get<SevereWeatherStore>())

    // The defaults come from the bundled raw resource appconfig_default. This source is what index
    // 12 receives as its baked source.
    10 -> AppConfigBakedJsonSource(context = scope.androidContext(), jsonRawResourceId =
          com.torneren.android.app.R.raw.appconfig_default)

    11 -> AppConfigDeviceStorageSource(context = scope.androidContext())

    // Both sources are requested by their concrete classes, matching what indexes 10 and 11 build.
    // The third source is whatever the scope resolves for Api.
    12 -> AppConfigRepoImpl(bakedJsonSource = scope.get<AppConfigBakedJsonSource>(),
          deviceStorageSource = scope.get<AppConfigDeviceStorageSource>(), apiSource = scope.get<Api>())

    // The repo is requested by the AppConfigRepo type rather than the concrete class.
    13 -> AppConfigManagerImpl(repo = scope.get<AppConfigRepo>(), dispatchers =
          scope.get<CoroutineDispatcherProvider>())

    // Indexes 14 to 16 take nothing from the scope and are built with no arguments.
    14 -> AndroidDeviceInfoProvider()

    15 -> BrazePushTokenProvider()

    16 -> BrazeDeviceIdProvider()

    // Uses AppConfigManager and DeviceIdProvider, so both types must resolve before the settings
    // screen config can be built.
    17 -> GetSettingsScreenConfig(context = scope.androidContext(), appConfigManager =
          scope.get<AppConfigManager>(), deviceIdProvider = scope.get<DeviceIdProvider>())

    // Combines app information, config, device info, push token and resources from the scope. Each
    // of those five types must resolve, or building this use case fails.
    18 -> GetBugReportEmailInfo(context = scope.androidContext(), getAppInformation = scope.get<GetAppInformation>(),
          configManager = scope.get<AppConfigManager>(), deviceInfoProvider =
          scope.get<DeviceInfoProvider>(), pushTokenProvider = scope.get<PushTokenProvider>(),
          resourceProvider = scope.get<ResourceProvider>())

    19 -> GetSendTipsEmailInfo(configManager = scope.get<AppConfigManager>(), resourceProvider =
          scope.get<ResourceProvider>())

    // The settings view model draws on nine scope dependencies, including the use cases from
    // indexes 17 to 19. Each of them must resolve before this one can be built.
    20 -> SettingsViewModel(coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
          apiModeStore = scope.get<ApiModeStore>(), setApiMode = scope.get<SetApiMode>(),
          getSettingsScreenConfig = scope.get<GetSettingsScreenConfig>(), getBugReportEmailInfo =
          scope.get<GetBugReportEmailInfo>(), getSendTipsEmailInfo = scope.get<GetSendTipsEmailInfo>(),
          setAutoplayVideos = scope.get<SetAutoplayVideos>(), getAppInformation =
          scope.get<GetAppInformation>(), zennonexManager = scope.get<ZennonexManager>())

    // Requires the FirebaseAnalyticsManager type, which index 0 constructs, as well as the
    // location use cases from the scope.
    21 -> LocationDisclaimerViewModel(dispatchers = scope.get<CoroutineDispatcherProvider>(),
          checkLocationPermissions = scope.get<CheckLocationPermissions>(), locationDisclaimerManager =
          scope.get<ILocationDisclaimerManager>(), getDisclaimerInfo =
          scope.get<GetLocationDisclaimerInfo>(), firebaseAnalyticsManager =
          scope.get<FirebaseAnalyticsManager>())

    // Returns the platform AppWidgetManager for this context. Index 27 receives it through
    // scope.get.
    22 -> AppWidgetManager.getInstance(scope.androidContext())

    23 -> WidgetViewPendingIntentCreatorImpl()

    // The Api instance doubles as the widget's remote data source
    24 -> scope.get<Api>() as WidgetRemoteDataSource

    // Asks for the data source by its interface type, which leads to index 24 and through it to
    // the Api.
    25 -> WidgetRepository(widgetRemoteDataSource = scope.get<WidgetRemoteDataSource>(), widgetDataStore =
          scope.get<WidgetDataStore>())

    // Only needs the repository, so resolving it pulls in the chain from index 25 down to the Api.
    26 -> WidgetDataUpdater(widgetRepository = scope.get<WidgetRepository>())

    // Needs a WidgetRemoteViewFactory from the scope, the type the else branch builds.
    27 -> WidgetUIUpdater(context = scope.androidContext(), appWidgetManager = scope.get<AppWidgetManager>(),
          widgetRemoteViewFactory = scope.get<WidgetRemoteViewFactory>())

    // The station is fixed here, so every scheduler built from this definition shares it.
    28 -> WidgetScheduler(station = "wtae")

    else -> WidgetRemoteViewFactory()
  }
}
