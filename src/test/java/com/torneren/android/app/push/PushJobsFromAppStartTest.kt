/*
 * Starts the app with its config from a LocalHttpServer: a custom-alerts menu item, two standard
 * alerts and a one-story main feed. The tests exercise push paths end to end: the Braze receiver
 * given a dialogflow-event extra, the push customization switches,
 * HTVFirebaseMessagingService.onNewToken, and a tap on a push-SDK notification. Robolectric only
 * records started activities instead of launching them. nextStarted therefore polls the
 * Application's shadow, and each test builds the next screen itself from the intent it finds.
 * POST_NOTIFICATIONS is granted before start-up, and any uncaught throwable fails the test in
 * tearDown.
 */
package com.torneren.android.app.push

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import com.braze.Braze
import com.google.firebase.messaging.RemoteMessage
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.feature_splash.SplashActivity
import com.velsarix.android.PNNotificationOpenedReceiver
import com.velsarix.android.PushSDK
import com.velsarix.android.models.PNNotification
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppWithConfigFrom

/**
 * Push jobs as the manifest's Application starts them, with the content API on a local server: a
 * Braze silent push's onboarding event, the push customization list, a new FCM token and a push-SDK
 * notification tap.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsFromAppStartTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Only the config and main-feed routes are served; every other path gets a 404 error body.
     */
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            // Sports has no auto_join, so its switch is expected to start unchecked.
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","default_zipcode":"19104","push_homescreen_coid":1,
                "menu":[{"type":"alerts_custom","text":"Customize alerts","endpoint":"alerts-custom","ad_tag":"utility/alerts"}],
                "alerts_standard":[{"name":"Breaking news","attribute":"push_breaking","type":"standard","auto_join":true},
                    {"name":"Sports","attribute":"push_sports","type":"standard"}]}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}}]}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }
    private val app get() = RuntimeEnvironment.getApplication()

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // Granted before startAppWithConfigFrom so the app starts with notification permission in
        // place.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        startAppWithConfigFrom(server, uncaught)
    }

    @After
    fun tearDown() {
        stopKoin()
        // Closes the local server after Koin is stopped.
        server.close()
        // Any throwable collected during the test fails it here.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** The screens started from now on (the main looper's clock moving on), until one of [className] is started. */
    private fun nextStarted(className: String): Intent {
        // A 15-second wall-clock limit for the polling loop.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Pops one recorded intent; intents for any other class are discarded.
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == className) return next
            // Throws IllegalStateException naming the class once the deadline has passed.
            check(System.currentTimeMillis() < end) { "$className not started" }
            // The looper only idles when no intent is waiting, so already-recorded intents are
            // drained first. idleFor then advances the main looper's clock 100 ms and runs the
            // tasks that become due.
            if (next == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aSilentPushOpensTheOnboardingChatOnTheScreenAfterTheSplash() {
        // The receiver is called directly with the Braze received action and a bundle holding the
        // event type and name.
        HTVBrazeReceiver().onReceive(app, Intent("com.braze.push.intent.NOTIFICATION_RECEIVED")
            .putExtra("extra", bundleOf("type" to "dialogflow-event", "event-name" to "HTV_WELCOME")))
        // The splash is built after the push, and it starts MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // MainActivity is built from the intent the splash started. It is MainActivity, not the
        // splash, that is expected to open the chat.
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java.name)).setup()
        val chat = nextStarted(OnboardingConversationActivity::class.java.name)
        assertEquals("HTV_WELCOME", chat.getStringExtra("eventName"))
    }

    @Test
    fun aSilentPushWhileTheAppIsInTheBackgroundOpensTheChatOnReturn() {
        // the process's first screen is checked with nothing pending, then the app goes to the background
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        // Advances the clock a second so the first-screen check can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The push is sent only after the first-launch flag is cleared.
        awaitOnMainLooper { !GlobalContext.get().get<OnboardingPreferences>().isAppFirstLaunch }
        HTVBrazeReceiver().onReceive(app, Intent("com.braze.push.intent.NOTIFICATION_RECEIVED")
            .putExtra("extra", bundleOf("type" to "dialogflow-event", "event-name" to "HTV_WEATHER")))
        // The pending event is expected to open the chat when the screen comes back to the
        // foreground.
        main.restart().resume()
        assertEquals("HTV_WEATHER", nextStarted(OnboardingConversationActivity::class.java.name).getStringExtra("eventName"))
    }

    /**
     * Waits until both standard alerts are listed, then returns the switch in the row whose title
     * equals name.
     */
    private fun PushCustomizationsActivity.row(name: String) = findViewById<ListView>(R.id.alertsListview)!!.let { list ->
        awaitOnMainLooper { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.alertSwitchTitleTv)?.text == name }.findViewById<SwitchCompat>(R.id.alertSwitch)!!
    }

    /**
     * Braze keeps a user's attributes in its user cache (a data store under files/ of the context its one instance
     * was built with: the first Application of this JVM) until its next flush.
     */
    private fun brazeUserCacheHolds(text: String) = File((Braze::class.java.getDeclaredField("applicationContext")
        .apply { isAccessible = true }.get(Braze.getInstance(app)) as android.content.Context).filesDir, "datastore").listFiles().orEmpty()
        .any { it.name.contains("user_cache") && it.readBytes().decodeToString().contains(text) }

    @Test
    fun aPushCustomizationToggleSurvivesARevisitAndSetsItsBrazeAttribute() {
        // Needs a running MainActivity to hand to the DeeplinkSolver.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val alertsCustom = GlobalContext.get().get<AppConfigManager>().appConfig!!.menu!!.first { it.endpoint == "alerts-custom" }
        // Opens the screen through the app's own menu-item handling, using the custom-alerts item
        // from the config.
        GlobalContext.get().get<DeeplinkSolver>().handleMenuItem(main, alertsCustom)
        val open = nextStarted(PushCustomizationsActivity::class.java.name)

        // The controller is kept so the screen can be driven through pause, stop and destroy.
        val first = Robolectric.buildActivity(PushCustomizationsActivity::class.java, open).setup()
        assertFalse(first.get().row("Sports").isChecked)
        first.get().row("Sports").performClick()
        // The screen is destroyed before the wait. The wait then looks for the attribute in
        // Braze's user cache files for up to 30 seconds.
        first.pause().stop().destroy()
        awaitOnMainLooper(30_000) { brazeUserCacheHolds("\"push_sports\":true") }

        // The revisit uses the same intent. The switch must come back checked, restored from
        // stored state.
        val revisit = Robolectric.buildActivity(PushCustomizationsActivity::class.java, open).setup().get()
        assertTrue(revisit.row("Sports").isChecked)
    }

    @Test
    fun aNewFcmTokenIsRegisteredWithBraze() {
        // The service is built and created, and onNewToken is called on it directly.
        Robolectric.buildService(HTVFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-7")
        // Passes once Braze reports this token as its registered push token.
        awaitOnMainLooper { Braze.getInstance(app).registeredPushToken == "fcm-token-7" }
    }

    @Test
    fun aPushSdkNotificationTapOpensItsArticle() {
        // The push SDK reads the pn_notification and pn_data JSON strings out of the message's
        // data.
        val message = RemoteMessage.Builder("test@fcm.googleapis.com").setData(mapOf(
            "pn_notification" to """{"title":"Bridge reopens","body":"Traffic flows again"}""",
            "pn_data" to """{"notification_id":1201,"landing_url":"https://news.example/article/1201","channel_id":"news"}""",
        )).build()
        // the notification the push SDK builds for the message; its tap opens the SDK's open activity
        val shown = PNNotification.fromRemoteMessage(app, message, PushSDK.getInstanceOrNull()!!)!!.toNotificationCompat(app, null)
        // savedIntent is the intent the content PendingIntent would fire on a tap. Creating
        // PNNotificationOpenedReceiver with it runs the open handling.
        Robolectric.buildActivity(PNNotificationOpenedReceiver::class.java, shadowOf(shown.contentIntent).savedIntent).create()
        val article = nextStarted(ArticleDetailActivity::class.java.name)
        // The value 1201 appears both as notification_id and in the landing_url path.
        assertEquals(1201, article.getIntExtra("itemId", 0))
    }
}
