package com.torneren.android.app.activity

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.elnefen.magnumapi.network.model.data.GeoPoint
import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.feed.views.utilitymap.utilityMapModule
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.StationResourceResolverImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import java.lang.reflect.Proxy

/**
 * The near-me map: its view model loads the items of the checked categories (Vicini query handler
 * on a local server) into the map state, and the full-screen map shows that state's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilityMapScreenTest {

    private lateinit var server: LocalHttpServer

    private inline fun <reified T> ignoring(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        server = LocalHttpServer {
            LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"is_default_location":false,"items":[
              {"cat":"fire","items":[
                {"title":"Barn fire","lat":"40.1","lon":"-75.2","dist":"5 mi","updated_at":"2026-12-15T20:00:00Z","display_id":42},
                {"title":"House fire","lat":"40.2","lon":"-75.3","dist":"2 mi","updated_at":"2026-12-15T21:00:00Z","display_id":44}]}]}}""")
        }
        val app = RuntimeEnvironment.getApplication()
        // as the app does on start (the carousel rows hold Fresco views); no native code under the test
        Fresco.initialize(app, null, null, false)
        val vicini = ViciniConfig(
            categories = listOf(ViciniConfig.MapCategories(id = "fire", display_name = "Fire", defaults_on = true, icon = "f.png", hex_light = "#ff0000")),
            query_handler = server.baseUrl + "query", radius = 25, sort = "dist", max_results = 50,
            default_location = GeoPoint(40.0, -75.0))
        val config = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null, vicini = vicini))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        startKoin {
            androidContext(app)
            modules(utilityMapModule, module {
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
                single<AppConfigManager> { config }
                single<HTVApplication> { object : HTVApplication() { override fun hasBrazeSupport() = false } }
                single { GetCCPASettingsForStation(get()) }
                single { FirebaseAnalyticsManager(StationResourceResolverImpl(), app) }
                single { MapMarkerBitmapStore(app, get()) }
                single { HTVMapsInitializer(app) }
                single<INavigator> { ignoring() }
                single<BrazeAnalytics> { ignoring() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun theMapStateGetsTheItemsAndTheFullScreenMapListsThem() {
        val viewModel: UtilityMapViewModel = getKoin().get()
        viewModel.getExistingStateForIdOrCreateNewOne("feed-map")
        awaitOnMainLooper { viewModel.statesById["feed-map"]!!.mapItems.isNotEmpty() }
        val state = viewModel.statesById["feed-map"]!!
        assertEquals(listOf(44, 42), state.mapItems.map { it.contentId })

        val activity = Robolectric.buildActivity(UtilityMapActivity::class.java,
            UtilityMapActivity.createIntent(RuntimeEnvironment.getApplication(), state)).setup().get()
        val carousel = activity.utilityMapViewHolder.binding.utilityMapCarousel
        val rows = carousel.getChildAt(0) as RecyclerView
        awaitOnMainLooper { rows.adapter!!.itemCount == 2 && rows.childCount >= 1 }
        assertEquals("House fire", rows.getChildAt(0).findViewById<TextView>(R.id.titleTV)!!.text.toString())

        // the map's buttons: the filter panel's apply saves the choice and asks again without the
        // unchecked category; collapse closes the full-screen map
        val holder = activity.utilityMapViewHolder
        val filters = holder.binding.utilityMapFilterLayout
        holder.binding.utilityMapFilterButton.performClick()
        assertTrue(filters.isVisible)
        holder.currentMapState.categories.single().checked = false
        val asked = server.requests.size
        filters.findViewById<View>(R.id.mapFilterApplyBtn)!!.performClick()
        assertFalse(filters.isVisible)
        awaitOnMainLooper { server.requests.size > asked }
        assertFalse(server.requests.last().pathAndQuery, server.requests.last().pathAndQuery.contains("cat=fire"))
        assertEquals(listOf(false), getKoin().get<UtilityMapUserPreferences>().getSavedCategoriesList().map { it.checked })
        holder.binding.utilityMapCollapseButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
