/*
 * Builds each dependency of the app's Koin graph from one function object, with the integer given
 * at construction choosing which definition it stands for. Koin calls invoke with the resolving
 * Scope and a ParametersHolder. The when on definitionIndex then picks one constructor or factory
 * call and fills its arguments through scope.get(), whose requested type is inferred from each
 * parameter. So a branch only succeeds once every type it asks for is also resolvable from that
 * scope; for example, index 1 needs a DeeplinkService, and index 27 needs a
 * StationResourceResolver.
 */
package net.sydalor.android.koin

import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ConsentUtils
import com.torneren.android.app.consent.adapters.ComscoreConsentImpl
import com.torneren.android.app.consent.adapters.PrivacyConfigProviderImpl
import com.torneren.android.app.customview.appbar.AppbarViewModel
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.deeplink.translation.DeeplinkRepositoryImpl
import com.torneren.android.app.deeplink.translation.data.DeeplinkApi
import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource
import com.torneren.android.app.deeplink.translation.data.DeeplinkService
import com.torneren.android.app.deeplink.translation.data.DeeplinkServiceImpl
import com.torneren.android.app.di.appModule
import com.torneren.android.app.feature_cream.CreamRecommendationsRepository
import com.torneren.android.app.feature_cream.GetCREamUrl
import com.torneren.android.app.feature_cream.ProcessVideoRecommendations
import com.torneren.android.app.feature_cream.VideoRecommendationMapper
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsViewModel
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.cream_api.CreamRemoteDataSource
import com.torneren.android.cream_api.CreamServiceFactory
import com.torneren.android.feature_gallery.presentation.RecommendedGalleryChooser
import com.torneren.android.feature_gallery.presentation.SlideShowCreator
import com.torneren.android.feature_gallery.ui.GalleryViewModel
import com.torneren.android.feature_nowcast.domain.GetNowcastPlaybackData
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_splash.SplashViewModel
import com.pubmatic.openwrap.POWConfiguration

import java.util.TimeZone

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function; the index selects which dependency is built.
 */
class KoinDefinitionFunction(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Most branches construct a new object on every call; whether that object is then shared
     * depends on how Koin registered the definition, not on this method.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Indexes 0 to 28 each map to exactly one definition; any other value, negative ones
        // included, falls through to the else branch.
        return when(definitionIndex) {
            0 -> {
                with(appModule) {
                    DeeplinkServiceImpl(DeeplinkServiceImpl.createDefaultClient(),"https://www.google.com")
                }
            }
            1 -> {
                with(appModule) {
                    // Koin's get throws if no DeeplinkService is reachable from this scope; the
                    // API object is produced by that service's createService rather than
                    // constructed directly.
                    val it = scope.get<DeeplinkService>()
                    it.createService(DeeplinkApi::class.java)
                }
            }
            2 -> {
                with(appModule) {
                    // A bare scope.get() resolves the type of the matching constructor parameter,
                    // so changing a constructor's parameter types changes what is looked up here.
                    DeeplinkRemoteDataSource(scope.get())
                }
            }
            3 -> {
                with(appModule) {
                    DeeplinkRepositoryImpl(scope.get())
                }
            }
            4 -> {
                with(appModule) {
                    // The five arguments are resolved left to right, one lookup per constructor
                    // parameter, and a missing definition for any one of them aborts the whole
                    // build.
                    SevereWeatherAlertsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
                }
            }
            5 -> {
                with(appModule) {
                    // androidContext only works when Koin was started with an Android context;
                    // otherwise the call throws before the object is built.
                    GetCREamUrl(scope.androidContext(), scope.get())
                }
            }
            6 -> {
                with(appModule) {
                    CreamServiceFactory.build(scope.get())
                }
            }
            7 -> {
                with(appModule) {
                    CreamRemoteDataSource(scope.get())
                }
            }
            8 -> {
                with(appModule) {
                    VideoRecommendationMapper()
                }
            }
            9 -> {
                with(appModule) {
                    ProcessVideoRecommendations(scope.get(), scope.get(), scope.get())
                }
            }
            10 -> {
                with(appModule) {
                    CreamRecommendationsRepository(scope.get(), scope.get(), scope.get())
                }
            }
            11 -> {
                with(appModule) {
                    RecommendedGalleryChooser(scope.get())
                }
            }
            12 -> {
                with(appModule) {
                    SlideShowCreator(scope.get())
                }
            }
            13 -> {
                with(appModule) {
                    GalleryViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
                }
            }
            14 -> {
                with(appModule) {
                    CCPARepositoryImpl(scope.get())
                }
            }
            15 -> {
                with(appModule) {
                    GetCCPASettingsForStation(scope.get())
                }
            }
            16 -> {
                with(appModule) {
                    ComscoreConsentImpl(scope.get())
                }
            }
            17 -> {
                with(appModule) {
                    // The configuration comes from the library's own getInstance rather than from
                    // the scope, so Koin definitions cannot replace it.
                    PrivacyConfigProviderImpl(POWConfiguration.getInstance())
                }
            }
            18 -> {
                with(appModule) {
                    ConsentUtils(scope.get(), scope.get(), scope.get())
                }
            }
            19 -> {
                with(appModule) {
                    val it = scope.get<Api>()
                    // Reuses the resolved Api object as the SearchRepository. If that instance
                    // does not implement SearchRepository, the cast throws ClassCastException at
                    // resolution time.
                    it as SearchRepository
                }
            }
            20 -> {
                with(appModule) {
                    // The default time zone is read once when the mapper is built, so later
                    // changes to the device time zone do not reach an existing instance.
                    SearchResultsMapper(TimeZone.getDefault())
                }
            }
            21 -> {
                with(appModule) {
                    GetSearchResults(scope.get(), scope.get())
                }
            }
            22 -> {
                with(appModule) {
                    GetUrlForLinkContent(scope.get())
                }
            }
            23 -> {
                with(appModule) {
                    SearchViewModel(scope.get(), scope.get(), scope.get())
                }
            }
            24 -> {
                with(appModule) {
                    AppbarViewModel(scope.get(), scope.get())
                }
            }
            25 -> {
                with(appModule) {
                    // The second argument is a fixed Long literal rather than a scope lookup, so
                    // it cannot be changed through Koin.
                    SplashViewModel(scope.get(), 3000L, scope.get(), scope.get(), scope.get(), scope.get())
                }
            }
            26 -> {
                with(appModule) {
                    ConsentEventManager(scope.get(), scope.get())
                }
            }
            27 -> {
                with(appModule) {
                    // The resolver returns a resource id, which the Android context turns into a
                    // string while this object is built, so the resulting value stays fixed for
                    // the life of the instance.
                    val stationWebsiteUrlResId = scope.get<StationResourceResolver>().getStationWebsiteUrlResId()
                    GetNowcastPlaybackData(scope.get(), scope.get(), scope.androidContext().getString(stationWebsiteUrlResId), scope.get())
                }
            }
            28 -> {
                with(appModule) {
                    val appNameResId = scope.get<StationResourceResolver>().getAppNameResId()
                    // Same pattern as index 27, here looking up the app name resource id and
                    // resolving it to a string once at build time.
                    NowcastViewModel(scope.get(), scope.androidContext().getString(appNameResId), scope.get())
                }
            }
            else -> {
                with(appModule) {
                    // Returns the running application cast to the app's own Application class; the
                    // cast throws if the application Koin holds is of another type.
                    scope.androidApplication() as com.torneren.android.app.application.Application
                }
            }
        }
    }
}
