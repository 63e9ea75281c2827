package testutil

import androidx.work.Configuration
import androidx.work.WorkManager
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * For tests that run the real Application: what the manifest's start-up providers (WorkManager, Firebase)
 * do on a device (Robolectric runs none), then the event the app's API-mode switch emits, pointing every
 * Api (station "kxyz") and the weather API at [server]. Crashlytics hands uncaught errors on to the handler
 * it finds, else ends the JVM: they are collected in [uncaught].
 */
fun startAppServicesAgainst(server: LocalHttpServer, uncaught: MutableList<Throwable>) {
    Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e; e.printStackTrace() }
    if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions.Builder()
        .setApplicationId("1:1:android:1").setApiKey("A" + "x".repeat(38)).setProjectId("placeholder").build())
    val host = "127.0.0.1:${server.baseUrl.substringAfterLast(':').trimEnd('/')}"
    runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
    awaitOnMainLooper { Api.getInstance().apiService.baseUrl == "http://$host/api/v1/kxyz" }
    GlobalContext.get().get<WeatherDataGetter>().setApiMode("${server.baseUrl}weather-api/v1/")
}

/** [startAppServicesAgainst], then the config refresh the app's ticker runs, until the station's config from [server] (named [name]) is in use. */
fun startAppWithConfigFrom(server: LocalHttpServer, uncaught: MutableList<Throwable>, name: String = "KXYZ") {
    startAppServicesAgainst(server, uncaught)
    val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
    configManager.updateFromServer(1)
    awaitOnMainLooper { configManager.appConfig?.name == name }
}
