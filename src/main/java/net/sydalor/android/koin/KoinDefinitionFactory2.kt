/*
 * Implements a Koin definition body as a two-argument function, where the index fixed at
 * construction picks which object `invoke` builds or returns. Each branch runs inside
 * `appModule.run` but reads its dependencies from the `scope` argument. Only index 23 reads the
 * `holder` parameters. Any index outside 0 to 28, including a negative one, falls to the last
 * branch. Each factory instance must therefore be created with the index that matches the type it
 * is registered under.
 */
package net.sydalor.android.koin

import android.view.ViewGroup

import com.torneren.android.app.ads_analytics.AdService
import com.torneren.android.app.ads_analytics.AmazonSlotProviderImpl
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.application.CheckAppVersionSupported
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.deeplink.DeeplinkSolverImpl
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.application.permissions.PermissionRequestInterceptorImpl
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.customview.appbar.nowcast.NowcastViewsManager
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.di.appModule
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.push.velsarix.VelsarixNotificationOpenHandler
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.AndroidDispatchers
import com.torneren.android.app.utils.BrazeFollowMeManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.ActiveZipTracker
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.AddressResolverImpl
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.GetLocationHelper
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.ZipGetter
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedContentAnalytics
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies of the app module, selected by index.
class KoinDefinitionFactory2(val index:Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin passes in the resolving scope and any parameters from the get site. The result is typed
     * `Any`, so nothing at compile time checks that a branch builds the type its registration
     * promises.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
    when (index) {
        // The station resource id is turned into text once, here, with `getString`. The manager
        // gets a fixed String rather than the id.
        0 -> appModule.run { WelredorManager(
             scope.androidContext()
        , scope.get<CCPARepository>()
        , scope.androidContext().getString(scope.get<StationResourceResolver>().apiStationResId)) }
        // Reuses the instance bound as IWelredorManager and exposes it as the concrete type. The
        // cast throws ClassCastException if that binding ever returns a different implementation.
        1 -> appModule.run { scope.get<IWelredorManager>( ) as WelredorManager }
        // Has no dependencies, so each call of this branch creates a fresh instance.
        2 -> appModule.run { RelatedContentAnalytics() }
        // Passes `Dispatchers.IO` directly instead of going through `CoroutineDispatcherProvider`,
        // so replacing the provider does not change this tracker's dispatcher. It gets only the
        // `events` of `IForeground`, not the whole object.
        3 -> appModule.run { ActiveZipTracker(
             scope.androidContext()
        , Dispatchers.IO
        , scope.get<IZipStore>()
        , scope.get<IZipGetter>()
        , scope.get<IForeground>().events) }
        // Uses whatever is bound to `AddressResolver` and `BrazeGeoHashSetter` in the scope at
        // resolution time.
        4 -> appModule.run { ZipGetter(
             scope.androidContext()
        , scope.get<AddressResolver>()
        , scope.get<BrazeGeoHashSetter>()) }
        // Needs only the Android context.
        5 -> appModule.run { CheckLocationPermissions(scope.androidContext()) }
        // Combines the context with the shared `AppConfigManager` binding.
        6 -> appModule.run { GetLocationDisclaimerInfo(
             scope.androidContext()
        , scope.get<AppConfigManager>()) }
        // Gets dispatchers through the provider, unlike branch 3.
        7 -> appModule.run { AnalyticsService(
             scope.get<CoroutineDispatcherProvider>()
        , scope.get<FirebaseAnalyticsManager>()) }
        // Takes the full `IForeground` object, while branches 3 and 9 take only its `events`.
        8 -> appModule.run { PermissionRequestInterceptorImpl(
             scope.androidContext()
        , scope.get<PermissionInfoDataStore>()
        , scope.get<IForeground>()
        , scope.get<CoroutineDispatcherProvider>()) }
        // Has the widest dependency list here, and branch 18 requires it. Resolving
        // `DeeplinkSolverImpl` therefore also resolves every dependency listed for this helper.
        9 -> appModule.run { FusedLocationApiHelper(
             scope.androidContext()
        , scope.get<CoroutineDispatcherProvider>()
        , scope.get<ILocationDisclaimerManager>()
        , scope.get<SevereWeatherStore>()
        , scope.get<TwcAlertManager>()
        , scope.get<BrazeFollowMeManager>()
        , scope.get<IForeground>().events) }
        // The cast throws ClassCastException if the running Android application is not an
        // `HTVApplication`.
        10 -> appModule.run { scope.androidApplication() as HTVApplication }
        // The dispatcher provider comes before the context here, the reverse of the order in other
        // branches.
        11 -> appModule.run { GetLocationHelper(
             scope.get<CoroutineDispatcherProvider>()
        , scope.androidContext()) }
        // `ApiModePreferences` is resolved once, when the service is built.
        12 -> appModule.run { AdService(
             scope.androidContext()
        , scope.get<CoroutineDispatcherProvider>()
        , scope.get<ApiModePreferences>()) }
        // Returns the existing `Application` binding rather than building a new object, so this
        // registration is an alias of it.
        13 -> appModule.run { scope.get<Application>( ) }
        // Needs both the remote config manager and the app information use case.
        14 -> appModule.run { CheckAppVersionSupported(
             scope.get<AppConfigManager>()
        , scope.get<GetAppInformation>()) }
        // Built from the context alone.
        15 -> appModule.run { AddressResolverImpl(scope.androidContext()) }
        // Shares the `CCPARepository` binding with branch 0.
        16 -> appModule.run { AmazonPrerollParamsFetcher(
             scope.androidContext()
        , scope.get<CCPARepository>()
        , scope.get<ConsentUtils>()) }
        // The OpenWrap config is supplied as a resolved dependency.
        17 -> appModule.run { OpenWrapPrerollParamsFetcher(
             scope.androidContext()
        , scope.get<GetOpenWrapConfig>()) }
        18 -> appModule.run {
             // The manager is resolved once. A bound reference to appConfig is passed, so
             // DeeplinkSolverImpl reads the config each time it calls it rather than keeping one
             // value from construction.
             val manager = scope.get<AppConfigManager>()
             // Arguments are positional. The second is a function reference, so its type has to
             // match the constructor's parameter type, not just the type of the config value.
             DeeplinkSolverImpl(
             scope.get<FusedLocationApiHelper>()
        , manager::appConfig
        , scope.get<FirebaseAnalyticsManager>()
        , scope.get<BrazeAnalytics>()
        , scope.get<ZennonexManager>()
        , scope.get<FirebaseUserPropertiesCoordinator>()
        , scope.get<IForeground>()) }
        // Handlers at 19 and 20 both delegate to whatever DeeplinkSolver resolves to. Changing
        // that binding changes how Braze and Velsarix opens are routed.
        19 -> appModule.run { HTVBrazeDeeplinkHandler(scope.get<DeeplinkSolver>()) }
        20 -> appModule.run { VelsarixNotificationOpenHandler(scope.get<DeeplinkSolver>()) }
        // `AndroidDispatchers` is referenced as a value and not constructed, so every resolution
        // returns that same object.
        21 -> appModule.run { AndroidDispatchers }
        22 -> appModule.run { AmazonSlotProviderImpl(scope.androidContext()) }
        // The first definition parameter must be a ViewGroup, passed at the get site. If it is
        // missing or of another type, resolution fails.
        23 -> appModule.run { NowcastViewsManager(
             holder.elementAt<ViewGroup>(0, ViewGroup::class)
        , scope.get<FirebaseAnalyticsManager>()
        , scope.get<IAnalyticsService>()
        , scope.get<BrazeAnalytics>()
        , scope.get<INavigator>()
        , scope.get<FirebaseUserPropertiesCoordinator>()) }
        // Has no dependencies, so a new resolver is created each time this branch runs.
        24 -> appModule.run { StationResourceResolverImpl() }
        25 -> appModule.run { WeatherDrawableResolverImpl() }
        // Branches 26 and 27 both hand back whatever `Api` resolves to and build nothing new.
        26 -> appModule.run { scope.get<Api>( ) }
        27 -> appModule.run { scope.get<Api>( ) }
        // Has no dependencies. Every index not matched above, including 29 and higher, goes to the
        // `else` branch and builds `GetMagnumContent`.
        28 -> appModule.run { GetContentMeta() }
        else -> appModule.run { GetMagnumContent(
             scope.get<CoroutineDispatcherProvider>()
        , scope.get<ContentRepository>()) }
    }
}
