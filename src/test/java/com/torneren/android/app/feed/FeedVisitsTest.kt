/*
 * Starts the app through startAppWithConfigFrom against a server that answers only the config and
 * main-feed paths with data and returns 404 for everything else. ShadowFirebaseAnalytics records
 * logged event names and ShadowDeviceServices.PlayReview counts review managers created. Both hold
 * static state, so setUp resets them before the app starts. The review test delivers a silent
 * Braze push that asks for a rating, opens the feed, and then leaves and returns twice to show the
 * review is asked for only once.
 */
package com.torneren.android.app.feed

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.torneren.android.app.ads_analytics.ShadowFirebaseAnalytics
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.push.HTVBrazeReceiver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.ShadowDeviceServices
import testutil.awaitOnMainLooper
import testutil.startAppWithConfigFrom

/**
 * Visits to the main feed as the manifest's Application starts the app, with the content API on a
 * local server: the feed's screen view reaches Firebase, and a store review asked for by a silent push
 * is asked once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class, ShadowDeviceServices.PlayReview::class])
class FeedVisitsTest {

    /**
     * Handed to the app-start helper. tearDown requires it to be empty.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Matches on path prefixes, so query strings on these requests do not change the reply.
     */
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","default_zipcode":"19104"}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}}],
                "meta":{"nav_context":["home"],"analytics_cat":"home","ad_cat":"home"}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    /**
     * Wraps data in the same head envelope the 404 replies use, with success true and code 200.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // The shadows' counters survive between tests in the same JVM, so they are reset before
        // startAppWithConfigFrom creates the app.
        ShadowFirebaseAnalytics.names.clear()
        ShadowDeviceServices.PlayReview.managersCreated = 0
        startAppWithConfigFrom(server, uncaught)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun theMainFeedSendsItsScreenViewToFirebase() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls because the screen view is logged after the feed screen's asynchronous work, not
        // during setup().
        awaitOnMainLooper { "screen_view" in ShadowFirebaseAnalytics.names }
    }

    @Test
    fun aSecondReturnToTheAppDoesNotAskForAReviewAgain() {
        // Calls the receiver directly with the notification-received action. The bundle under
        // "extra" carries type "request-rating", which is what this test expects to queue a
        // review.
        HTVBrazeReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent("com.braze.push.intent.NOTIFICATION_RECEIVED")
            .putExtra("extra", bundleOf("type" to "request-rating")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first visit after the push creates exactly one review manager.
        awaitOnMainLooper { ShadowDeviceServices.PlayReview.managersCreated == 1 }
        repeat(2) {
            // away from the app past the foreground tracker's delay, then back
            main.pause()
            // Robolectric's main looper runs on a paused clock. idleFor advances that clock one
            // second, so posts delayed within that time run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Two more returns to the foreground still leave the count at 1.
        assertEquals(1, ShadowDeviceServices.PlayReview.managersCreated)
    }
}
