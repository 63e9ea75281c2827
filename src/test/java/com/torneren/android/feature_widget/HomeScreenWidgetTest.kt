package com.torneren.android.feature_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import java.nio.file.Files
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.domain.WidgetRepository
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetRemoteViewFactory
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import com.torneren.android.feature_widget.ui.WidgetViewPendingIntentCreator
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

/**
 * The home-screen widget: widget data fetched from the station API (a local server, through Api's
 * own base-URL setting) is cached, and the provider's update draws it into the widget.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeScreenWidgetTest {

    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    private lateinit var server: LocalHttpServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(context)

    /** The tap targets open screens not built here; any activity intent will do. */
    private object Taps : WidgetViewPendingIntentCreator {
        private fun open(context: Context, code: Int) =
            PendingIntent.getActivity(context, code, Intent(Intent.ACTION_MAIN), PendingIntent.FLAG_IMMUTABLE)
        override fun getWeatherPendingIntent(context: Context) = open(context, 1)
        override fun getArticleDetailPendingIntent(context: Context, coid: Int) = open(context, 3)
        override fun getMainActivityPendingIntent(context: Context) = open(context, 2)
    }

    @Before
    fun setUp() {
        server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(500, "{}") }
        // the app's API-mode setting points the station API at this machine (its event is replayed to every Api)
        val host = "127.0.0.1:${server.baseUrl.substringAfterLast(':').trimEnd('/')}"
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "wtae")) }
        Api.init(ApiServiceImpl({ "62701" }, "android"), null, "http://", host, "wtae")
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        startKoin {
            androidContext(context)
            // the widget definitions of KoinDefinitionFactory (22, 25–27) as the app's widget module makes them
            modules(module {
                single<WidgetRemoteDataSource> { Api.getInstance() }
                single<WidgetDataStore> { WidgetPreferences(AppPreferencesStorage(androidContext())) }
                single { WidgetRepository(get(), get()) }
                single { WidgetDataUpdater(get()) }
                single<StationResourceResolver> { StationResourceResolverImpl() }
                single<WidgetViewPendingIntentCreator> { Taps }
                single { WidgetScheduler("wtae") }
                single { WidgetUIUpdater(androidContext(), AppWidgetManager.getInstance(androidContext()), WidgetRemoteViewFactory()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** The station's widget feed names its weather fields by the weather API's simple data for the active ZIP. */
    private fun widgetData(temp: Int, alerts: Int) {
        val d = "${'$'}dewy-simple"
        replies["/api/v1/wtae/widget/home"] = LocalHttpServer.Reply(200, """{"head":{"success":true},"data":{
            "station":"wtae","zip":"$d:zip","icon":"$d:icon","conditions":"$d:conditions","city":"$d:city","state":"$d:state","temp":"$d:temp",
            "alerts":{"alerts":[${(1..alerts).joinToString(",") { """{"title":"Alert $it"}""" }}]}}}""")
        replies["/weather-api/v1/weather/simple/62701"] = LocalHttpServer.Reply(200,
            """{"data":{"zip":"62701","icon":"sunny","conditions":"Sunny","city":"Springfield","state":"IL","temp":"$temp"}}""")
    }

    private fun fetch() = runBlocking { getKoin().get<WidgetDataUpdater>().execute() }

    private fun text(widget: View, id: Int) = widget.findViewById<TextView>(id)!!

    @Test
    fun widgetShowsTheFetchedWeatherAndAlerts() {
        widgetData(temp = 72, alerts = 2)
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)

        fetch()
        HTVAppWidgetProvider().onUpdate(context, manager, intArrayOf(id))

        val widget = shadowOf(manager).getViewFor(id)
        assertEquals("72°Sunny in Springfield", text(widget, R.id.weather_description).text.toString())
        assertEquals("2 alerts", text(widget, R.id.alerts_number).text.toString())
        // the first widget on the home screen starts the periodic refresh jobs
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget_wtae_periodic_ui_job").get().size)
    }

    @Test
    fun aTallWidgetGetsTheExpandedLayoutAndNoAlertsHideTheCount() {
        widgetData(temp = 40, alerts = 0)
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)
        fetch()

        val tall = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 400) }
        manager.updateAppWidgetOptions(id, tall)
        HTVAppWidgetProvider().onAppWidgetOptionsChanged(context, manager, id, tall)

        val widget = shadowOf(manager).getViewFor(id)
        assertEquals("No top story right now", text(widget, R.id.top_story).text.toString())
        assertEquals(View.GONE, text(widget, R.id.alerts_number).visibility)
    }

    @Test
    fun aFailedFetchKeepsTheLastWidgetData() {
        widgetData(temp = 72, alerts = 1)
        val id = shadowOf(manager).createWidget(HTVAppWidgetProvider::class.java, R.layout.widget_layout_minimized)
        fetch()
        replies.clear()

        fetch()
        HTVAppWidgetProvider().onUpdate(context, manager, intArrayOf(id))

        assertEquals("72°Sunny in Springfield", text(shadowOf(manager).getViewFor(id), R.id.weather_description).text.toString())
    }
}
