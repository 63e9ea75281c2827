/*
 * Drives the app's push entry points under Robolectric and checks what reaches the notification
 * manager. Each test starts the app's services against a local server that answers every request
 * with a 404 failure envelope. It then either hands a RemoteMessage to a freshly created
 * HTVFirebaseMessagingService or calls HTVBrazeReceiver.onReceive directly. Asynchronous work is
 * awaited by polling with waitFor, which also drains the main looper. Throwables gathered into
 * uncaught fail the test in tearDown, after Koin is stopped and the server closed.
 */
package com.torneren.android.app.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.velsarix.android.PushSDK
import com.velsarix.android.ShadowGoogleApiAvailabilityLight
import com.velsarix.android.VxTestServer
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.PNSettingsManager
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.startAppServicesAgainst

/**
 * A push as Firebase hands it to HTVFirebaseMessagingService (the manifest's Application, its Koin
 * modules): Braze, TWC and the push SDK each get the messages that are theirs; Braze's silent pushes
 * reach HTVBrazeReceiver. Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailabilityLight::class])
class PushRoutingTest {
    private lateinit var app: Application
    /**
     * A copy-on-write list, so additions from any thread and the read in tearDown do not conflict.
     * It is handed to startAppServicesAgainst and must stay empty for tearDown's assertion to
     * pass.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    /**
     * Answers every request, whatever its path, with HTTP 404 and a failure envelope, so no test
     * here relies on a successful backend reply.
     */
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted up front, and the tests read shown notifications back
        // through the shadow NotificationManager.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        // Checked last, after cleanup, so a recorded throwable fails the test without leaving Koin
        // started or the server open for the next test.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Polls condition every 20 ms for up to 15 seconds, and check throws IllegalStateException
     * naming what on timeout. Each round idles the main looper so work posted to it can run before
     * the next check. The condition is tested before the first sleep, so an already-true condition
     * returns at once.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Builds the service through Robolectric and calls create() so its onCreate runs before
     * onMessageReceived gets a message carrying only the data map. A new service instance is made
     * for each delivery.
     */
    private fun deliver(data: Map<String, String>) =
        Robolectric.buildService(HTVFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("test@fcm.googleapis.com").setData(data).build())

    @Test
    fun twcLightningPushIsShownByTheApp() {
        deliver(mapOf("typ" to "3", "locKey" to "LG_D", "dist" to "3.5"))
        waitFor("the TWC notification") { notifications().isNotEmpty() }
        val shown = notifications().single()
        assertEquals("Lightning detected approximately 3.5 miles away.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent recovers the Intent wrapped by the notification's PendingIntent, which is
        // how the router activity and its deep link are checked.
        val router = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.torneren.android.app.notification_router.NotificationRouterActivity", router.component?.className)
        assertEquals("native/weather/radar", router.dataString)
    }

    @Test
    fun pushSdkMessageGoesToThePushSdk() {
        val pushServer = VxTestServer(
            mapOf("/cdn.config-service.example/domain-settings/test-key/native/android/config" to
                (200 to """{"app_id":41,"name":"Station","app_key":"test-key","flags":[]}"""))
        )
        try {
            // the push SDK's base-URL setting pointed at this machine, then configured again as the Application does
            PushSDK.instance = null
            // clear() removes settings left from earlier runs, and commit() writes synchronously,
            // so the base URL is stored before setConfiguration runs.
            PNSettingsManager.getInstance(app).store.prefs.edit().clear().putString(PNSettingsKey.BASE_URL.key, pushServer.baseUrl).commit()
            PushSDK.setConfiguration("test-key", app)
            waitFor("push SDK config") { PushSDK.getInstanceOrNull()?.isLoaded == true }

            deliver(mapOf(
                "pn_notification" to """{"title":"Tornado warning","body":"Take shelter now"}""",
                "pn_data" to """{"notification_id":1201,"landing_url":"https://news.example/alerts/1201","channel_id":"severe_weather"}""",
            ))
            waitFor("the push SDK notification") { notifications().isNotEmpty() }
            assertEquals("Tornado warning", notifications().single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        } finally {
            // In finally so the push SDK's server is stopped even when a wait times out or an
            // assertion fails.
            pushServer.stop()
        }
    }

    /**
     * Calls the receiver directly with the Braze received-notification action and the payload
     * under the extra key, as a silent push; no service or broadcast is involved.
     */
    private fun silentPush(extra: Bundle) = HTVBrazeReceiver().onReceive(
        app, Intent("com.braze.push.intent.NOTIFICATION_RECEIVED").putExtra("extra", extra)
    )

    @Test
    fun brazeSilentPushesSetTheirFlags() {
        val permissions = GlobalContext.get().get<PermissionsPreferences>()
        val onboarding = GlobalContext.get().get<OnboardingPreferences>()
        silentPush(bundleOf("type" to "request-rating"))
        assertTrue(permissions.showStoreRatingsPopup)

        // A blank event name is expected to leave the pending onboarding event empty; the next
        // step shows that a real name is stored as given.
        silentPush(bundleOf("type" to "dialogflow-event", "event-name" to "  "))
        assertEquals("", onboarding.pendingOnboardEventType)
        silentPush(bundleOf("type" to "dialogflow-event", "event-name" to "severe_weather_intro"))
        assertEquals("severe_weather_intro", onboarding.pendingOnboardEventType)
    }

    @Test
    fun unclaimedMessageShowsNothing() {
        deliver(mapOf("typ" to "9"))
        // typ 9 is expected to be claimed by no handler. Because no notification should ever
        // appear, waitFor cannot be used, so the main looper is idled once and a fixed 200 ms is
        // allowed before checking that nothing was posted.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertFalse(notifications().isNotEmpty())
    }

    @Test
    fun brazePushGoesToBrazeAndItsReceiver() {
        // The t value is expected to become the notification title, per the assertion below.
        deliver(mapOf("_ab" to "true", "t" to "Storm update", "a" to "Rain moves in tonight"))
        waitFor("the Braze push's notification") { notifications().isNotEmpty() }
        // Braze claimed it and the app's notification factory (HTVBrazeReceiver) showed it: the TWC and
        // push SDK handlers never saw it, so only that one notification shows.
        assertEquals("Storm update", notifications().single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
