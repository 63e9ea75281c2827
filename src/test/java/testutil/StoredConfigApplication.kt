package testutil

import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.torneren.android.app.application.Application
import java.io.File

/**
 * The app's own Application, started as the manifest starts it, with what a device has before
 * onCreate: the start-up providers' WorkManager and Firebase (Robolectric runs no providers;
 * placeholder Firebase ids), and the station's app config stored by an earlier run (the file
 * AppConfigDeviceStorageSource reads first): a menu, privacy/terms links, the home-screen content id,
 * the ad-unit prefix.
 * The JVM gets a default uncaught-exception handler that reports, as Android's does: Crashlytics,
 * which Firebase starts, hands crashes on to it and exits the process when there is none.
 */
class StoredConfigApplication : Application() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("placeholder").build())
        File(filesDir, "appconfig_store.json").writeText(
            """{"name":"Local News","kw":"local","domain":"localhost","default_zipcode":"10001","push_homescreen_coid":1,
            "dfp_ad_prefixV2":"/1234/station/","connect_privacy_url":"https://station.test/privacy","connect_terms_url":"https://station.test/terms",
            "menu":[{"type":"settings","text":"Settings","deeplink":"htvapp://native/settings"},
                    {"type":"webview","text":"Radar","endpoint":"https://radar.test/map","ad_tag":"weather/radar","deeplink":"htvapp://native/weather/radar"},
                    {"type":"alerts","text":"Weather Alerts","ad_tag":"weather/alerts"}]}"""
        )
        super.onCreate()
    }
}

