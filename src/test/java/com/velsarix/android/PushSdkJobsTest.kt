/*
 * Runs the push SDK end to end under Robolectric. Every network call goes to a local server whose
 * base URL is written into the SDK's stored settings before PushSDK.setConfiguration. setUp clears
 * the SDK's static singletons, Firebase and the stored settings, registers notification and
 * permission callbacks that record what they receive, and then starts configuration. Tests wait
 * for the configuration to load through loadedSdk and then drive messages, tokens, activities and
 * bridges, observing server requests, notifications and callback state. Because the SDK posts work
 * to background threads and to the main looper, waitFor both polls in real time and advances the
 * main looper's clock. tearDown stops the permission poller and any WorkManager work so that
 * nothing crosses into the next test.
 */
package com.velsarix.android

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import androidx.work.WorkManager
import com.velsarix.android.activities.PNPermissionActivity
import com.velsarix.android.callbacks.PNNotificationLifecycleCallbacks
import com.velsarix.android.callbacks.PNPermissionLifecycleCallbacks
import com.velsarix.android.enums.PNAppMessageActionIdentifier
import com.velsarix.android.enums.PNPermissionResponse
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNAppMessageInteractionGetInlinedExtractValueOrNullClosure
import com.velsarix.android.models.PNAppMessageInteractionType
import com.velsarix.android.models.PNNotificationInteraction
import com.velsarix.android.services.PNPermissionPoller
import com.velsarix.android.session.PreferenceKeys
import com.velsarix.android.webview.AppMessageBridge
import com.velsarix.android.webview.ECommBridge
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Device stand-in: this host has Google Play services. */
@Implements(GoogleApiAvailabilityLight::class)
class ShadowGoogleApiAvailabilityLight {
    /**
     * Returns SUCCESS for every context, so SDK code that checks for Play services takes the path
     * where they are available.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/**
 * The push SDK as the app drives it (PushSDK.setConfiguration, handleOnMessageReceived,
 * handleOnNewToken), its servers replaced by a local HTTPS server that the SDK reaches through its
 * base URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailabilityLight::class])
class PushSdkJobsTest {
    /**
     * destination stays null until the notification destination callback runs. The two lists
     * record permission callbacks in the order they arrive.
     */
    private lateinit var app: Application
    private lateinit var server: VxTestServer
    private var destination: String? = null
    private val permissionResponses = mutableListOf<PNPermissionResponse>()
    private val permissionStatusChanges = mutableListOf<PNPermissionResponse>()

    /**
     * Served for the key test-key, which is the same key passed to setConfiguration and the one
     * that appears in the config path.
     */
    private val config = """{"app_id":41,"name":"Station","app_key":"test-key","flags":["FEAT_APP_MESSAGES"]}"""
    /**
     * One modal message, id 7, scheduled on SESSION_START with redisplay off and a max display
     * time of 2 seconds. inAppMessageIsFetchedAndShown relies on that 2 seconds.
     */
    private val messages = """{"status":"ok","data":[{"id":7,"name":"Welcome","style":"MODAL",
        "template_html":"<html><body>Severe weather alerts are on</body></html>",
        "theme":{"show_close_action":true},
        "schedules":[{"id":70,"run_date_time_zone":"UTC","run_date_window":"always",
          "run_date_start_utc":"2020-01-01T00:00:00","conditions":{"type":"SESSION_START"},
          "behavior":{"redisplay":{"enabled":false},"max_display_time":{"interval_seconds":2}}}]}]}"""

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Maps request paths to a status and a body. Both tracking hosts answer 202 with an empty
        // body.
        server = VxTestServer(
            mapOf(
                "/cdn.config-service.example/domain-settings/test-key/native/android/config" to (200 to config),
                "/dyn.cdn.example/app-messages/subscriber" to (200 to messages),
                "/tracking.example/" to (202 to ""),
                "/api.tracking.example/" to (202 to ""),
            )
        )
        // One SDK per test: forget the previous test's instance and its stored settings.
        PushSDK.instance = null
        // The observer keeps static state, including its listener map and registry, which would
        // otherwise carry listeners from one test into the next.
        ActivityLifecycleObserver.instance = null
        ActivityLifecycleObserver.listeners.clear()
        ActivityLifecycleObserver.registry.clear()
        // Firebase is initialized again with fixed options, because the SDK's messaging code
        // expects a default FirebaseApp.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("placeholder").setProjectId("placeholder").build(),
        )
        // commit() writes synchronously, so the base URL is stored before setConfiguration below
        // reads the settings.
        PNSettingsManager.getInstance(app).store.prefs.edit().clear()
            .putString(PNSettingsKey.BASE_URL.key, server.baseUrl).commit()
        // Granted by default; the permission-prompt test denies it again itself.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // What androidx.startup does in the app: the permission poller schedules WorkManager work.
        runCatching { WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        // Both callbacks are registered before setConfiguration, so nothing the SDK reports during
        // loading is missed.
        PushSDK.registerNotificationLifecycleCallbacks(object : PNNotificationLifecycleCallbacks {
            override fun onPushSDKDidReceiveNotificationDestination(destination: String, interaction: PNNotificationInteraction): Boolean {
                this@PushSdkJobsTest.destination = destination
                return true
            }
        })
        PushSDK.registerPermissionLifecycleCallbacks(object : PNPermissionLifecycleCallbacks {
            override fun onPushSDKDidReceivePermissionResponse(response: PNPermissionResponse) {
                permissionResponses += response
            }
            override fun onPushSDKDidReceivePermissionStatusChange(permissions: PNPermissionResponse) {
                permissionStatusChanges += permissions
            }
        })
        // Loading runs asynchronously; tests call loadedSdk() before depending on the loaded
        // state.
        PushSDK.setConfiguration("test-key", app)
    }

    @After
    fun tearDown() {
        // A message still on screen from inAppMessageIsFetchedAndShown or another test is
        // dismissed here so its presenter does not remain attached.
        PushSDK.getInstanceOrNull()?.appMessageController?.dismissCurrentMessage(false)
        // The permission poller's loop and worker outlive the test; left running, they would check
        // this SDK against the next test's permissions and post its answer into the next test.
        val poller = ActivityLifecycleObserver.listeners["PNPermissionPoller"]?.let { listener ->
            listener.javaClass.getDeclaredField("poller").apply { isAccessible = true }.get(listener) as PNPermissionPoller
        }
        // The loop flag is cleared before the scope is cancelled. The poller is reached by
        // reflection through the listener's private field "poller", and the safe calls skip this
        // when no poller was registered.
        poller?.running?.set(false)
        poller?.scope?.cancel()
        // Also cancels the poller's worker and the SDK's other scheduled jobs.
        WorkManager.getInstance(app).cancelAllWork()
        server.stop()
    }

    /**
     * Polls every 20 ms of real time and fails with the description once 40 seconds have passed.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // queued events go out on the tracker's 15 s flush timer: wait past two of its ticks
        val deadline = System.currentTimeMillis() + 40_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            // The main looper's clock follows the sleep, so posts delayed on it (the client's retry
            // after a reset connection) run as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Blocks until the configuration load marks the SDK as loaded, then returns that instance.
     */
    private fun loadedSdk(): PushSDK {
        waitFor("config load") { PushSDK.getInstanceOrNull()?.isLoaded == true }
        return PushSDK.getInstanceOrNull()!!
    }

    /**
     * extraData is inserted just before the closing brace of pn_data, so any value passed must
     * begin with a comma.
     */
    private fun pushMessage(extraData: String = ""): RemoteMessage = RemoteMessage.Builder("test@fcm.googleapis.com").setData(
        mapOf(
            "pn_notification" to """{"title":"Tornado warning","body":"Take shelter now"}""",
            "pn_data" to """{"notification_id":1201,"piid":"p-1","landing_url":"https://news.example/alerts/1201","channel_id":"severe_weather"$extraData}""",
        )
    ).build()

    /**
     * single() fails when zero notifications or more than one were posted.
     */
    private fun shownNotification(extraData: String = ""): Notification {
        handleMessage(extraData)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.single()
    }

    private fun handleMessage(extraData: String = "") {
        loadedSdk()
        PushSDK.handleOnMessageReceived(pushMessage(extraData))
    }

    @Test
    fun pushMessageBecomesShownNotification() {
        // An "Open" button that opens the notification's own landing URL.
        val notification = shownNotification(
            ""","pn_actions":[{"action":1,"ordinal":0,"title":"Open","type":"OPEN_URL","using_primary_landing_url":true}]"""
        )
        assertEquals("Tornado warning", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Take shelter now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("severe_weather", notification.channelId)
        val open = notification.actions.single()
        assertEquals("Open", open.title.toString())
        // Because using_primary_landing_url is set, the button's intent carries the landing URL
        // from pn_data.
        assertEquals("https://news.example/alerts/1201", shadowOf(open.actionIntent).savedIntent.dataString)
        // The impression is recognized by a request body that contains a notification_id field.
        waitFor("impression event") { server.received.any { it.body.contains("\"notification_id\"") } }
    }

    @Test
    fun tapHandsLandingUrlToAppCallbacks() {
        // The content intent targets an activity, so it is started with Robolectric; create()
        // alone is enough to handle it.
        val tap = shadowOf(shownNotification().contentIntent).savedIntent
        Robolectric.buildActivity(PNNotificationOpenedReceiver::class.java, tap).create()
        assertEquals("https://news.example/alerts/1201", destination)
    }

    @Test
    fun dismissalRunsTheDismissPathWithoutOpening() {
        val dismiss = shadowOf(shownNotification().deleteIntent).savedIntent
        // The receiver is called directly with the delete intent, as the system would call it on a
        // swipe-away.
        PNNotificationDismissedReceiver().onReceive(app, dismiss)
        // The dismiss path must never reach the destination callback.
        assertNull(destination)
    }

    @Test
    fun newTokenReachesRegistrationRequest() {
        loadedSdk()
        PushSDK.handleOnNewToken("fcm-token-1")
        // The token must reach the server in the body of a POST to the allow path, and it must
        // also be stored in the settings.
        waitFor("registration request") {
            server.received.any { it.method == "POST" && it.path == "/tracking.example/allow" && it.body.contains("fcm-token-1") }
        }
        assertEquals("fcm-token-1", PNSettingsManager.getInstance(app).notificationToken)
    }

    @Test
    fun pageViewsPastTenGoOutAsOneBatch() {
        // A subscriber with the app open: notifications allowed (the poller records it) and a token.
        Robolectric.buildActivity(Activity::class.java).setup()
        val sdk = loadedSdk()
        PushSDK.handleOnNewToken("fcm-token-1")
        // Page views are checked only after subscription, since the batch below is expected from a
        // subscriber.
        waitFor("subscription") { sdk.settings.isSubscribed }

        // Page views wait in the queue; the eleventh starts a flush of a batch of ten.
        (1..11).forEach { PushSDK.UserProfile.trackActivity("page-$it") }
        waitFor("page view batch") {
            server.received.any { it.method == "POST" && it.path.startsWith("/api.tracking.example/") && it.body.contains("\"page-1\"") }
        }
    }

    @Test
    fun inAppMessageIsFetchedAndShown() {
        // The activity exists before loading, so the message can be shown on it at session start.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = loadedSdk()
        waitFor("presenter") { sdk.appMessageController?.presenter?.lifecycleBound == true }
        val presenter = sdk.appMessageController!!.presenter!!
        // The subscriber request carries the SDK key as a query parameter.
        assertTrue(server.received.any { it.path.startsWith("/dyn.cdn.example/app-messages/subscriber?sdk_key=test-key") })
        assertTrue((activity.window.decorView as ViewGroup).indexOfChild(presenter.rootLayout) >= 0)
        waitFor("template load") { shadowOf(presenter.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(presenter.webView).lastLoadDataWithBaseURL.data.contains("Severe weather alerts are on"))
        // The layout is attached but stays invisible until the page reports that it has loaded.
        assertEquals(View.INVISIBLE, presenter.rootLayout.visibility)

        // The page reports that it finished loading through the SDK's JavaScript bridge.
        val bridge = shadowOf(presenter.webView).getJavascriptInterface("PNAppMessage") as AppMessageBridge
        bridge.postMessage("""{"iam_action":{"id":"pageLoadCompleted","type":"NONE"}}""")
        // Runs the work that the bridge posted to the main thread, which makes the layout visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, presenter.rootLayout.visibility)
        assertNotNull(sdk.appMessageController!!.displayedMessage)

        // After its 2 s max display time the message dismisses itself, on the main thread.
        Thread.sleep(3_000)
        assertNotNull(sdk.appMessageController!!.displayedMessage)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sdk.appMessageController!!.displayedMessage)
        // Dismissal also drops the presenter and removes its layout from the activity's window.
        assertNull(sdk.appMessageController!!.presenter)
        assertTrue((activity.window.decorView as ViewGroup).indexOfChild(presenter.rootLayout) < 0)
    }

    @Test
    fun permissionPromptAsksAndReportsDenialThenThePollerReportsALaterGrant() {
        val permission = "android.permission.POST_NOTIFICATIONS"
        // Denied before any activity starts, so the SDK sees no permission when it loads.
        shadowOf(app).denyPermissions(permission)
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val sdk = loadedSdk()
        var answer: Pair<Boolean?, PNPermissionResponse?>? = null
        // Records the granted flag and the response; the third argument is not used.
        PushSDK.showNativeNotificationPermissionPrompt { granted, response, _ -> answer = granted to response }

        // The SDK opens its prompt activity, which asks the system for the permission.
        val ask = shadowOf(app).nextStartedActivity
        val prompt = Robolectric.buildActivity(PNPermissionActivity::class.java, ask).setup()
        val request = shadowOf(prompt.get()).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests, so a denial is delivered by hand with
        // the request's own code and permissions.
        @Suppress("DEPRECATION")
        prompt.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // One denial reaches the prompt's callback, the response listener and the status-change
        // listener once each, finishes the prompt and leaves the SDK disabled.
        assertEquals(false to PNPermissionResponse.DENIED, answer)
        assertEquals(listOf(PNPermissionResponse.DENIED), permissionResponses)
        assertEquals(listOf(PNPermissionResponse.DENIED), permissionStatusChanges)
        assertTrue(prompt.get().isFinishing)
        assertFalse(sdk.isEnabled)
        // The prompt is destroyed; the screen opened above stays in the foreground for the poller.
        prompt.pause().stop().destroy()

        // Later the user allows notifications in the system settings while the app is open: the poller reports it.
        shadowOf(app).grantPermissions(permission)
        // The grant comes without a prompt, so only the poller can report it, and the wait covers
        // its polling interval.
        waitFor("poller status change") { permissionStatusChanges.lastOrNull() == PNPermissionResponse.GRANTED }
        // The stored authorization status is expected to read 0 after the grant.
        assertEquals(0, sdk.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key))
        screen.pause().stop()
    }

    @Test
    fun sessionStartsOnFirstBeatAndAgainAfterTheAppWasAwayPastTheThreshold() {
        val sdk = loadedSdk()
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val sessions = sdk.sessionManager
        // The timer exists only once an activity is in the foreground.
        waitFor("heartbeat timer") { sessions.heartbeatTimer != null }
        val beat = sessions.heartbeatTimer!!

        // Ticked by hand instead of waiting for the timer. The first tick records the session
        // start.
        beat.tick()
        val firstStart = sessions.lifetimeStore.lastSessionStart()!!
        beat.tick()
        // A second tick within the same session keeps the recorded start unchanged.
        assertEquals(firstStart, sessions.lifetimeStore.lastSessionStart())
        waitFor("session events") {
            // Exactly one session_start, which proves the second tick did not start another
            // session.
            server.received.count { it.body.contains("\"session_start\"") } == 1 &&
                server.received.any { it.body.contains("\"session_heartbeat\"") }
        }

        // Backgrounded: the beat stops and the time is kept; within the default 30 minutes the session goes on.
        screen.pause().stop()
        assertFalse(beat.running)
        // A transient value that a new session must clear.
        sessions.transientStore.preferences.put("runtime", 12L)
        // 31 minutes is 31 × 60 × 1000 = 1,860,000 ms, one minute past the 30-minute threshold.
        val longAgo = System.currentTimeMillis() - 31 * 60 * 1000L
        // putWithCommit writes synchronously, so these values are in place before the screen
        // returns.
        sessions.lifetimeStore.preferences.putWithCommit(PreferenceKeys.LAST_BACKGROUND_TIME, longAgo)
        sessions.lifetimeStore.preferences.putWithCommit(PreferenceKeys.LAST_SESSION_START, longAgo)

        // Back after 31 minutes: the old session's values are gone and the next beat starts a new session.
        screen.start().resume()
        // The transient store is cleared as soon as the app returns past the threshold.
        assertNull(sessions.transientStore.preferences.get<Any>("runtime"))
        waitFor("heartbeat restarted") { beat.running }
        beat.tick()
        // The next tick replaces the backdated start with a new one.
        assertNotEquals(longAgo, sessions.lifetimeStore.lastSessionStart()!!.time)
        waitFor("second session start") { server.received.count { it.body.contains("\"session_start\"") } == 2 }
    }

    @Test
    fun listenersHearAStartAsStartedAndAStopAsStopped() {
        loadedSdk()
        val heard = mutableListOf<String>()
        // Registered after loading under its own key; only start and stop are overridden.
        ActivityLifecycleObserver.listeners["test"] = object : ActivityLifecycleListener {
            override fun onActivityStarted(activity: Activity) { heard += "started" }
            override fun onActivityStopped(activity: Activity) { heard += "stopped" }
        }
        // setup() runs create, start and resume; pause and stop follow, so the listener hears
        // exactly one start and then one stop.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        assertEquals(listOf("started", "stopped"), heard)
    }

    @Test
    fun aScreenThatStopsAfterTheNextOneStartedLeavesTheAppInTheForeground() {
        val preferences = loadedSdk().sessionManager.lifetimeStore.preferences
        // The first screen is paused but still started when the second one comes up, as happens
        // during a normal screen change.
        val first = Robolectric.buildActivity(Activity::class.java).setup().pause()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // A sentinel value: if the first screen's late stop were taken as going to the background,
        // the stored time would change.
        preferences.putWithCommit(PreferenceKeys.LAST_BACKGROUND_TIME, 1L)
        first.stop()
        assertSame(second.get(), ActivityLifecycleObserver.instance!!.currentActivity)
        // The default -1 tells a removed value apart from the sentinel that was kept.
        assertEquals(1L, preferences.get(PreferenceKeys.LAST_BACKGROUND_TIME, -1L))
    }

    @Test
    fun pageViewedItemsAreTrackedAsViewedNotSaved() {
        val calls = mutableListOf<String>()
        // The proxy records each EComm method name called and returns null from each one.
        val ecomm = Proxy.newProxyInstance(EComm::class.java.classLoader, arrayOf(EComm::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as EComm
        val bridge = ECommBridge(ecomm, WebView(app))
        bridge.postMessage("""{"type":"viewItem","promiseId":"1","data":{"item":{"id":"sku-1"}}}""")
        bridge.postMessage("""{"type":"viewItems","promiseId":"2","data":{"items":[{"id":"sku-1"},{"id":"sku-2"}]}}""")
        // Exactly these two calls in this order, so neither message is handled as a save.
        assertEquals(listOf("viewItem", "viewItems"), calls)
    }

    @Test
    fun appMessageActionWithoutATypeIsAnInteractionOfTypeNone() {
        // The action has an id but no type field.
        val data = Json.parseToJsonElement("""{"iam_action":{"id":"primary"}}""").jsonObject
        val interaction = PNAppMessageInteraction.fromData(data, PNAppMessage(id = 7, schedules = emptyList()))
        assertEquals(PNAppMessageActionIdentifier.IAM_PRIMARY, interaction.id)
        assertEquals(PNAppMessageInteractionType.NONE, interaction.type)
        // The reference holds the key name. Invoking the closure reads that key from the JSON
        // object passed to it, giving the URL.
        val url = AtomicReference<String?>("landing_url")
        assertEquals("https://news.example/a", PNAppMessageInteractionGetInlinedExtractValueOrNullClosure(
            Json.parseToJsonElement("""{"landing_url":"https://news.example/a"}""").jsonObject, url)())
    }
}
