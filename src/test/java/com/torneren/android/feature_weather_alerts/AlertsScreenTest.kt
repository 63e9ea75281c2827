/*
 * Checks that the alerts link in a notification leads to a screen listing the active ZIP's alerts,
 * and that a failed fetch shows the error view instead. Each test starts the app's services
 * against a local HTTP server and sets ZIP 19104 in setUp. It then routes the link through
 * NotificationRouterActivity and builds AlertsActivity from the intent that the router started.
 * Whether the server answers with two alerts or with 500 depends on alertsStatus, so a test must
 * set it before opening the screen.
 */
package com.torneren.android.feature_weather_alerts

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.StoredConfigApplication
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/** The weather alerts screen, opened by a notification's alerts link, lists the alerts for the active ZIP from the weather API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class)
class AlertsScreenTest {

    /**
     * Collects throwables passed in through startAppServicesAgainst; the list allows concurrent
     * appends, and tearDown requires it to be empty.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * The server reads this on every request, so changing it affects all later fetches. Any value
     * other than 200 makes the alerts path answer 500.
     */
    private var alertsStatus = 200
    /**
     * Only the exact path for ZIP 19104 gets the two-alert body. A request for another ZIP, or one
     * with a query string appended, falls through to 500.
     */
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/weather-api/v1/alerts/19104" && alertsStatus == 200) {
            LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia","state":"PA","zip":"19104",
                "alerts":[{"type":"Flood Watch","text":"Rivers rising","start_time_utc":"2026-12-15T10:00:00Z","end_time_utc":"2026-12-16T10:00:00Z"},
                          {"type":"Wind Advisory","text":"Gusts to 50","start_time_utc":"2026-12-15T12:00:00Z","end_time_utc":"2026-12-15T20:00:00Z"}]}}""")
        } else LocalHttpServer.Reply(500, "{}")
    }

    @Before
    fun setUp() {
        // This must come before the next line, because the ZIP tracker is taken from Koin's global
        // context, which has to exist by then.
        startAppServicesAgainst(server, uncaught)
        // the user chose a ZIP on the location screen
        GlobalContext.get().get<IActiveZipTracker>().onUserManuallyInputtedZip("19104")
    }

    @After
    fun tearDown() {
        // Koin is stopped and the server closed before the check, so this cleanup still runs when
        // the check fails and the next test can start a new graph.
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Sends the deep link through the router, then builds AlertsActivity from the very intent the
     * router started, so any extras the router added reach the screen.
     */
    private fun openFromNotification(): AlertsActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("htvapp://weather/alerts"))
        val router = Robolectric.buildActivity(NotificationRouterActivity::class.java, link).setup().get()
        // The router's started activity is read only once it has finished, so this waits for the
        // router to complete its work on the main looper.
        awaitOnMainLooper { router.isFinishing }
        val next = shadowOf(router).nextStartedActivity
        // An intent without a component yields null here, and that fails the comparison.
        assertEquals(AlertsActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AlertsActivity::class.java, next).setup().get()
    }

    @Test
    fun listsTheAlertsForTheActiveZip() {
        val activity = openFromNotification()
        val list = activity.binding.alertsRecycler
        // Two items matches the two alerts in the server's reply; the checks below need the fetch
        // to have completed.
        awaitOnMainLooper { list.adapter?.itemCount == 2 }

        // City and state from the reply are joined as "Philadelphia, PA".
        assertEquals("Philadelphia, PA", activity.binding.alertsLocationTV.text.toString())
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.binding.noAlertsView.visibility)
    }

    @Test
    fun aFailedFetchShowsTheErrorView() {
        // Set before opening, so the screen's first fetch gets a 500.
        alertsStatus = 500
        val activity = openFromNotification()
        awaitOnMainLooper { activity.binding.alertsErrorView.visibility == View.VISIBLE }
        // A failure is not treated as an empty result, so the no-alerts view stays hidden.
        assertEquals(View.GONE, activity.binding.noAlertsView.visibility)
    }
}
