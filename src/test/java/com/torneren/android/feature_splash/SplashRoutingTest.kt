package com.torneren.android.feature_splash

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feature_sunset.SunsetActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/** The app's Application whose Koin graph gets Play's served FakeAppUpdateManager, as a device with an update on Play would answer. */
class FakePlayApplication : Application() {
    val playUpdates by lazy { FakeAppUpdateManager(this) }
    override fun initDependencyInjection() {
        super.initDependencyInjection()
        loadKoinModules(module { single<AppUpdateManager> { playUpdates } })
    }
}

/**
 * The launcher: SplashActivity, with the app's own Koin graph, routes by the app config the content API
 * serves (supported -> main feed, below android_min -> sunset, an update due on Play -> the in-app update),
 * and the update prompt completes a downloaded update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FakePlayApplication::class)
class SplashRoutingTest {

    private var androidMin = "5.0.0"
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/api/v1/kxyz/config") LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{
            "platform_support":{"android_min":"$androidMin"},"core_android_days_until_request":3,"core_android_days_until_re_request":7}}""")
        else LocalHttpServer.Reply(404, "{}")
    }
    private val app get() = RuntimeEnvironment.getApplication() as FakePlayApplication

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** The app's API-mode event points the content API here; the config manager's refresh (its ticker's action) loads the served config. */
    private fun serveConfig(min: String) {
        androidMin = min
        val host = "127.0.0.1:${server.baseUrl.substringAfterLast(':').trimEnd('/')}"
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
        awaitOnMainLooper { Api.getInstance().apiService.baseUrl.contains(host) }
        val manager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        manager.updateFromServer(1)
        awaitOnMainLooper { manager.appConfig?.platform_support?.android_min == min }
    }

    private fun startSplash(): SplashActivity {
        // What the manifest's start-up providers do on a device (Robolectric runs no providers).
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun SplashActivity.nextScreen(): String? {
        awaitOnMainLooper { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.component?.className
    }

    @Test
    fun splashOpensTheMainFeedTheSunsetScreenOrTheInAppUpdate() {
        serveConfig("5.0.0")
        val supported = startSplash()
        assertEquals(MainActivity::class.java.name, supported.nextScreen())
        assertTrue(supported.isFinishing)

        serveConfig("9.0.0")
        val unsupported = startSplash()
        assertEquals(SunsetActivity::class.java.name, unsupported.nextScreen())
        assertTrue(unsupported.isFinishing)

        serveConfig("5.0.0")
        app.playUpdates.setUpdateAvailable(5821, AppUpdateType.FLEXIBLE)
        app.playUpdates.setClientVersionStalenessDays(5)
        val updating = startSplash()
        awaitOnMainLooper { app.playUpdates.isConfirmationDialogVisible }
        assertFalse(updating.isFinishing)
        // once asked, the next start within core_android_days_until_re_request goes to the main feed
        assertEquals(MainActivity::class.java.name, startSplash().nextScreen())
    }

    @Test
    fun theUpdatePromptCompletesADownloadedUpdate() {
        // What the manifest's start-up provider does on a device: the process lifecycle follows the activities.
        LifecycleDispatcher.init(app)
        ProcessLifecycleOwner.Companion::class.java.getDeclaredMethod("init\$lifecycle_process", Context::class.java)
            .invoke(ProcessLifecycleOwner.Companion, app)
        serveConfig("5.0.0")
        val play = app.playUpdates
        play.setUpdateAvailable(5821, AppUpdateType.FLEXIBLE)
        play.setClientVersionStalenessDays(5)
        startSplash()
        awaitOnMainLooper { play.isConfirmationDialogVisible }

        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        awaitOnMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        val appName = app.getString(com.torneren.android.app.R.string.app_name)
        assertEquals("A new version of $appName is ready to install.", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
