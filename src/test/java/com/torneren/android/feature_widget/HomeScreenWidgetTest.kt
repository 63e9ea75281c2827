/*
 * Drives the home-screen widget through the app's own Koin graph. Each test chooses the replies of
 * a local HTTP server, runs WidgetDataUpdater to fetch and cache the widget data, then calls
 * HTVAppWidgetProvider's callbacks by hand and reads the views that Robolectric's AppWidgetManager
 * shadow holds for the widget. The widget feed refers to fields of the weather API's simple reply,
 * so both replies are set together in widgetData. The tests cover the minimized text, the expanded
 * layout chosen by reported height, and keeping old data after a failed fetch.
 */
package com.torneren.android.feature_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.startAppServicesAgainst

/**
 * The home-screen widget on the app's graph: widget data fetched from the station API (a local server,
 * through the app's API-config event) is cached, and the provider's update draws it into the widget.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetTest {

    /**
     * Filled through startAppServicesAgainst; tearDown fails the test if anything lands here.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Keyed by path and query. Any request without an entry gets 500, so clearing this map makes
     * every later fetch fail.
     */
    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    private val server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(500, "{}") }
    /**
     * These are getters, so each use reads the current Robolectric application and its widget
     * manager.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // the user chose a ZIP on the location screen
        GlobalContext.get().get<IActiveZipTracker>().onUserManuallyInputtedZip("62701")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** The station's widget feed names its weather fields by the weather API's simple data for the active ZIP. */
    private fun widgetData(temp: Int, alerts: Int) {
        // A Kotlin raw string has no escape for the dollar sign, so the ${'$'} template puts a
        // literal "$dewy-simple" into the JSON values below.
        val d = "${'$'}dewy-simple"
        // With alerts = 2, the range 1..2 yields two objects titled "Alert 1" and "Alert 2". With
        // alerts = 0, the range 1..0 is empty and the array is [].
        replies["/api/v1/kxyz/widget/home"] = LocalHttpServer.Reply(200, """{"head":{"success":true},"data":{
            "station":"wtae","zip":"$d:zip","icon":"$d:icon","conditions":"$d:conditions","city":"$d:city","state":"$d:state","temp":"$d:temp",
            "alerts":{"alerts":[${(1..alerts).joinToString(",") { """{"title":"Alert $it"}""" }}]}}}""")
        // The temperature is sent as a JSON string, so temp = 72 appears as "72".
        replies["/weather-api/v1/weather/simple/62701"] = LocalHttpServer.Reply(200,
            """{"data":{"zip":"62701","icon":"sunny","conditions":"Sunny","city":"Springfield","state":"IL","temp":"$temp"}}""")
    }

    /**
     * runBlocking holds the test until the fetch has finished, so the provider's later update
     * draws the cached result.
     */
    private fun fetch() = runBlocking { GlobalContext.get().get<WidgetDataUpdater>().execute() }

    /**
     * The !! makes a layout that lacks the view fail at this point with an exception.
     */
    private fun text(widget: View, id: Int) = widget.findViewById<TextView>(id)!!

    @Test
    fun widgetShowsTheFetchedWeatherAndAlerts() {
        widgetData(temp = 72, alerts = 2)
        // The widget is created with the minimized layout; any other layout has to come from the
        // provider's own callbacks.
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)

        fetch()
        // The provider is called directly with the single widget id, and it draws from the data
        // cached by fetch().
        HTVAppWidgetProvider().onUpdate(context, manager, intArrayOf(id))

        val widget = shadowOf(manager).getViewFor(id)
        // Traced from the replies: temp "72", then "°", then conditions "Sunny", then " in ", then
        // city "Springfield".
        assertEquals("72°Sunny in Springfield", text(widget, R.id.weather_description).text.toString())
        // The count comes from the two alert objects in the widget feed. The job name below
        // includes the feed's station value "wtae".
        assertEquals("2 alerts", text(widget, R.id.alerts_number).text.toString())
        // the first widget on the home screen starts the periodic refresh jobs
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_wtae_periodic_ui_job").get().size)
    }

    @Test
    fun aTallWidgetGetsTheExpandedLayoutAndNoAlertsHideTheCount() {
        // Zero alerts yields an empty alerts array, which should hide the count view.
        widgetData(temp = 40, alerts = 0)
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)
        fetch()

        // 400 is well past the 110dp where the expanded layout begins.
        val tall = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 400) }
        // The new options are stored in the manager first, and the callback is then called by
        // hand, because in this test nothing else delivers it.
        manager.updateAppWidgetOptions(id, tall)
        HTVAppWidgetProvider().onAppWidgetOptionsChanged(context, manager, id, tall)

        val widget = shadowOf(manager).getViewFor(id)
        // With no top story available, the expanded layout shows this fallback text.
        assertEquals("No top story right now", text(widget, R.id.top_story).text.toString())
        assertEquals(View.GONE, text(widget, R.id.alerts_number).visibility)

        // the launcher reports the height in dp, so 200dp is tall on a dense screen too (the expanded layout starts at 110dp)
        RuntimeEnvironment.setQualifiers("xxhdpi")
        val dense = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200) }
        manager.updateAppWidgetOptions(id, dense)
        HTVAppWidgetProvider().onAppWidgetOptionsChanged(context, manager, id, dense)
        // The safe calls turn a missing top_story view into null, so this comparison fails instead
        // of throwing.
        assertEquals("No top story right now", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.top_story)?.text?.toString())
    }

    @Test
    fun aFailedFetchKeepsTheLastWidgetData() {
        // One alert this time; only the weather text is checked after the failure.
        widgetData(temp = 72, alerts = 1)
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)
        fetch()
        // Every later request now gets 500.
        replies.clear()

        // The second fetch fails, yet the widget drawn afterwards still shows the values cached by
        // the first fetch.
        fetch()
        HTVAppWidgetProvider().onUpdate(context, manager, intArrayOf(id))

        assertEquals("72°Sunny in Springfield", text(shadowOf(manager).getViewFor(id), R.id.weather_description).text.toString())
    }
}
