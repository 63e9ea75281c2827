package testutil

import android.app.Application
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.module.Module
import org.koin.dsl.module

/** A stand-in for an interface the screen only reports to: every call does nothing and returns null. */
inline fun <reified T> ignoring(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/**
 * What every HTVActivity screen (and its app bar) reads from Koin on start, built here while the
 * app's module list is not in the build: dispatchers, the application object, the app config,
 * Firebase and station resources. Analytics and Braze only receive reports.
 */
fun screenBasicsModule(app: Application, appConfig: AppConfig = AppConfig(article_ad_mrec_sizes = null)): Module {
    val config = object : AppConfigManager {
        override val appConfigFlow = MutableStateFlow<AppConfig?>(appConfig)
        override val appConfig get() = appConfigFlow.value
        override fun initialize() = Unit
    }
    return module {
        single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
        single<HTVApplication> { object : HTVApplication() { override fun hasBrazeSupport() = false } }
        single { GetCCPASettingsForStation(get()) }
        single<AppConfigManager> { config }
        single { FirebaseAnalyticsManager(StationResourceResolverImpl(), app) }
        single<StationResourceResolver> { StationResourceResolverImpl() }
        single<WeatherDrawableResolver> { WeatherDrawableResolverImpl() }
        single<WeatherIconResourceStore> { WeatherIconPreferences(AppPreferencesStorage(app)) }
        single<IAnalyticsService> { ignoring() }
        single<BrazeAnalytics> { ignoring() }
    }
}
